/*
 * Wires the pre-search favourites screen by hand. setTitle writes the header, and setViewModel
 * routes back and search-box taps to the view model and shows the no-favourites note while isEmpty
 * is true. The owner must be set before setViewModel, and the data-binding hooks do nothing.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.news.search.NewsPrevFavSearchViewModel

/** Binding of news_prev_fav_search_fragment: title, back, the search box that opens the keyword search, the no-favourites note and the tiles. */
class NewsPrevFavSearchFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val backButton: Button = root.requireViewById(R.id.news_prev_fav_search_back)
    @JvmField val titleText: TextView = root.requireViewById(R.id.news_prev_fav_search_title)
    @JvmField val searchBox: TextView = root.requireViewById(R.id.news_prev_fav_search_box)
    @JvmField val emptyText: TextView = root.requireViewById(R.id.news_prev_fav_search_empty)
    @JvmField val recyclerView: RecyclerView = root.requireViewById(R.id.news_prev_fav_search_tiles)

    init {
        setRootTag(root)
    }

    fun setTitle(title: String?) {
        titleText.text = title
    }

    fun setViewModel(viewModel: NewsPrevFavSearchViewModel) {
        // Back sends the single Cancelled event instance on the view model's events channel.
        backButton.setOnClickListener { viewModel.events.send(NewsPrevFavSearchViewModel.UiEvent.Cancelled.INSTANCE) }
        searchBox.setOnClickListener { viewModel.openFavSearch() }
        // A null or false isEmpty hides the note. requireNotNull throws if no lifecycle owner is
        // set.
        viewModel.isEmpty.observe(requireNotNull(lifecycleOwner)) { emptyText.visibility = if (it == true) View.VISIBLE else View.GONE }
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
