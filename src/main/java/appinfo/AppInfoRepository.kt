package appinfo

import api.ApiClient
import jp.co.jaldavan.entry.ui.main.appinfo.data.ApiAppInfoData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable

/** The app information from the backend: the item shown on top, if any, and the list (null until loaded). */
class AppInfoRepository(private val apiClient: ApiClient) {
    private val appInfo = MutableStateFlow<ApiAppInfoData?>(null)
    private val appInfoList = MutableStateFlow<List<ApiAppInfoData>?>(null)

    fun getAppInfoFlow(): StateFlow<ApiAppInfoData?> = appInfo

    fun getAppInfoListFlow(): StateFlow<List<ApiAppInfoData>?> = appInfoList

    /**
     * A failed request throws before either flow is set, so both keep their last values.
     */
    suspend fun refresh() {
        val response = apiClient.get("v1/appinfo", AppInfoResponse.serializer())
        // When appInfo is missing, the flow is set to null, which clears the top item.
        appInfo.value = response.appInfo
        appInfoList.value = response.list
    }

    /**
     * The list field is required, so a response without it fails to parse.
     */
    @Serializable
    class AppInfoResponse(val appInfo: ApiAppInfoData? = null, val list: List<ApiAppInfoData>)
}
