package viewbinding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The data binding of a fragment's view (made when the view was inflated), tied to the view's lifecycle. */
class ViewBindingProperty<T : ViewDataBinding> : ReadOnlyProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val binding = requireNotNull(DataBindingUtil.getBinding<T>(thisRef.requireView())) { "${thisRef.javaClass.simpleName} has no data-bound view" }
        if (binding.lifecycleOwner == null) binding.lifecycleOwner = thisRef.viewLifecycleOwner
        return binding
    }
}

fun <T : ViewDataBinding> Fragment.viewBinding(): ViewBindingProperty<T> = ViewBindingProperty()
