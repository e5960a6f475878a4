/*
 * Shows every cached check-in record as one page of a ViewPager2 with a page counter, starting at
 * the record whose eventId matches the argument. Records are fetched in the view lifecycle scope,
 * and only then are the adapter, the current page and the page count set. Setting pageCount
 * triggers the first counter text, and after that each page change updates the counter once a
 * count exists.
 */
package jp.co.jaldavan.entry.ui.checkin.record.detail.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import checkinrecord.CheckInRecord
import jp.co.jaldavan.entry.R
import kotlinx.coroutines.launch
import zl.SourceType

/** The check-in records' details, one page each, opened at the record chosen ("eventId"). */
class CheckInRecordDetailPagerFragment : BaseFragment() {
    private val viewModel: CheckInRecordDetailPagerViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.check_in_record_detail_pager_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.requireViewById<ViewPager2>(R.id.check_in_record_pager)
        val count = view.requireViewById<TextView>(R.id.check_in_record_page_count)
        // The position is 0-based, so the third of 5 pages shows 3 and 5.
        val showCount = { count.text = getString(R.string.check_in_record_page_count, pager.currentItem + 1, viewModel.pageCount.value) }
        viewModel.pageCount.observe(viewLifecycleOwner) { showCount() }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Before the records arrive there is no count, so early page callbacks write
                // nothing.
                if (viewModel.pageCount.value != null) showCount()
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // Records that cannot be loaded leave the pages empty.
            val records = runCatching { viewModel.getCheckInRecordFromCacheBySourceType(SourceType.All) }.getOrDefault(emptyList())
            pager.adapter = PageAdapter(records)
            // No match gives -1, which coerceAtLeast turns into the first page; false skips the
            // scroll animation.
            pager.setCurrentItem(records.indexOfFirst { it.eventId == requireArguments().getString("eventId") }.coerceAtLeast(0), false)
            // Set last, after the current item, so the first counter text already shows the chosen
            // page.
            viewModel.pageCount.value = records.size
        }
    }

    private class PageAdapter(private val records: List<CheckInRecord>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = records.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.check_in_record_page, parent, false)
        ) {}

        /**
         * Checked-in and not-checked-in records show different state strings under the record's
         * name.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val record = records[position]
            holder.itemView.requireViewById<TextView>(R.id.check_in_record_name).text = record.name
            holder.itemView.requireViewById<TextView>(R.id.check_in_record_state).setText(
                if (record.checkedIn) R.string.check_in_record_state_checked_in else R.string.check_in_record_state_not_checked_in
            )
        }
    }
}
