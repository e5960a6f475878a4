package repository

import api.ApiClient
import jp.co.jaldavan.entry.client.entry.model.OnSalesResponseBody
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The sale balloon's last known setting: [SalesBalloon.data] is true while the store has a sale on. */
class SalesBalloonLocalStorage {
    data class SalesBalloon(val data: Boolean)

    data class SalesBalloonSetting(val value: SalesBalloon)

    /**
     * Starts as no sale until the first refresh answers.
     */
    private val setting = MutableStateFlow(SalesBalloonSetting(SalesBalloon(false)))

    val salesBalloonSetting: StateFlow<SalesBalloonSetting> = setting

    fun save(onSale: Boolean) {
        setting.value = SalesBalloonSetting(SalesBalloon(onSale))
    }
}

/** Asks the backend whether the store has a sale on, and keeps the answer in [localStorage]. */
class SalesBalloonRepository(private val apiClient: ApiClient, val localStorage: SalesBalloonLocalStorage) {
    suspend fun refresh() {
        // A failed request throws before save, so the last known setting stays.
        localStorage.save(apiClient.get("v1/store/onsales", OnSalesResponseBody.Companion.serializer()).onSale)
    }
}
