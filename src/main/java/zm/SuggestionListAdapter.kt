/*
 * Shows search suggestions as rows of plain text. The adapter observes the given live results for
 * the owner's lifecycle, swaps in the whole new list and redraws every row on each change. A
 * tapped row's result goes to the search view model.
 */
package zm

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.store.search.SearchViewModel
import searchmodel.SearchResult

/** The search's suggestions, one title a row; a tap opens the result. */
class SuggestionListAdapter(
    private val layoutInflater: LayoutInflater,
    lifecycleOwner: LifecycleOwner,
    private val viewModel: SearchViewModel,
    results: MediatorLiveData<List<SearchResult>>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<SearchResult> = emptyList()

    init {
        results.observe(lifecycleOwner) {
            // A null list becomes empty, so the row count drops to zero instead of failing.
            items = it.orEmpty()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(layoutInflater.inflate(R.layout.store_search_suggestion_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val result = items[position]
        (holder.itemView as TextView).text = result.title
        holder.itemView.setOnClickListener { viewModel.onResultClick(result) }
    }

    override fun getItemCount() = items.size
}
