package common

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's data binding, bound to its view at the first read after the view is created. */
class ViewBindingProperty(private val fragment: Fragment) : ReadOnlyProperty<Any, ViewDataBinding> {
    override fun getValue(thisRef: Any, property: KProperty<*>): ViewDataBinding {
        // requireView throws outside the view's lifetime, so this property must only be read
        // between onCreateView and onDestroyView.
        val view = fragment.requireView()
        // A binding already on the view is reused, so the lifecycle owner is set once per view.
        return DataBindingUtil.getBinding(view) ?: DataBindingUtil.bind<ViewDataBinding>(view)!!.also {
            it.lifecycleOwner = fragment.viewLifecycleOwner
        }
    }
}
