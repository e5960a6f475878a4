/*
 * A hand-written binding that looks its three views up once when built; setViewModel and
 * setHeaderText push values straight into those views, so the data-binding hooks below have
 * nothing to do.
 */
package app.shared.lib.core.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.news.favlist.NewsFeedFavListViewModel

/** Binding of news_feed_fav_list_fragment: the header, the back button and the list. */
class NewsFeedFavListBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * requireViewById throws if the layout lacks the id, so a missing view fails when the binding
     * is built, not on first use.
     */
    @JvmField val header: TextView = root.requireViewById(R.id.fav_list_header)
    @JvmField val backButton: View = root.requireViewById(R.id.fav_list_back)
    @JvmField val favList: RecyclerView = root.requireViewById(R.id.fav_list)

    init {
        // Tags the root with this binding so DataBindingUtil.getBinding on the view returns it.
        setRootTag(root)
    }

    fun setViewModel(viewModel: NewsFeedFavListViewModel) = backButton.setOnClickListener { viewModel.onBack() }

    fun setHeaderText(text: String?) {
        header.text = text
    }

    /**
     * No variables or observable fields are bound; every update goes through the setters above.
     */
    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
