package support.binding.ext

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/** Inflating a fragment's data-bound layout. */
object ViewBindingHelper {
    /** Inflates [layoutId] into [container]'s params, lets [configure] set up the binding, and returns its root. */
    @JvmStatic
    fun <B : ViewDataBinding> inflateBinding(fragment: Fragment, layoutId: Int, container: ViewGroup?, configure: (B) -> Unit): View {
        val binding = DataBindingUtil.inflate<B>(fragment.layoutInflater, layoutId, container, false)
        configure(binding)
        return binding.root
    }
}
