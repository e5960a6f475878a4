package support.binding.ext

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

object ViewBindingHelper {
    /** Inflates [layoutId]'s binding for [fragment]'s view, tied to the view's lifecycle, runs [init] on it and gives its root. */
    @JvmStatic
    fun <T : ViewDataBinding> inflateBinding(fragment: Fragment, layoutId: Int, container: ViewGroup?, init: (T) -> Unit): View {
        val binding = DataBindingUtil.inflate<T>(fragment.layoutInflater, layoutId, container, false)
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        init(binding)
        return binding.root
    }
}
