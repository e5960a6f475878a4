/*
 * A hand-written ViewDataBinding that finds three views by id at construction. Its binding methods
 * report no variables and do nothing, so all updates come from the click listener and observer
 * that setViewModel installs.
 */
package app.core.shared.base.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.qr.ChildAccountListViewModel

/** Binding of my_page_check_in_qr_child_list_fragment: the children's list, its loading indicator and back button. */
class ChildAccountListBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val recyclerView: EpoxyRecyclerView = root.requireViewById(R.id.recyclerView)
    private val backButton: View = root.requireViewById(R.id.back_button)
    private val loading: View = root.requireViewById(R.id.loading)

    init {
        setRootTag(root)
    }

    /**
     * lifecycleOwner has to be set first, or the !! throws; each call adds one more observer.
     */
    fun setViewModel(viewModel: ChildAccountListViewModel) {
        backButton.setOnClickListener { viewModel.onBackPressed() }
        // Null and false both hide the indicator.
        viewModel.isLoading.observe(lifecycleOwner!!) { loading.visibility = if (it == true) View.VISIBLE else View.GONE }
    }

    /**
     * Nothing is ever pending, so executePendingBindings has no work to do.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
}
