package base

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Inflates a fragment's data-bound layout. */
object FragmentBinding {
    /** Inflates [layoutId] into [container], ties the binding to the fragment's view lifecycle, runs [initializer] on it. */
    @JvmStatic
    fun <B : ViewDataBinding> inflate(fragment: Fragment, layoutId: Int, container: ViewGroup?, initializer: (B) -> Any?): View {
        // attachToParent is false because the fragment adds the returned root itself.
        val binding = DataBindingUtil.inflate<B>(fragment.layoutInflater, layoutId, container, false)
        // viewLifecycleOwner is only available from onCreateView onward, so call this from there.
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        initializer(binding)
        return binding.root
    }
}
