package support.binding.ext

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.databinding.DataBindingComponent
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

object ViewBindingHelper {
    /** Inflates [layoutId]'s binding for [fragment]'s view, tied to the view's lifecycle, runs [init] on it and gives its root. */
    @JvmStatic
    fun <T : ViewDataBinding> inflateBinding(fragment: Fragment, layoutId: Int, container: ViewGroup?, init: (T) -> Unit): View {
        // attachToParent is false: the fragment adds the returned root to the container itself.
        val binding = DataBindingUtil.inflate<T>(fragment.layoutInflater, layoutId, container, false)
        // viewLifecycleOwner, not the fragment: the bound LiveData stops updating when the view is
        // destroyed, even though the fragment lives on.
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        init(binding)
        return binding.root
    }

    /** The binding of [fragment]'s view (inflated from its layout), made once per view and tied to the view's lifecycle. */
    inline fun <reified T : ViewDataBinding> fragmentBinding(fragment: Fragment) = ReadOnlyProperty<Fragment, T> { _, _ ->
        val view = fragment.requireView()
        // getBinding answers the binding already made for this view. Only the first read builds
        // one, through the binding class's public (DataBindingComponent, View) constructor.
        DataBindingUtil.getBinding<T>(view) ?: T::class.java.getConstructor(DataBindingComponent::class.java, View::class.java)
            .newInstance(null, view).also { it.lifecycleOwner = fragment.viewLifecycleOwner }
    }

    /** Nothing to set up ahead: [ViewBindingHolder] makes the binding when it is first read. */
    @JvmStatic
    fun prepareBinding(fragment: Fragment) = Unit

    /** The binding of a fragment's view (its root tagged with its layout), made once per view and tied to the view's lifecycle. */
    object ViewBindingHolder : ReadOnlyProperty<Fragment, ViewDataBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): ViewDataBinding {
            // requireView throws when this is read before the view is created or after it is
            // destroyed.
            val view = thisRef.requireView()
            // getBinding comes first, so every read after the first gives the same binding.
            return DataBindingUtil.getBinding(view)
                ?: DataBindingUtil.bind<ViewDataBinding>(view)!!.also { it.lifecycleOwner = thisRef.viewLifecycleOwner }
        }
    }
}
