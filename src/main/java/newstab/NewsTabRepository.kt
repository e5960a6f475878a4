package newstab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import api.ApiClient

/** The news screen's tab configuration from the backend, fetched when first watched. */
class NewsTabRepository(private val apiClient: ApiClient) {
    private val info = MutableLiveData<NewsTabInfo>()

    fun getCurrentNewsTabInfo(): NewsTabInfo? = info.value

    fun getNewsTabInfo(): LiveData<NewsTabInfo> = liveData {
        // Fetches only while nothing is cached. A failed fetch is dropped, so nothing is emitted
        // until a later watcher's fetch succeeds.
        if (info.value == null) runCatching { apiClient.get("v1/news/tabs", NewsTabInfo.serializer()) }.onSuccess { info.value = it }
        // Then follows info, so every watcher gets the cached tabs.
        emitSource(info)
    }
}
