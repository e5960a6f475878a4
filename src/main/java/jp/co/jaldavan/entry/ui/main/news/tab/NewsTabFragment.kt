package jp.co.jaldavan.entry.ui.main.news.tab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appnews.AppNewsDetail
import base.BaseFragment
import directlist.DirectListModel
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.main.news.NewsFragment
import jp.co.jaldavan.entry.ui.main.news.appnewsdetail.AppNewsDetailActivity
import jp.co.jaldavan.entry.ui.main.news.feedtagdetail.FeedTagDetailActivity
import jp.co.jaldavan.entry.ui.main.news.promotiondetail.PromotionVideoDetailActivity
import jp.co.jaldavan.entry.ui.main.news.tab.direct.YouTubePlayerActivity
import newstab.AllTabUiState
import newstab.DirectTabContract
import newstab.NewsTab
import web.WebOpener

/**
 * One tab of the news screen: its list with loading, pull to refresh, the error state with retry,
 * and the screens its items open. Each tab's fragment gives its view model and how it reloads.
 */
abstract class NewsTabFragment : BaseFragment() {
    lateinit var webOpener: WebOpener

    protected val tab: NewsTab get() = requireArguments().getSerializable(NewsFragment.ARG_TAB) as NewsTab
    protected abstract val contract: DirectTabContract
    protected abstract val adapter: NewsListAdapter

    /** The tab's loading indicator, where its view model keeps one. */
    protected open val loading: LiveData<Boolean>? = null

    protected abstract fun reload()
    protected abstract fun retry()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.news_tab_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val refresh = view.requireViewById<SwipeRefreshLayout>(R.id.news_tab_refresh)
        val list = view.requireViewById<RecyclerView>(R.id.news_tab_list)
        val progress = view.requireViewById<View>(R.id.news_tab_progress)
        val error = view.requireViewById<View>(R.id.news_tab_error)
        val empty = view.requireViewById<TextView>(R.id.news_tab_empty)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        refresh.setOnRefreshListener { reload() }
        view.requireViewById<View>(R.id.news_tab_retry).setOnClickListener { retry() }
        contract.uiState.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state == AllTabUiState.Loading) View.VISIBLE else View.GONE
            error.visibility = if (state == AllTabUiState.Error) View.VISIBLE else View.GONE
            val items = (state as? AllTabUiState.Loaded)?.items
            empty.visibility = if (items?.isEmpty() == true) View.VISIBLE else View.GONE
            if (state !is AllTabUiState.Loading) refresh.isRefreshing = false
            if (items != null) adapter.submitList(items)
        }
        loading?.observe(viewLifecycleOwner) { if (it != true) refresh.isRefreshing = false }
        // Only a request made while the list shows refreshes it, not the one that opened the tab.
        lastRefreshRequest = app.sharedNewsTabRefreshInfoRepository.refreshRequests.value
        app.sharedNewsTabRefreshInfoRepository.refreshRequests.observe(viewLifecycleOwner) {
            if (it?.tabId == tab.tabId && it != lastRefreshRequest) reload()
            lastRefreshRequest = it
        }
        // The first view of this fragment loads the list; a view made again shows what is loaded.
        if (loadedContract !== contract) contract.loadInitializeData(true, LOADING_MILLIS)
        loadedContract = contract
    }

    private var lastRefreshRequest: NewsTab? = null
    private var loadedContract: DirectTabContract? = null

    protected val app: EntryApplication get() = requireActivity().application as EntryApplication

    protected fun openAppNewsDetail(detail: AppNewsDetail) = AppNewsDetailActivity.IntentLauncher.start(requireContext(), detail)

    protected fun openYouTubePlayer(youTubeId: String) = YouTubePlayerActivity.IntentLauncher.start(requireContext(), youTubeId)

    protected fun openPromotionVideoDetail(video: DirectListModel.PromotionVideo) =
        PromotionVideoDetailActivity.IntentLauncher.start(requireContext(), video)

    protected fun openFeedTagDetail(context: Context, fav: Fav) = FeedTagDetailActivity.companion.start(context, fav)

    protected fun openWeb(url: String) = webOpener.open(url, null)

    protected fun openBeforeDirectDialog(direct: DirectListModel.NintendoDirect) =
        findNavController().navigate(R.id.action_global_beforeDirectDialogFragment, bundleOf("direct" to direct))

    companion object {
        /** The shortest time the loading indicator shows. */
        const val LOADING_MILLIS = 300L
    }
}
