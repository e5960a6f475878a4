/*
 * Loads the game history for the current user, tracks a loading/blank/error view state, and
 * rebuilds a display list in the stored sort order. loadGameHistory first moves the view state
 * into a loading state, then fetches in a coroutine, stores the raw list and calls applySort; its
 * completion handler turns the loading state into a result state. applySort works only on the raw
 * list stored by a load, and returns without doing anything before one. It publishes headers plus
 * rows for the screen and sends only the data rows to the repository's shared historyLiveData.
 * saveSortType stores and publishes a sort choice but does not re-sort, so callers pair it with
 * applySort.
 */
package jp.co.jaldavan.entry.ui.main.mypage.gamehistory

import android.content.SharedPreferences

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.core.common.main.analytics.wrapper.AnalyticsWrapper
import app.core.common.main.analytics.wrapper.event.gamehistory.GameHistoryTapEvent
import app.core.common.main.data.AppPropertiesStorage
import app.core.common.main.data.gamehistory.GameHistoryRepository
import app.core.common.main.data.gamehistory.GameHistoryStorage
import app.core.common.main.data.nas.NasRepository
import app.core.common.main.ui.main.mypage.gamehistory.DescendingComparator
import app.core.common.main.ui.main.mypage.gamehistory.GameHistoryData
import app.core.common.main.ui.main.mypage.gamehistory.GameHistoryItem
import app.core.common.main.ui.main.mypage.gamehistory.GameHistoryItemType
import app.core.common.main.ui.main.mypage.gamehistory.GameHistoryPlatformHeader
import app.core.common.main.ui.main.mypage.gamehistory.GameHistorySortType
import app.core.common.main.ui.main.mypage.gamehistory.GamePlatform
import app.core.common.main.ui.main.mypage.gamehistory.PlayDateComparator
import app.core.common.main.ui.widget.list.grouping.GameHistoryGrouper
import app.core.common.main.util.coroutine.MainCoroutineScope
import app.core.common.main.util.event.EventLiveData
import app.core.common.main.util.event.GameHistoryEventMarker

import java.util.Calendar

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

import unnamed.GameHistoryOrderKeys

import support.viewmodel.extension.eventLiveData
import support.viewmodel.extension.launchWithLoading

/**
 * Coroutines launched from this class, including the fetch in loadGameHistory, run in
 * mainCoroutineScope's context.
 */
class GameHistoryViewModel(
    private val mainCoroutineScope: MainCoroutineScope,
    private val gameHistoryRepository: GameHistoryRepository,
    private val nasRepository: NasRepository,
    private val gameHistoryStorage: GameHistoryStorage,
    private val appPropertiesStorage: AppPropertiesStorage,
    private val sharedPreferences: SharedPreferences,
    private val analyticsWrapper: AnalyticsWrapper
) : ViewModel(), CoroutineScope {

    /**
     * Raw fetched list, set only inside a successful fetch; applySort and the completion state
     * logic both read it.
     */
    val gameHistoryListLiveData = MutableLiveData<List<GameHistoryData>>()
    /**
     * Display list that mixes platform or group header items with data rows, depending on the sort
     * type.
     */
    val sortedGameHistoryList = MutableLiveData<List<GameHistoryItem>>()
    // Restores the stored sort type; unknown or missing keys fall back to LATEST
    val sortType = MutableLiveData<GameHistorySortType>(
        gameHistoryStorage.preferences.getString("gameDetailSortType", null)?.let { key ->
            GameHistorySortType.values().firstOrNull { it.key == key } ?: GameHistorySortType.LATEST
        } ?: GameHistorySortType.LATEST
    )
    val selectedHistoryId = MutableLiveData<String>()
    val events: EventLiveData<GameHistoryEvent> = eventLiveData()
    val viewState = MutableLiveData<ViewState>(ViewState.INITIAL_STATE)

    val refreshTrigger = MutableLiveData<Boolean>(false)
    /**
     * Starts false and is recomputed on every user emission: hidden whenever a user id exists,
     * otherwise taken from the "show_nnid_connect" preference, which defaults to true.
     */
    val showNnidConnect = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(nasRepository.getUserLiveData()) { u ->
            val show = if (nasRepository.getUserId() != null) false else sharedPreferences.getBoolean("show_nnid_connect", true)
            value = show
        }
    }

    fun loadGameHistory(
        isRefreshLoading: Boolean,
        triggerDelay: Long
    ) {
        // Only settled states move into a loading state, so a call made while already loading, or
        // in RE_SORTING, leaves the state unchanged. ERROR_PAGE becomes ERROR_REFRESH_LOADING only
        // for a refresh and FIRST_LOADING otherwise.
        viewState.value?.let { state ->
            when (state) {
                ViewState.INITIAL_STATE -> viewState.value = ViewState.FIRST_LOADING
                ViewState.DONE -> viewState.value = ViewState.REFRESH_LOADING
                ViewState.BLANK_PAGE -> viewState.value = ViewState.BLANK_REFRESH_LOADING
                ViewState.ERROR_PAGE -> {
                    viewState.value = if (isRefreshLoading) ViewState.ERROR_REFRESH_LOADING else ViewState.FIRST_LOADING
                }
                else -> {}
            }
        }

        launchWithLoading(refreshTrigger, triggerDelay) {
            val list = gameHistoryRepository.fetchGameHistory(nasRepository.getUserId())
            gameHistoryListLiveData.value = list
            // Re-sorts straight away with the current sort type, or LATEST if none is set, so the
            // display list matches the new data.
            applySort(sortType.value ?: GameHistorySortType.LATEST)
        }.invokeOnCompletion { throwable ->
            // Moves the loading state to its result; other states are left as they are
            viewState.value?.let { state ->
                val list = gameHistoryListLiveData.value
                val nextState = when (state) {
                    // These loading states came from INITIAL, BLANK or ERROR, so a failure shows
                    // the error page. An empty or null list shows the blank page.
                    ViewState.FIRST_LOADING, ViewState.BLANK_REFRESH_LOADING, ViewState.ERROR_REFRESH_LOADING -> {
                        if (throwable != null) {
                            ViewState.ERROR_PAGE
                        } else if (list.isNullOrEmpty()) {
                            ViewState.BLANK_PAGE
                        } else {
                            ViewState.DONE
                        }
                    }
                    // A refresh from DONE ignores the throwable and judges only the list kept from
                    // the previous load. For example, a failed refresh with three earlier items
                    // ends in DONE.
                    ViewState.REFRESH_LOADING -> {
                        if (list.isNullOrEmpty()) ViewState.BLANK_PAGE else ViewState.DONE
                    }
                    else -> null
                }
                // A null result means the state was not a loading state, and it is left alone.
                nextState?.let { viewState.value = it }
            }
        }
    }

    fun onGameHistoryClicked(data: GameHistoryData) {
        val title = data.title ?: ""
        // Maps the platform code to the analytics label. Unknown codes and a null title are sent
        // as empty strings.
        val platform = when (data.platform) {
            "HAC" -> "switch"
            "WUP" -> "wiiu"
            "CTR" -> "3ds"
            else -> ""
        }
        analyticsWrapper.sendEvent(GameHistoryTapEvent(title, platform))
        // A null historyId opens the detail with an empty id rather than skipping the event.
        events.value = GameHistoryEvent.OpenGameHistoryDetail(data.historyId ?: "")
    }

    fun saveSortType(sortType: GameHistorySortType) {
        val editor = gameHistoryStorage.preferences.edit()
        // Uses the same key that the sortType initializer reads, so the choice is restored the
        // next time the view model is created.
        editor.putString("gameDetailSortType", sortType.key).apply()
        this.sortType.value = sortType
    }

    fun applySort(sortType: GameHistorySortType) {
        val source = gameHistoryListLiveData.value ?: return
        var destinationList: ArrayList<GameHistoryData>? = null
        val items = when (sortType) {
            // LATEST is a flat list ordered by play date, with no header items.
            GameHistorySortType.LATEST -> source.sortedWith(DescendingComparator(PlayDateComparator()))
            // Groups in a fixed HAC, WUP, CTR order, with a header only before a group that is not
            // empty; rows with any other platform code are dropped. For example, 2 HAC and 1 CTR
            // rows give header, 2 rows, header, 1 row: 5 items.
            GameHistorySortType.PLATFORM -> {
                val out = ArrayList<GameHistoryItem>()
                // Each platform group is ordered by its own primary and secondary keys from
                // GameHistoryOrderKeys.
                val hac = source.filter { it.platform == "HAC" }
                    .sortedWith(compareBy(GameHistoryOrderKeys.hacPrimary, GameHistoryOrderKeys.hacSecondary))
                if (hac.isNotEmpty()) {
                    out.add(GameHistoryPlatformHeader(GamePlatform.HAC))
                    out.addAll(hac)
                }
                val wup = source.filter { it.platform == "WUP" }
                    .sortedWith(compareBy(GameHistoryOrderKeys.wupPrimary, GameHistoryOrderKeys.wupSecondary))
                if (wup.isNotEmpty()) {
                    out.add(GameHistoryPlatformHeader(GamePlatform.WUP))
                    out.addAll(wup)
                }
                val ctr = source.filter { it.platform == "CTR" }
                    .sortedWith(compareBy(GameHistoryOrderKeys.ctrPrimary, GameHistoryOrderKeys.ctrSecondary))
                if (ctr.isNotEmpty()) {
                    out.add(GameHistoryPlatformHeader(GamePlatform.CTR))
                    out.addAll(ctr)
                }
                out
            }
            GameHistorySortType.PLAY_TIME -> {
                val out = ArrayList<GameHistoryItem>()
                // Seven bands, highest first, with neighbouring bands sharing their end values.
                // How the grouper treats those boundaries and whether it adds headers is up to
                // GameHistoryGrouper.
                out.addAll(GameHistoryGrouper.byPlayTimeRange(1000, Integer.MAX_VALUE, source))
                out.addAll(GameHistoryGrouper.byPlayTimeRange(500, 1000, source))
                out.addAll(GameHistoryGrouper.byPlayTimeRange(100, 500, source))
                out.addAll(GameHistoryGrouper.byPlayTimeRange(50, 100, source))
                out.addAll(GameHistoryGrouper.byPlayTimeRange(10, 50, source))
                out.addAll(GameHistoryGrouper.byPlayTimeRange(1, 10, source))
                out.addAll(GameHistoryGrouper.byPlayTimeRange(0, 1, source))
                out
            }
            GameHistorySortType.FIRST_PLAY -> {
                val out = ArrayList<GameHistoryItem>()
                // The earliest and latest first-play entries fix the span of years to group over;
                // an empty source leaves both null and the result empty.
                val minDate = source.minByOrNull { it.firstPlayDate.time }
                val maxDate = source.maxByOrNull { it.firstPlayDate.time }
                if (minDate != null && maxDate != null) {
                    val calendar = Calendar.getInstance()
                    calendar.time = minDate.firstPlayDate
                    // Field 1 is Calendar.YEAR, read in the default time zone of
                    // Calendar.getInstance().
                    val minYear = calendar.get(1)
                    calendar.time = maxDate.firstPlayDate
                    val maxYear = calendar.get(1)
                    if (maxYear >= minYear) {
                        // Newest year first; the newest group has no upper bound
                        for (year in maxYear downTo minYear) {
                            // For years 2019 to 2021 this requests (2021, MAX_VALUE), (2020, 2021)
                            // and (2019, 2020), so the newest group has no upper bound.
                            val upper = if (year == maxYear) Integer.MAX_VALUE else year + 1
                            out.addAll(GameHistoryGrouper.byYearRange(year, upper, source))
                        }
                    }
                }
                out
            }
        }
        sortedGameHistoryList.value = items
        // Keeps only items typed LIST and casts them back to data, which drops headers: the 5-item
        // platform example above leaves 3 rows for the repository.
        destinationList = sortedGameHistoryList.value?.filter { it.type == GameHistoryItemType.LIST }
            ?.mapTo(ArrayList()) { it as GameHistoryData }
        gameHistoryRepository.historyLiveData.value = destinationList
    }

    override val coroutineContext: CoroutineContext
        get() = mainCoroutineScope.coroutineContext

    /**
     * isFullLoading is set only for FIRST_LOADING, and isRefreshLoading only for the three states
     * used while reloading over a page that is already shown.
     */
    enum class ViewState(val isFullLoading: Boolean, val isRefreshLoading: Boolean) {
        INITIAL_STATE(false, false),
        FIRST_LOADING(true, false),
        REFRESH_LOADING(false, true),
        DONE(false, false),
        BLANK_PAGE(false, false),
        ERROR_PAGE(false, false),
        BLANK_REFRESH_LOADING(false, true),
        ERROR_REFRESH_LOADING(false, true),
        RE_SORTING(false, false)
    }

    /**
     * One-shot events sent through events; within this class only OpenGameHistoryDetail is sent,
     * from onGameHistoryClicked.
     */
    sealed class GameHistoryEvent : GameHistoryEventMarker {
        object OpenHelp : GameHistoryEvent()
        data class OpenGameHistoryDetail(val historyId: String) : GameHistoryEvent()
        data class OpenNnidFederation(val url: String) : GameHistoryEvent()
    }
}
