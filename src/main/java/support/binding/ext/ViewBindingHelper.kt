package support.binding.ext

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Inflates a fragment's data-binding layout, bound to the fragment's view lifecycle. */
object ViewBindingHelper {
    @JvmStatic
    fun <T : ViewDataBinding> inflateBinding(fragment: Fragment, layoutId: Int, container: ViewGroup?, configure: (T) -> Unit): View {
        val binding = DataBindingUtil.inflate<T>(fragment.layoutInflater, layoutId, container, false)
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        configure(binding)
        return binding.root
    }
}
