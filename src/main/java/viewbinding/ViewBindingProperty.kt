package viewbinding

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's data binding of its view, bound on first use and again for each new view. */
class ViewBindingProperty<T : ViewDataBinding> : ReadOnlyProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        return DataBindingUtil.getBinding<T>(view)
            ?: DataBindingUtil.bind<T>(view)!!.also { it.lifecycleOwner = thisRef.viewLifecycleOwner }
    }
}

fun <T : ViewDataBinding> Fragment.viewBinding(): ViewBindingProperty<T> = ViewBindingProperty()
