/*
 * Shows the home tab. It collects two flows from `HomeViewModel` while the view is started: one
 * carries the whole home state and the other carries today's records. `show` and `showRecords`
 * rebuild the text and button rows from those flows on every emission. Button taps and list-item
 * taps become `UiEvent`s on the model's event channel. One observer turns each event into a
 * navigation, an activity start or a dialog. A reload is asked for when the model reports one is
 * needed on resume, and again on a pull to refresh.
 */
package jp.co.jaldavan.entry.ui.main.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appnews.AppNewsDetail
import base.BaseFragment
import base.DirectDetailArgs
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import directlist.DirectListModel
import homestate.UiState
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.notification.data.ApiNotificationData
import jp.co.jaldavan.entry.ui.main.notification.data.NotificationLinkData
import jp.co.jaldavan.entry.ui.main.notification.detail.NotificationDetailActivity
import jp.co.jaldavan.entry.ui.main.notification.list.NotificationListActivity
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordUpdateDialogFragment
import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordDetailPagerFragment
import jp.co.jaldavan.entry.ui.main.news.appnewsdetail.AppNewsDetailActivity
import jp.co.jaldavan.entry.ui.main.news.tab.direct.YouTubePlayerActivity
import jp.co.jaldavan.entry.repository.store.StoreCache
import jp.co.jaldavan.entry.ui.main.store.productdetail.pager.ProductDetailPagerFragment
import jp.co.jaldavan.entry.ui.main.store.search.StoreSearchActivity
import jp.co.jaldavan.entry.ui.setting.AccountSettingActivity
import jp.co.jaldavan.entry.ui.web.topics.TopicsDetailWebActivity
import kotlinx.coroutines.launch
import playrecordid.PlayRecordId
import playrecordid.PlayRecordSelector
import qi.FavMapper
import source.SourceType
import web.WebOpener

/** The home tab: what [HomeViewModel] loaded, pull to refresh, and the screens its items open. */
class HomeFragment : BaseFragment() {
    /**
     * Must be assigned before an `OpenWeb` event arrives; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var webOpener: WebOpener
    private val viewModel: HomeViewModel by viewModels()

    /**
     * The container is passed only for layout parameters; the fragment manager attaches the view
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val refresh = view.requireViewById<SwipeRefreshLayout>(R.id.home_refresh)
        // A pull passes `false` where `onResume` passes the loaded flag, and `true` where
        // `onResume` passes `false`.
        refresh.setOnRefreshListener { HomeViewModel.updateLoadingState(viewModel, false, true, 1) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and launched again
            // when it starts. So `show` and `showRecords` touch the views only while the screen is
            // visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.homeData.collect { show(view, it as UiState) } }
                launch { viewModel.recordState.collect { showRecords(view, it as HomeViewModel.HomeContentHolder) } }
            }
        }
        // Each of these header buttons sends a fixed event instance. The observer below decides
        // what opens, so header taps and list-item taps go through the same single path.
        fun request(id: Int, event: HomeViewModel.UiEvent) = view.requireViewById<View>(id).setOnClickListener { viewModel.events.send(event) }
        request(R.id.home_settings, HomeViewModel.UiEvent.OpenSettings.INSTANCE)
        request(R.id.home_search, HomeViewModel.UiEvent.OpenSearch.INSTANCE)
        request(R.id.home_app_info_list, HomeViewModel.UiEvent.OpenAppInfoList.INSTANCE)
        request(R.id.home_direct_list, HomeViewModel.UiEvent.OpenDirectList.INSTANCE)
        request(R.id.home_play_record_list, HomeViewModel.UiEvent.OpenPlayRecordList.INSTANCE)
        // Events not listed in this `when` fall through to `else` and are ignored.
        viewModel.events.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is HomeViewModel.UiEvent.OpenWeb -> webOpener.open(event.url, null)
                is HomeViewModel.UiEvent.OpenSettings -> startActivity(Intent(requireContext(), AccountSettingActivity::class.java))
                is HomeViewModel.UiEvent.OpenTopicsDetail -> TopicsDetailWebActivity.start(requireContext(), event.newsDetailUrl)
                is HomeViewModel.UiEvent.OpenNewsVideoPreview -> YouTubePlayerActivity.IntentLauncher.start(requireContext(), event.videoId)
                is HomeViewModel.UiEvent.OpenSoftInfo ->
                    findNavController().navigate(R.id.softInfoFragment, bundleOf("fav" to FavMapper.toJsonString(event.softTag)))
                is HomeViewModel.UiEvent.OpenDirectDetail ->
                    findNavController().navigate(R.id.directDetailFragment, DirectDetailArgs(event.homeDirect).toBundle())
                is HomeViewModel.UiEvent.OpenSearch -> startActivity(Intent(requireContext(), StoreSearchActivity::class.java))
                is HomeViewModel.UiEvent.OpenProductDetail -> ProductDetailPagerFragment.newInstance(StoreCache.CacheKey.Home, event.selectedId, event.shelfId)
                    .show(childFragmentManager, "ProductDetailPagerFragment")
                is HomeViewModel.UiEvent.OpenPlayRecordDetail -> findNavController().navigate(
                    R.id.playRecordDetailPagerFragment,
                    bundleOf(PlayRecordDetailPagerFragment.ARG_SELECTOR to PlayRecordSelector.Single(PlayRecordId(event.sourceType.titleId)))
                )
                is HomeViewModel.UiEvent.OpenPlayRecordList -> findNavController().navigate(R.id.playRecordFragment)
                is HomeViewModel.UiEvent.OpenUpdateDialog ->
                    PlayRecordUpdateDialogFragment.newInstance(event.date).show(childFragmentManager, "update_dialog")
                is HomeViewModel.UiEvent.OpenAppNewsDetail -> AppNewsDetailActivity.IntentLauncher.start(requireContext(), event.appNewsDetailModel)
                // Home knows only when the direct begins.
                is HomeViewModel.UiEvent.OpenBeforeDirectDialog -> findNavController().navigate(
                    R.id.beforeDirectDialogFragment, bundleOf("direct" to DirectListModel.PlayDirect("", "", "", event.broadcastBeginAt))
                )
                is HomeViewModel.UiEvent.OpenDirectList ->
                    requireActivity().requireViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.newsRootFragment
                is HomeViewModel.UiEvent.OpenCheckInRecordDetail ->
                    findNavController().navigate(R.id.checkInRecordDetailPagerFragment, bundleOf("eventId" to event.sourceType.eventId))
                is HomeViewModel.UiEvent.OpenAppInfoList -> NotificationListActivity.start(requireContext())
                is HomeViewModel.UiEvent.OpenAppInfoDetail -> event.appInfoData.let {
                    // The app-info item becomes a notification for the detail screen. Its URL
                    // becomes a one-link list, and a null URL gives null links, not an empty list.
                    NotificationDetailActivity.start(requireContext(), ApiNotificationData(it.id, subject = it.subject, links = it.url?.let { url -> listOf(NotificationLinkData(url = url)) }))
                }
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The state is read once, at resume time. `needsReload` gets all six sub-states, and any
        // of them may be null before the first load.
        val state = viewModel.homeData.value as UiState
        // A direct tapped from the home list would also set `OpenDirectList`, which sets the
        // bottom bar's selected item. That fires the main screen's item listener, which switches
        // tabs with their back stacks saved.
        if (viewModel.needsReload(state.playRecordState, state.directState, state.recommendState, state.checkInState, state.newsState, state.appInfoState)) {
            // A reload keeps what is shown once something was loaded.
            HomeViewModel.updateLoadingState(viewModel, state.isLoaded, false, 2)
        }
    }

    private fun show(view: View, state: UiState) {
        // The spinner shows only in the refreshing state, so a first load shows the status text
        // instead of the spinner.
        view.requireViewById<SwipeRefreshLayout>(R.id.home_refresh).isRefreshing = state.loadingState == UiState.REFRESHING
        // Loading is checked before the error. For example, a state that is loading and still
        // carries `hasError` from a failed load shows the loading text.
        view.requireViewById<TextView>(R.id.home_status).text = when {
            state.loadingState == UiState.LOADING -> getString(R.string.home_loading)
            state.hasError -> getString(R.string.home_error)
            else -> ""
        }
        // A null list blanks the field. Otherwise the items are joined with `joinToString`'s
        // default ", ", so `["A", "B"]` fills the format with "A, B", and an empty list fills it
        // with "".
        fun text(id: Int, format: Int, items: List<String>?) {
            view.requireViewById<TextView>(id).text = items?.let { getString(format, it.joinToString()) } ?: ""
        }
        text(R.id.home_app_info, R.string.home_app_info, state.appInfoState?.list?.map { it.subject })
        text(R.id.home_directs, R.string.home_directs, state.directState?.directs?.map { it.title })
        // News titles may be null; `mapNotNull` drops those, while the other lists map every item.
        text(R.id.home_news, R.string.home_news, state.newsState?.news?.mapNotNull { it.title })
        text(R.id.home_recommend, R.string.home_recommend, state.recommendState?.recommend?.titles)
        text(R.id.home_play_history, R.string.home_play_history, state.playRecordState?.playHistory?.map { it.name })
        // Gives the four lists below the same row builder that `showRecords` uses for check-ins.
        fun <T> items(id: Int, list: List<T>?, label: (T) -> String?, click: (T) -> Unit) = rows(view, id, list, label, click)
        // Direct taps go through the model's `onDirectClick`, which picks the event, rather than
        // sending one here.
        items(R.id.home_direct_items, state.directState?.directs, { it.title }) { viewModel.onDirectClick(it) }
        items(R.id.home_news_items, state.newsState?.news, AppNewsDetail::title) { viewModel.events.send(HomeViewModel.UiEvent.OpenAppNewsDetail(it)) }
        items(R.id.home_app_info_items, state.appInfoState?.list, { it.subject }) { viewModel.events.send(HomeViewModel.UiEvent.OpenAppInfoDetail(it)) }
        items(R.id.home_play_history_items, state.playRecordState?.playHistory, { it.name }) {
            viewModel.events.send(HomeViewModel.UiEvent.OpenPlayRecordDetail(SourceType.PlayRecordSourceType(it.titleId)))
        }
        // The store block is rebuilt from scratch on every state. For example, two shelves with 3
        // and 1 products give 4 buttons, and none are left over from the last emission.
        val store = view.requireViewById<LinearLayout>(R.id.home_store)
        store.removeAllViews()
        state.storeState?.shelves?.forEach { shelf ->
            shelf.productList.forEach { product ->
                store.addView(Button(requireContext()).apply {
                    text = getString(R.string.home_store_product, shelf.shelfInfo.title, product.name)
                    // The whole shelf's product list is passed along with the tapped product, not
                    // the product alone.
                    setOnClickListener { viewModel.onStoreProductClick(shelf.shelfInfo, shelf.productList, product) }
                })
            }
        }
    }

    /**
     * Null record lists count as 0 in the summary, so the text is filled even before records
     * arrive.
     */
    private fun showRecords(view: View, holder: HomeViewModel.HomeContentHolder) {
        val content = holder.content
        view.requireViewById<TextView>(R.id.home_records).text = getString(
            R.string.home_records, content.dailyPlayRecordsList?.size ?: 0, content.dailyCheckInRecords?.size ?: 0
        )
        rows(view, R.id.home_check_in_items, content.dailyCheckInRecords, { it.name }) {
            viewModel.events.send(HomeViewModel.UiEvent.OpenCheckInRecordDetail(SourceType.CheckInSourceType(it.eventId)))
        }
    }

    /** One button per item of [list] in the rows [id], each tap handled by [click]. */
    private fun <T> rows(view: View, id: Int, list: List<T>?, label: (T) -> String?, click: (T) -> Unit) {
        val items = view.requireViewById<LinearLayout>(id)
        // Clearing first keeps repeated emissions from stacking duplicate buttons. A null list
        // leaves the row empty.
        items.removeAllViews()
        list?.forEach { item ->
            items.addView(Button(requireContext()).apply {
                // A null label gives the button empty text, since `TextView` shows null as "".
                text = label(item)
                setOnClickListener { click(item) }
            })
        }
    }
}
