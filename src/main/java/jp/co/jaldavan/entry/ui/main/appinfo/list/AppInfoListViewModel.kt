/*
 * Fetches the app info list from the repository at most once per successful load, and publishes it
 * to the screen along with flags for empty, error and loading. loadNotifications runs the fetch in
 * a coroutine and ties the returned job to loadingState. It also attaches an error handler whose
 * predicate looks for an IOException or ApiException while appInfoList is still null or empty.
 * Titles and navigation events are passed through from the repository unchanged.
 */
package jp.co.jaldavan.entry.ui.main.appinfo.list

import a6.bindLoadingState
import a6.launchWithLoadingFlag
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import cg.AppInfoRepository
import jp.co.jaldavan.entry.ui.main.appinfo.data.ApiAppInfoData
import jp.co.jaldavan.entry.ui.main.appinfo.data.AppInfoData
import ke.AnalyticsWrapper
import se.CoroutineContextProvider
import we.EventChannel
import we.ViewEvent
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import te.ApiException
import ve.ErrorCompletionHandler

class AppInfoListViewModel(
    val coroutineOwner: CoroutineContextProvider,
    val appInfoRepository: AppInfoRepository,
    val analyticsWrapper: AnalyticsWrapper
) : ViewModel(), CoroutineScope by coroutineOwner {

    val titles = appInfoRepository.titles

    val appInfoList = MutableLiveData<List<AppInfoData>>()
    val events = EventChannel<AppInfoListEvent>(this)
    val navigationEvents = appInfoRepository.navigationEvents

    val loadingState = MutableLiveData(false)

    val isEmpty = MutableLiveData(false)
    val hasError = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    /**
     * Set only at the end of a successful fetch, so a failed fetch leaves it false and the next
     * call fetches again.
     */
    var notificationsLoaded = false

    /**
     * Returns at once once a fetch has succeeded; otherwise it raises loadingState before
     * launching, and fetchTimeout is passed through as the launch timeout.
     */
    fun loadNotifications(fetchTimeout:Long) {
        if (notificationsLoaded) {
            return
        }
        loadingState.value = true
        // A fresh list on each call, so a retry never appends to the results of an earlier
        // attempt.
        val list = ArrayList<AppInfoData>()
        // Keep Job reference to bind loading state
        val job = launchWithLoadingFlag(isLoading = isLoading, timeout = fetchTimeout) {
            list.addAll(appInfoRepository.fetchAppInfoList())
            hasError.value = false
            appInfoList.value = list
            isEmpty.value = list.isEmpty()
            // Set last, after the LiveData updates, so an exception thrown earlier in the block
            // leaves retries possible.
            notificationsLoaded = true
        }
        // Bind loading state to the job
        job.bindLoadingState(loadingState)
        // Error completion handler: only flags an error when nothing has been loaded yet
        job.invokeOnCompletion(
            ErrorCompletionHandler(
                errorPredicate = {
                    (it is IOException || it is ApiException) && appInfoList.value.isNullOrEmpty()
                },
                errorFlag = hasError
            )
        )
    }

    sealed class AppInfoListEvent : ViewEvent {
        data class GoToDetail(val appInfoData: ApiAppInfoData) : AppInfoListEvent()
        data class GoToOpenCustomTab(val url: String) : AppInfoListEvent()
    }
}
