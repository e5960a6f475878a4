/*
 * Lists tag search results. The adapter subscribes to the results LiveData when it is created,
 * keeps each emission, redraws the whole list and passes row taps to FavSearchContract.
 */
package favlist

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag

/** What a tag search's result list asks of its screen. */
interface FavSearchContract {
    fun onTagClick(data: SoftTag)
}

/** The tags found: one row each, tapping it opens the tag. Follows [results] while [lifecycleOwner] lives. */
class FavSearchListAdapter(
    private val layoutInflater: LayoutInflater,
    lifecycleOwner: LifecycleOwner,
    private val contract: FavSearchContract,
    results: LiveData<List<SoftTag>>,
) : RecyclerView.Adapter<FavSearchListAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private var tags: List<SoftTag> = emptyList()

    init {
        results.observe(lifecycleOwner) {
            // A null emission becomes an empty list.
            tags = it.orEmpty()
            // Nothing is diffed, so every visible row binds again on each emission.
            @Suppress("NotifyDataSetChanged") notifyDataSetChanged()
        }
    }

    override fun getItemCount() = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(layoutInflater.inflate(R.layout.news_fav_search_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tag = tags[position]
        holder.text.text = tag.tagName
        // The listener is set again on each bind, so a recycled holder opens only its current
        // row's tag.
        holder.text.setOnClickListener { contract.onTagClick(tag) }
    }
}
