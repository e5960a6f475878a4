package newstab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import api.ApiClient
import errorhandling.ErrorController
import kotlinx.coroutines.CoroutineExceptionHandler

/** The news screen's tab configuration from the backend, fetched when first watched; a failed fetch goes to [errorController]. */
class NewsTabRepository(private val apiClient: ApiClient, private val errorController: ErrorController) {
    private val info = MutableLiveData<NewsTabInfo>()

    fun getCurrentNewsTabInfo(): NewsTabInfo? = info.value

    fun getNewsTabInfo(): LiveData<NewsTabInfo> = liveData(CoroutineExceptionHandler { _, e -> errorController.report(e) }) {
        if (info.value == null) info.value = apiClient.get("v1/news/tabs", NewsTabInfo.serializer())
        emitSource(info)
    }
}
