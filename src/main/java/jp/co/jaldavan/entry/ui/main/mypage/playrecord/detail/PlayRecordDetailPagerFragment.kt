/*
 * Pages through the play records a selector picks, one PlayRecordDetailFragment per record. After
 * the view is made, it loads the selector's records once in a coroutine. The pager then keeps only
 * those records whose ids also appear in the view model's playRecords, so a record that drops out
 * there loses its page, and when none remain the screen navigates up. The selected page index
 * lives in the view model and is restored once the records are in.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import playrecord.PlayRecord
import playrecordid.PlayRecordSelector

/** The play-record details, one page per record the selector picks; a hidden title's page goes. */
class PlayRecordDetailPagerFragment : BaseFragment(R.layout.play_record_detail_pager_fragment) {
    private val viewModel: PlayRecordDetailPagerViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.requireViewById<ViewPager2>(R.id.play_record_detail_pager)
        val adapter = PageAdapter()
        pager.adapter = adapter
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Kept in the view model, so the selected page survives the view being recreated.
                viewModel.pageIndex.value = position
            }
        })
        val selector = requireArguments().getSerializable(ARG_SELECTOR) as PlayRecordSelector
        val errorController = (requireActivity().application as EntryApplication).errorController
        // Uncaught failures of the load are reported to the application's error controller. The
        // coroutine belongs to the view's lifecycle, so destroying the view cancels it.
        viewLifecycleOwner.lifecycleScope.launch(CoroutineExceptionHandler { _, error -> errorController.report(error) }) {
            val records = viewModel.getPlayRecords(selector)
            // Read before the observer fills the adapter, so the index restored below is the one
            // saved before this view existed; with none saved, the first page is used.
            val page = viewModel.pageIndex.value ?: 0
            viewModel.playRecords.observe(viewLifecycleOwner) { shown ->
                val shownIds = shown.map { it.id }
                adapter.records = records.filter { it.id in shownIds }
                if (adapter.records.isEmpty()) findNavController().navigateUp()
            }
            pager.setCurrentItem(page, false)
        }
    }

    private inner class PageAdapter : FragmentStateAdapter(this) {
        var records: List<PlayRecord> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = records.size

        /**
         * Stable ids come from the hash of the record id, so when a record is filtered out the
         * adapter can tell which page fragment to drop. containsItem must use the same hash for
         * the remaining pages to be kept.
         */
        override fun getItemId(position: Int) = records[position].id.hashCode().toLong()

        override fun containsItem(itemId: Long) = records.any { it.id.hashCode().toLong() == itemId }

        override fun createFragment(position: Int): Fragment = PlayRecordDetailFragment.newInstance(records[position])
    }

    companion object {
        /** The [PlayRecordSelector] of the records to page through. */
        const val ARG_SELECTOR = "selector"
    }
}
