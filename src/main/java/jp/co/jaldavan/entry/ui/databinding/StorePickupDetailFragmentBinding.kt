/*
 * Looks up the pickup collection's app bar, list, shadow, title and store-link button. Assigning
 * viewModel wires the close and store-link clicks to that view model's events and observes its
 * state. The observer keeps the last known shelf, shows its title, and shows the store-link button
 * only when the shelf has a list page URL.
 */
package jp.co.jaldavan.entry.ui.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.store.pickup.detail.StorePickupDetailViewModel
import jp.co.jaldavan.entry.ui.main.store.pickup.detail.StorePickupDetailViewModel.State
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupShelf

/** Binding of store_pickup_detail_fragment: the collection's title, close button, list and store-link button. */
class StorePickupDetailFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val appBar: AppBarLayout = root.requireViewById(R.id.app_bar)
    @JvmField val toolbarLayout: View = root.requireViewById(R.id.toolbar_layout)
    @JvmField val listView: RecyclerView = root.requireViewById(R.id.list_view)
    @JvmField val shadow: View = root.requireViewById(R.id.shadow)
    @JvmField val storeLinkButton: View = root.requireViewById(R.id.store_link_button)
    private val title: TextView = root.requireViewById(R.id.pickup_title)

    init {
        setRootTag(root)
    }

    var viewModel: StorePickupDetailViewModel? = null
        set(value) {
            // Assigning null returns before the field changes, so the previous view model and its
            // listeners stay in place.
            field = value ?: return
            // Shared by the click listener and the observer: the observer keeps it current, and
            // the store link reads it at click time.
            var shelf: StorePickupShelf? = null
            root.requireViewById<View>(R.id.pickup_close).setOnClickListener { value.events.value = StorePickupDetailViewModel.Event.Close }
            storeLinkButton.setOnClickListener { shelf?.listPageUrl?.let { value.events.value = StorePickupDetailViewModel.Event.OpenWeb(it) } }
            // Any state not listed falls to else and keeps the last shelf, so the title stays
            // while more rows load. lifecycleOwner must be set before the assignment.
            value.state.observe(lifecycleOwner!!) { state ->
                shelf = when (state) {
                    is State.Done -> state.pickupShelf
                    is State.ReachedEnd -> state.pickupShelf
                    is State.AdditionalLoading -> state.previousData
                    is State.AdditionalLoadingError -> state.previousData
                    else -> shelf
                }
                title.text = shelf?.title
                // Hidden while there is no shelf or the shelf has no listPageUrl.
                storeLinkButton.visibility = if (shelf?.listPageUrl != null) View.VISIBLE else View.GONE
            }
        }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
