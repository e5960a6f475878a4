/*
 * A hand-written ViewDataBinding that looks up the notification list's views once, at
 * construction. When given the view model, it ties the visibility of the loading, empty and error
 * views to three of the view model's LiveData flags. It has no data-binding variables, so the
 * binding hooks do nothing.
 */
package app.shared.core.base.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.airbnb.epoxy.EpoxyRecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.notification.list.NotificationListViewModel

/** Binding of news_app_info_list_fragment: back, the list, and the loading, empty and error states. */
class NewsAppInfoListBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val backButton: View = root.requireViewById(R.id.back_button)
    @JvmField val recyclerView: EpoxyRecyclerView = root.requireViewById(R.id.recycler_view)
    @JvmField val loading: ProgressBar = root.requireViewById(R.id.notification_loading)
    @JvmField val empty: TextView = root.requireViewById(R.id.notification_empty)
    @JvmField val error: TextView = root.requireViewById(R.id.notification_error)

    init {
        setRootTag(root)
    }

    /**
     * Call this only after lifecycleOwner is set, or the !! in show throws.
     */
    fun setViewModel(viewModel: NotificationListViewModel) {
        show(loading, viewModel.loading)
        show(empty, viewModel.isEmpty)
        show(error, viewModel.error)
    }

    /**
     * A view is visible only for true. False or null hides it with GONE, so it takes no space.
     */
    private fun show(view: View, flag: LiveData<Boolean>) =
        flag.observe(lifecycleOwner!!) { view.visibility = if (it == true) View.VISIBLE else View.GONE }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
