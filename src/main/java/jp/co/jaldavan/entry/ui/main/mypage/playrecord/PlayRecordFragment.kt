/*
 * Shows the user's play records in a `RecyclerView` ordered by one of four sort types chosen with
 * radio buttons. The radio group is set from the model's sort type before its listener is
 * attached. A change of sort stores the new type and asks the model for the list again. The
 * model's `uiState` picks the empty view, the blank view or the list. Tapping a record or the edit
 * button goes through the model to an event that this fragment turns into navigation.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordDetailPagerFragment
import playrecord.PlayRecord
import playrecord.PlayRecordHeader
import playrecord.PlayRecordListItem
import playrecord.PlayRecordSortType

/** The play-record list: the user's titles in the chosen order; a record opens its detail. */
class PlayRecordFragment : BaseFragment(R.layout.play_record_fragment) {
    private val viewModel: PlayRecordViewModel by viewModels()

    /**
     * Each sort type maps to one radio id. The listener looks the type up by id, so each id must
     * appear here exactly once.
     */
    private val sortButtons = mapOf(
        PlayRecordSortType.LATEST to R.id.sort_latest,
        PlayRecordSortType.PLATFORM to R.id.sort_platform,
        PlayRecordSortType.PLAY_TIME to R.id.sort_play_time,
        PlayRecordSortType.FIRST_PLAY to R.id.sort_first_play
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<RecyclerView>(R.id.play_record_list)
        val adapter = RecordAdapter()
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val empty = view.requireViewById<View>(R.id.play_record_empty)
        val blank = view.requireViewById<View>(R.id.play_record_blank)
        val sort = view.requireViewById<RadioGroup>(R.id.play_record_sort)
        // The model's sort type must be non-null and in the map here, or this line throws.
        // Checking before the listener is set keeps this first selection from reloading the list.
        sort.check(sortButtons.getValue(viewModel.sortType.value!!))
        sort.setOnCheckedChangeListener { _, checkedId ->
            val sortType = sortButtons.entries.first { it.value == checkedId }.key
            // Choosing the sort already in use does nothing, so the list is not reloaded
            // needlessly.
            if (sortType != viewModel.sortType.value) {
                viewModel.updateSortType(sortType)
                // After the new sort is stored, the list is requested again with the same argument
                // as the first load.
                viewModel.updatePlayRecordState(0)
            }
        }
        viewModel.isLinked.observe(viewLifecycleOwner) {
            view.requireViewById<View>(R.id.play_record_not_linked).visibility = if (it) View.GONE else View.VISIBLE
        }
        // At most one of the empty and blank views shows. Any state other than `Normal` also
        // empties the list.
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            empty.visibility = if (state == PlayRecordViewModel.UiState.Empty) View.VISIBLE else View.GONE
            blank.visibility = if (state == PlayRecordViewModel.UiState.Blank) View.VISIBLE else View.GONE
            adapter.items = (state as? PlayRecordViewModel.UiState.Normal)?.sortedPlayRecordListItems.orEmpty()
        }
        view.requireViewById<View>(R.id.play_record_edit).setOnClickListener {
            viewModel.events.send(PlayRecordViewModel.Event.OpenPlayRecordEdit(viewModel.sortType.value!!))
        }
        viewModel.events.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is PlayRecordViewModel.Event.OpenPlayRecordDetail -> findNavController().navigate(
                    R.id.playRecordDetailPagerFragment, bundleOf(PlayRecordDetailPagerFragment.ARG_SELECTOR to event.sourceType.selector)
                )
                is PlayRecordViewModel.Event.OpenPlayRecordEdit -> findNavController().navigate(R.id.playRecordEditFragment)
                else -> Unit
            }
        }
        // The first load is requested after the observers are registered, so its result reaches
        // them.
        viewModel.updatePlayRecordState(0)
    }

    private inner class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<PlayRecordListItem> = emptyList()
            set(value) {
                field = value
                // A new list redraws every row; there is no per-row diffing.
                notifyDataSetChanged()
            }

        override fun getItemCount() = items.size

        /**
         * The view type comes from the item, but every type inflates the same row layout.
         */
        override fun getItemViewType(position: Int) = items[position].itemType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            layoutInflater.inflate(R.layout.play_record_row, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast relies on the row layout's root being a `TextView`.
            val text = holder.itemView as TextView
            when (val item = items[position]) {
                is PlayRecordHeader -> {
                    text.text = item.text
                    text.setTypeface(null, Typeface.BOLD)
                    // Rows are recycled between headers and records, so the typeface and click
                    // listener are set on every bind. That keeps a former record row from staying
                    // bold or tappable.
                    text.setOnClickListener(null)
                }
                is PlayRecord -> {
                    text.text = item.name
                    text.setTypeface(null, Typeface.NORMAL)
                    text.setOnClickListener { viewModel.openPlayRecordDetail(item) }
                }
            }
        }
    }
}
