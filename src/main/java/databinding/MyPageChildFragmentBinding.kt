/*
 * Holds the My Page list's refresh layout and list view, found once at construction, plus a slot
 * for the view model.
 */
package databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.mypage.MyPageChildViewModel

/** Binding of my_page_child_fragment: the pull-to-refresh list of My Page. */
class MyPageChildFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField
    val swipeRefreshLayout: SwipeRefreshLayout = root.requireViewById(R.id.swipe_refresh_layout)

    @JvmField
    val recyclerView: RecyclerView = root.requireViewById(R.id.recycler_view)

    /**
     * Only stored. Setting it changes no view, since executeBindings and setVariable do nothing.
     */
    var viewModel: MyPageChildViewModel? = null

    init {
        setRootTag(root)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
}
