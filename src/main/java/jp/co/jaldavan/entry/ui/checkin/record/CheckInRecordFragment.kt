/*
 * Lists the user's check-in records from the repository's checkInRecords flow, observed as
 * LiveData in the view model's scope. Loading starts on first creation and on Retry, through
 * reload. The Reload event runs refresh in the view model's scope, sets isLoading around it, and
 * shows the error view if refresh throws. Tapping a record sends OpenRecordDetail with its event
 * id, which navigates to the detail pager with that eventId.
 */
package jp.co.jaldavan.entry.ui.checkin.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import checkinrecord.CheckInRecord
import dg.CheckInRecordRepository
import jp.co.jaldavan.entry.R
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import source.SourceType

/** My check-in records, loaded on opening and on Retry; a record opens the pages of the records' details. */
class CheckInRecordFragment : BaseFragment() {
    lateinit var checkInRecordRepository: CheckInRecordRepository

    private val viewModel: CheckInRecordViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.check_in_record_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val error = view.requireViewById<View>(R.id.check_in_record_error)
        // The record's eventId is wrapped in a check-in source type here and unwrapped again when
        // the pager is opened.
        val adapter = RecordAdapter { viewModel.events.send(CheckInRecordViewModel.Event.OpenRecordDetail(SourceType.CheckInSourceType(it.eventId))) }
        view.requireViewById<RecyclerView>(R.id.check_in_record_list).adapter = adapter
        view.requireViewById<View>(R.id.check_in_record_retry).setOnClickListener { viewModel.reload() }
        with(viewModel) {
            // A null list from the repository shows as no rows.
            checkInRecordRepository.checkInRecords.asLiveData(viewModelScope).observe(viewLifecycleOwner) { adapter.records = it.orEmpty() }
            loading.asLiveData(viewModelScope).observe(viewLifecycleOwner) { view.requireViewById<View>(R.id.check_in_record_loading).isVisible = it }
        }
        // OpenRecordDetail casts its source type to CheckInSourceType, which matches what the
        // adapter's tap sends.
        viewModel.events.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is CheckInRecordViewModel.Event.Reload -> with(viewModel) {
                    viewModelScope.launch(EmptyCoroutineContext, CoroutineStart.DEFAULT) {
                        isLoading.value = true
                        // runCatching catches any throwable from refresh, cancellation included,
                        // as failure; a later success hides the error view again.
                        error.isVisible = runCatching { checkInRecordRepository.refresh() }.isFailure
                        isLoading.value = false
                    }
                }
                is CheckInRecordViewModel.Event.OpenRecordDetail -> findNavController().navigate(
                    R.id.action_check_in_record_fragment_to_check_in_record_detail_pager_fragment,
                    bundleOf("eventId" to (event.recordSourceType as SourceType.CheckInSourceType).eventId)
                )
            }
        }
        // Only on first creation, so re-creation does not start another load.
        if (savedInstanceState == null) viewModel.reload()
    }

    private class RecordAdapter(private val onClick: (CheckInRecord) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var records: List<CheckInRecord> = emptyList()
            set(value) {
                field = value
                // Each new list redraws every row; nothing is diffed.
                notifyDataSetChanged()
            }

        override fun getItemCount() = records.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.check_in_record_item, parent, false)
        ) {}

        /**
         * Checked-in and not-checked-in records use different strings, each filled with the
         * record's name.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val record = records[position]
            (holder.itemView as TextView).text = holder.itemView.context.getString(
                if (record.checkedIn) R.string.check_in_record_checked_in else R.string.check_in_record_not_checked_in, record.name
            )
            holder.itemView.setOnClickListener { onClick(record) }
        }
    }
}
