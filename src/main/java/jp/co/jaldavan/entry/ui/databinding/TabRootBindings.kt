/*
 * Gives the tab roots one binding base that only tags the root and answers every data-binding hook
 * with a no-op, since their layouts have nothing to bind. The three classes below add nothing to
 * that base and differ only in the layout each one names.
 */
package jp.co.jaldavan.entry.ui.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** A tab root's binding: the layout holds only the tab's nav host, nothing to bind. */
abstract class TabRootBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    init {
        setRootTag(root)
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}

/** news_root_fragment */
class NewsRootBinding(component: DataBindingComponent?, root: View) : TabRootBinding(component, root)

/** store_root_fragment */
class StoreItem(component: DataBindingComponent?, root: View) : TabRootBinding(component, root)

/** my_page_root_fragment */
class MyPageRootFragmentBinding(component: DataBindingComponent?, root: View) : TabRootBinding(component, root)
