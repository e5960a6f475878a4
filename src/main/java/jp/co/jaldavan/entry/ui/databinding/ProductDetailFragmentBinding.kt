/*
 * Looks up the product detail screen's toolbar title, wish button, wish animation and list once in
 * the constructor, and exposes them as Java fields for the screen to drive. No data-binding
 * expressions run here, so every binding hook is a no-op.
 */
package jp.co.jaldavan.entry.ui.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import jp.co.jaldavan.entry.R

/** Binding of product_detail_fragment: the toolbar's title, the heart with its animation, and the page's list. */
class ProductDetailFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val toolbarTitle: TextView = root.requireViewById(R.id.toolbar_title)
    @JvmField val wishButton: View = root.requireViewById(R.id.wish_button)
    @JvmField val wishAnimation: LottieAnimationView = root.requireViewById(R.id.wish_animation)
    @JvmField val recyclerView: RecyclerView = root.requireViewById(R.id.recycler_view)

    /**
     * Tags the root with this binding so that the binding can be found again from the view.
     */
    init {
        setRootTag(root)
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
