package newstab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Whether the news tab must load again (the user's favourites changed since it last did). */
class SharedNewsTabRefreshInfoRepository {
    private val refreshRequested = MutableLiveData(false)

    val isRefreshRequested: LiveData<Boolean> = refreshRequested

    fun requestRefresh() = refreshRequested.postValue(true)

    fun onRefreshed() = refreshRequested.postValue(false)
}
