/*
 * Shows one play record's detail. The record arrives as a JSON string argument and is decoded on
 * each view creation, but it is handed to the view model only the first time, which then starts
 * the first paged load. Text views follow the view model's LiveData, while the loading, more and
 * blank views follow its visibility flags and load state. The list adapter reads the view model's
 * loaded days directly and asks for the next page when its last row binds. Hide and info taps go
 * out as view model effects that open dialogs, and a confirmed hide saves this record's id as
 * hidden.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.client.entry.model.PlayedDay
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.hide.PlayRecordHideDialogFragment
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import platform.PlatformType
import playrecord.PlayRecord

/** One record's detail: its summary and its play days, a page at a time; hide the title; the data-update info. */
class PlayRecordDetailFragment : BaseFragment(R.layout.play_record_detail_fragment) {
    private val viewModel: PlayRecordDetailViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the string that newInstance puts into the arguments, either requireArguments or
        // the !! throws here.
        val record = Json.decodeFromString(PlayRecord.serializer(), requireArguments().getString(ARG_RECORD)!!)
        // Local helper that binds one LiveData of text to one TextView for the view's lifetime,
        // looking the view up again on each change.
        fun text(id: Int, source: androidx.lifecycle.LiveData<String>) =
            source.observe(viewLifecycleOwner) { view.requireViewById<TextView>(id).text = it }
        text(R.id.play_record_detail_title, viewModel.titleText)
        text(R.id.play_record_detail_platform, viewModel.platformText)
        text(R.id.play_record_detail_dates, viewModel.dateText)
        // The day count is not shown raw; it is formatted through a string resource.
        viewModel.sizeText.observe(viewLifecycleOwner) {
            view.requireViewById<TextView>(R.id.play_record_detail_days).text = getString(R.string.play_record_detail_days, it)
        }
        val list = view.requireViewById<RecyclerView>(R.id.play_record_detail_list)
        val adapter = DayAdapter(list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The loading view's visibility follows visibilityFlags alone; the load-state observer
        // below never touches it.
        viewModel.visibilityFlags.observe(viewLifecycleOwner) { visible(view, R.id.play_record_detail_loading, it) }
        // Each load-state change redraws the whole list. The adapter keeps no copy of the days and
        // reads playRecords from the view model on every count and bind, so without this call new
        // pages would not appear.
        viewModel.loadState.observe(viewLifecycleOwner) {
            visible(view, R.id.play_record_detail_more, it.showsProgress)
            visible(view, R.id.play_record_detail_blank, it.showsBlank)
            adapter.notifyDataSetChanged()
        }
        view.requireViewById<View>(R.id.play_record_detail_hide).setOnClickListener { viewModel.openHideDialog() }
        view.requireViewById<View>(R.id.play_record_detail_info).setOnClickListener {
            // The info tap goes through the effect channel, so both dialogs are opened only by the
            // one effect observer below. A description with no value becomes an empty string.
            viewModel.events.send(PlayRecordDetailViewModel.Effect.OpenInfo(viewModel.descriptionText.value.orEmpty(), PlatformType.HAC))
        }
        // Tapping the blank view loads again, passing 0 where the first load passes LOADING_DELAY.
        view.requireViewById<View>(R.id.play_record_detail_blank).setOnClickListener { viewModel.loadPlayRecords(0) }
        viewModel.events.observeEvent(viewLifecycleOwner) { effect ->
            when (effect) {
                is PlayRecordDetailViewModel.Effect.OpenHideDialog ->
                    PlayRecordHideDialogFragment.newInstance(effect.playRecordTitle).show(childFragmentManager, HIDE_DIALOG)
                is PlayRecordDetailViewModel.Effect.OpenInfo ->
                    PlayRecordUpdateDialogFragment.newInstance(effect.date).show(childFragmentManager, UPDATE_DIALOG)
            }
        }
        // This listens on childFragmentManager because the hide dialog is shown there and sets its
        // result on its parent's manager. The save runs in the view model's scope, so leaving this
        // view does not cancel it.
        childFragmentManager.setFragmentResultListener(PlayRecordHideDialogFragment.RESULT_CONFIRMED, viewLifecycleOwner) { _, _ ->
            viewModel.viewModelScope.launch { viewModel.saveHiddenTitleListSequence.hide(record.id) }
        }
        // Only the first view creation for this view model seeds the record and starts loading.
        // After the view is recreated, the view model already holds the record, so no second load
        // runs.
        if (viewModel.selectedRecord.value == null) {
            viewModel.selectedRecord.value = record
            viewModel.loadState.value = PlayRecordDetailViewModel.LoadState.GAME_DETAIL_LOADED
            viewModel.loadPlayRecords(LOADING_DELAY)
        }
    }

    private fun visible(view: View, id: Int, shown: Boolean) {
        view.requireViewById<View>(id).visibility = if (shown) View.VISIBLE else View.GONE
    }

    /** The play days loaded so far; showing the last one asks for the next page while there is more. */
    private inner class DayAdapter(private val list: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Reads the view model's list on every call, so a new size is seen only once
         * notifyDataSetChanged runs from the load-state observer.
         */
        override fun getItemCount() = viewModel.playRecords.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            layoutInflater.inflate(R.layout.play_record_row, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val day = viewModel.playRecords[position] as PlayedDay
            (holder.itemView as TextView).text = getString(R.string.play_record_detail_day, day.playedDate, day.playedMinutes)
            // Binding the last row while the state is DONE asks for the next page. The call is
            // posted to the list so it runs after the current layout pass, because a state change
            // can reach notifyDataSetChanged, and RecyclerView rejects notifications during
            // layout.
            if (position == itemCount - 1 && viewModel.loadState.value == PlayRecordDetailViewModel.LoadState.DONE) {
                list.post { viewModel.loadPlayRecords(0) }
            }
        }
    }

    companion object {
        private const val ARG_RECORD = "record"
        private const val HIDE_DIALOG = "hide"
        private const val UPDATE_DIALOG = "update"

        /** How long the first page may take before the loading view shows. */
        private const val LOADING_DELAY = 500L

        /**
         * The record travels as a JSON string, so the argument Bundle holds only a String;
         * onViewCreated decodes it with the same serializer.
         */
        fun newInstance(record: PlayRecord) = PlayRecordDetailFragment().apply {
            arguments = bundleOf(ARG_RECORD to Json.encodeToString(PlayRecord.serializer(), record))
        }
    }
}
