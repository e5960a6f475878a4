package newstab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The news tab's reloads: the tab the user asked to refresh, for the tab's list to reload, and whether
 * the news must load again because the user's favourites changed since it last did.
 */
class SharedNewsTabRefreshInfoRepository {
    /**
     * LiveData keeps its last value, so a new observer receives the last requested tab again.
     */
    val refreshRequests = MutableLiveData<NewsTab>()

    private val refreshRequested = MutableLiveData(false)

    val isRefreshRequested: LiveData<Boolean> = refreshRequested

    /**
     * setValue, so main thread only, unlike the two posting calls below.
     */
    fun requestRefresh(tab: NewsTab) {
        refreshRequests.value = tab
    }

    fun requestRefresh() = refreshRequested.postValue(true)

    fun onRefreshed() = refreshRequested.postValue(false)
}
