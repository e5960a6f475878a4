package base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment's binding of its own view (inflated from a layout whose root carries the binding tag), bound on first read per view. */
class DataBindingDelegate<B : ViewDataBinding> : ReadOnlyProperty<Fragment, B> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): B {
        // requireView throws outside the view's lifetime: before onCreateView returns and after
        // onDestroyView.
        val view: View = thisRef.requireView()
        // Reuses the binding tagged on the view. Otherwise it binds once and ties the binding to
        // the view lifecycle, not the fragment's.
        return DataBindingUtil.getBinding<B>(view) ?: DataBindingUtil.bind<B>(view)!!.also { it.lifecycleOwner = thisRef.viewLifecycleOwner }
    }
}
