/*
 * Binds the GPS check-in history layout: the list and loading views are looked up once at
 * construction. setViewModel then ties the loading view's visibility to the view model's loading
 * LiveData and the back button to onBackClick. No binding variables exist, so the data-binding
 * hooks do nothing.
 */
package jp.co.jaldavan.entry.databinding

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.gps.history.CheckInGPSHistoryViewModel

/** The binding of the GPS check-in history (layout check_in_gps_history_fragment): its list, the loading mark, the back button. */
class CheckInGpsHistoryFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val recyclerView: RecyclerView = ViewCompat.requireViewById(root, R.id.check_in_gps_history_list)
    private val loadingView: View = ViewCompat.requireViewById(root, R.id.check_in_gps_history_loading)
    /**
     * The LiveData observed now, kept so a later setViewModel can first detach the observer from
     * it.
     */
    private var loading: LiveData<Boolean>? = null
    private val loadingObserver = Observer<Boolean> { loadingView.visibility = if (it) View.VISIBLE else View.GONE }

    init {
        setRootTag(root)
    }

    fun setViewModel(viewModel: CheckInGPSHistoryViewModel?) {
        loading?.removeObserver(loadingObserver)
        loading = viewModel?.loading
        // Observes only if a lifecycle owner is already set; with none, nothing is observed, so
        // the owner must be set before this call.
        lifecycleOwner?.let { loading?.observe(it, loadingObserver) }
        ViewCompat.requireViewById<View>(root, R.id.check_in_gps_history_back).setOnClickListener { viewModel?.onBackClick() }
    }

    /**
     * With no bound variables, these hooks are empty and setVariable reports every variable as
     * unknown.
     */
    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
