package usecase

import api.ApiClient
import api.ApiException
import jp.co.jaldavan.entry.core.error.ErrorCode
import standin.PlayServices
import storage.AppPropertiesStorage
import storage.IntroCompletedStorage
import storage.ServiceTermStorage

/**
 * The check behind the splash: Play services present, then the app's configuration fetched and cached,
 * and the service open to this app ([appVersion]) and to this user (terms in force agreed to).
 */
class BootStateChecker(
    private val apiClient: ApiClient,
    private val appPropertiesStorage: AppPropertiesStorage,
    private val introCompletedStorage: IntroCompletedStorage,
    private val serviceTermStorage: ServiceTermStorage,
    private val appVersion: Long
) {
    sealed class Result {
        object Ok : Result()
        object Loading : Result()
        data class GooglePlay(val resultCode: Int) : Result()
    }

    private var checking = false

    /**
     * Runs [onReady] and answers [Result.Ok] once the configuration is cached; a check that starts while
     * another runs answers [Result.Loading]. A failed fetch throws; so does a closed service, an app
     * version the service no longer serves and, after the intro, terms not agreed to (an [ApiException]
     * whose code has its full-screen error).
     */
    suspend fun check(onReady: () -> Unit): Result {
        val resultCode = PlayServices.isAvailable()
        // Play services come first: a failing code returns before the busy flag is set, and
        // nothing is fetched.
        if (resultCode != PlayServices.SUCCESS) return Result.GooglePlay(resultCode)
        // A second check while one runs answers Loading instead of fetching again.
        if (checking) return Result.Loading
        checking = true
        try {
            val properties = apiClient.get("v1/app/properties", AppPropertiesStorage.AppProperties.serializer())
            // Saved before the checks below, so the cached URLs stay current even when the service
            // is closed or the app is too old.
            appPropertiesStorage.save(properties)
            when {
                properties.closed -> throw ApiException(ErrorCode.SERVICE_CLOSED)
                // Strictly greater: an app at exactly requiredVersion still runs.
                properties.requiredVersion > appVersion -> throw ApiException(ErrorCode.FORCED_UPDATE)
                // Until the intro is completed, the terms version is not checked here.
                introCompletedStorage.isCompleted && properties.termsVersion > serviceTermStorage.agreedVersion ->
                    throw ApiException(ErrorCode.SERVICE_TERM_CHANGED)
            }
        } finally {
            // Cleared on success and on a throw, so a failed check can run again.
            checking = false
        }
        // onReady runs only after every check has passed.
        onReady()
        return Result.Ok
    }
}
