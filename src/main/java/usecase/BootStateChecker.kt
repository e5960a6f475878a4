package usecase

import api.ApiClient
import standin.PlayServices
import storage.AppPropertiesStorage

/** The check behind the splash: Play services present, then the app's configuration fetched and cached. */
class BootStateChecker(private val apiClient: ApiClient, private val appPropertiesStorage: AppPropertiesStorage) {
    sealed class Result {
        object Ok : Result()
        object Loading : Result()
        data class GooglePlay(val resultCode: Int) : Result()
    }

    private var checking = false

    /**
     * Runs [onReady] and answers [Result.Ok] once the configuration is cached; a check that starts while
     * another runs answers [Result.Loading]. A failed fetch throws.
     */
    suspend fun check(onReady: () -> Unit): Result {
        val resultCode = PlayServices.isAvailable()
        if (resultCode != PlayServices.SUCCESS) return Result.GooglePlay(resultCode)
        if (checking) return Result.Loading
        checking = true
        try {
            appPropertiesStorage.save(apiClient.get("v1/app/properties", AppPropertiesStorage.AppProperties.serializer()))
        } finally {
            checking = false
        }
        onReady()
        return Result.Ok
    }
}
