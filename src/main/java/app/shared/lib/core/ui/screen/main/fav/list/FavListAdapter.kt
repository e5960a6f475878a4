/*
 * Observes the favourites for the owner's lifecycle, swaps in each new list and redraws every row.
 * Each row is a plain TextView showing FavMapper's name for its favourite, and a tap passes that
 * favourite to the view model.
 */
package app.shared.lib.core.ui.screen.main.fav.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.main.news.favlist.NewsFeedFavListViewModel
import qi.FavMapper

/** The favourites from [favs], one row each by name; a tap opens the favourite. */
class FavListAdapter(
    private val layoutInflater: LayoutInflater,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: NewsFeedFavListViewModel,
    favs: LiveData<List<Fav>>,
) : RecyclerView.Adapter<FavListAdapter.Holder>() {
    private var items: List<Fav> = emptyList()

    init {
        // The observation ends with the owner's lifecycle, so nothing needs removing; with no diff
        // computed, notifyDataSetChanged redraws all rows.
        favs.observe(lifecycleOwner) {
            items = it
            notifyDataSetChanged()
        }
    }

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The item layout's root must be a TextView, or the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(layoutInflater.inflate(R.layout.news_feed_fav_list_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val fav = items[position]
        holder.text.text = FavMapper.name(fav)
        /**
         * The listener captures this position's favourite, so a rebind replaces it with the new
         * one.
         */
        holder.text.setOnClickListener { viewModel.onFavClick(fav) }
    }

    override fun getItemCount() = items.size
}
