package viewbinding

import androidx.annotation.LayoutRes
import jp.co.jaldavan.entry.AppDataBinderMapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The data binding of a fragment's view, whose layout is [layoutId]: made on the view at the first
 * read, then found on it; tied to the view's lifecycle.
 */
class ViewBindingProperty<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : ReadOnlyProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // This throws when read before the view exists or after it is destroyed.
        val view = thisRef.requireView()
        // The first read makes the binding for layoutId; later reads find that same binding on the
        // view. The cast is unchecked, so a layout that does not match T fails only where the
        // caller uses the binding.
        val binding = DataBindingUtil.getBinding<T>(view) ?: AppDataBinderMapper().getDataBinder(null, view, layoutId) as T
        // The owner is set only once, to the view's lifecycle, so LiveData in the binding stops
        // with the view.
        if (binding.lifecycleOwner == null) binding.lifecycleOwner = thisRef.viewLifecycleOwner
        return binding
    }
}

fun <T : ViewDataBinding> Fragment.viewBinding(@LayoutRes layoutId: Int): ViewBindingProperty<T> = ViewBindingProperty(layoutId)

/** The data binding of this fragment's view, of the type asked for. */
inline fun <reified T : ViewDataBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, T> =
    support.binding.ext.ViewBindingHelper.fragmentBinding(this)
