/*
 * News screen with a tab strip over a pager, one page per tab in the view model's newsTab. Each
 * new tab list replaces the pager adapter, reattaches the tab titles and restores the saved tab
 * index. A list equal to the current one is ignored, so the pages are not rebuilt. Page changes
 * record the index in the view model and, except for the first page shown, ask the view model to
 * refresh that tab. A detail push switches to the all tab, both when it arrives and when tabs are
 * set up.
 */
package jp.co.jaldavan.entry.ui.main.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.PushTransitionViewModel
import jp.co.jaldavan.entry.ui.main.news.tab.all.AllTabFragment
import jp.co.jaldavan.entry.ui.main.news.tab.common.CommonTabFragment
import jp.co.jaldavan.entry.ui.main.news.tab.direct.DirectTabFragment
import jp.co.jaldavan.entry.ui.main.news.tab.feed.FeedTabFragment
import newstab.NewsTab

/** The news screen: one page per tab the backend configures; choosing a tab refreshes it. */
class NewsFragment : BaseFragment() {
    private val viewModel: NewsViewModel by viewModels()
    private val pushTransitionViewModel: PushTransitionViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.news_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.requireViewById<ViewPager2>(R.id.news_pager)
        val tabLayout = view.requireViewById<TabLayout>(R.id.news_tabs)
        view.requireViewById<View>(R.id.news_fav_list_button).setOnClickListener {
            findNavController().navigate(R.id.action_newsFragment_to_newsFeedFavListFragment)
        }
        view.requireViewById<View>(R.id.news_search_button).setOnClickListener {
            findNavController().navigate(R.id.action_newsFragment_to_newsPrevFavSearchFragment)
        }
        viewModel.newsTab.observe(viewLifecycleOwner) { info ->
            val tabs = info.tabs
            // Tab lists are compared by equality; a value equal to the current adapter's list
            // keeps the current pages and selection.
            if ((pager.adapter as? TabAdapter)?.tabs == tabs) return@observe
            pager.adapter = TabAdapter(this, tabs)
            // The mediator is attached to each new adapter so the tab titles match the new list.
            TabLayoutMediator(tabLayout, pager) { tab, position -> tab.text = tabs[position].name }.attach()
            // Jumps without animation to the saved index; nothing moves if no tab was selected
            // yet.
            viewModel.selectedTabIndex.value?.let { pager.setCurrentItem(it, false) }
            showAllTabForPush(pager)
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Positions with no tab in the current adapter are ignored.
                val tab = (pager.adapter as? TabAdapter)?.tabs?.getOrNull(position) ?: return
                val previous = viewModel.selectedTabIndex.value
                // Selecting the saved index again, as restoring it above does, neither stores nor
                // refreshes anything.
                if (previous == position) return
                viewModel.selectedTabIndex.value = position
                // The first tab shown loads by itself; a tab the user chooses is refreshed.
                if (previous != null) viewModel.selectTab(tab)
            }
        })
        // This observer covers pushes that arrive while the screen is up; the call in the tab
        // observer covers one that was already waiting when the tabs came.
        pushTransitionViewModel.newsTransitions.observe(viewLifecycleOwner) { showAllTabForPush(pager) }
    }

    /** A news push with a content id: the all tab shows, and opens that content. */
    private fun showAllTabForPush(pager: ViewPager2) {
        if (pushTransitionViewModel.newsTransitions.value !is PushTransitionViewModel.Transition.Detail) return
        // indexOfFirst gives -1 when no tab has the all type. takeIf turns that into null, so the
        // pager does not move.
        val all = (pager.adapter as? TabAdapter)?.tabs?.indexOfFirst { it.type == TYPE_ALL }?.takeIf { it >= 0 } ?: return
        pager.setCurrentItem(all, false)
    }

    /** Each tab's list by its type: all, feed, direct, or the news of one tab type. */
    private class TabAdapter(fragment: Fragment, val tabs: List<NewsTab>) : FragmentStateAdapter(fragment) {
        override fun getItemCount() = tabs.size

        override fun createFragment(position: Int): Fragment {
            val tab = tabs[position]
            // Any other type falls back to the common tab list, so it still gets a page.
            val fragment = when (tab.type) {
                TYPE_ALL -> AllTabFragment()
                TYPE_FEED -> FeedTabFragment()
                TYPE_DIRECT -> DirectTabFragment()
                else -> CommonTabFragment()
            }
            // The tab itself goes into the arguments. bundleOf throws at runtime unless its type
            // is one a Bundle can hold, such as Parcelable or Serializable.
            return fragment.apply { arguments = bundleOf(ARG_TAB to tab) }
        }
    }

    companion object {
        const val ARG_TAB = "tab"
        const val TYPE_ALL = "all"
        const val TYPE_FEED = "feed"
        const val TYPE_DIRECT = "direct"
    }
}
