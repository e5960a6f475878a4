/*
 * Binds the store top by hand. setViewModel shares the view model's state holder for the nested
 * lists with the store list, routes login and search taps to the view model, hides login while
 * signed in, and follows the sales balloon flow. A lifecycle owner must be set first, and the
 * update hooks do nothing.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.store.StoreShelfListRecyclerView
import jp.co.jaldavan.entry.ui.main.store.StoreViewModel
import kotlinx.coroutines.launch

/** Binding of store_fragment: the store top's toolbar (login, search), sale balloon, list and load-state views. */
class StoreFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val storeList: StoreShelfListRecyclerView = root.requireViewById(R.id.store_list)
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout = root.requireViewById(R.id.swipe_refresh_layout)
    @JvmField val fullScreenLoading: View = root.requireViewById(R.id.full_screen_loading)
    @JvmField val blankPage: View = root.requireViewById(R.id.blank_page)
    @JvmField val loginButton: View = root.requireViewById(R.id.login_button)
    @JvmField val searchButton: View = root.requireViewById(R.id.search_button)
    @JvmField val salesBalloon: View = root.requireViewById(R.id.sales_balloon)

    init {
        setRootTag(root)
    }

    fun setViewModel(viewModel: StoreViewModel) {
        // Throws NullPointerException when no lifecycle owner has been set.
        val owner = lifecycleOwner!!
        // The list and the view model share this one holder object.
        storeList.childRecyclerViewStateHolder = viewModel.childRecyclerViewStateHolder
        loginButton.setOnClickListener { viewModel.onLoginClick() }
        searchButton.setOnClickListener { viewModel.onSearchClick() }
        // A null login state counts as signed out and shows the button.
        viewModel.isLoggedIn.observe(owner) { loginButton.visibility = if (it == true) View.GONE else View.VISIBLE }
        // The collection runs in the owner's lifecycle scope, so it ends when that scope is
        // cancelled.
        owner.lifecycleScope.launch {
            viewModel.salesBalloon.collect { salesBalloon.visibility = if (it) View.VISIBLE else View.GONE }
        }
        viewModel.refreshSalesBalloon()
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
