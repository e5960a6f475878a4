/*
 * get and post both go through call, which opens one HttpURLConnection per request on the IO
 * dispatcher, writes the optional JSON body, checks the status and returns the response text; the
 * caller's deserializer then turns that text into the result. A status of 400 or more never
 * reaches decoding.
 */
package api

import java.net.HttpURLConnection
import java.net.URL
import jp.co.jaldavan.entry.core.error.ErrorCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/**
 * The app's backend client: JSON over HTTP to [baseUrl], bodies through the models' serializers.
 * A failed status throws [ApiException] with its [ErrorCode]; a failed connection throws the IOException.
 */
class ApiClient(private val baseUrl: String) {
    /**
     * Response fields the models lack are skipped instead of failing the decode; null properties
     * are left out of encoded request bodies.
     */
    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    suspend fun <T> get(path: String, response: DeserializationStrategy<T>): T =
        json.decodeFromString(response, call("GET", path, null))

    suspend fun <B, T> post(path: String, request: SerializationStrategy<B>, body: B, response: DeserializationStrategy<T>): T =
        json.decodeFromString(response, call("POST", path, json.encodeToString(request, body)))

    private suspend fun call(method: String, path: String, body: String?): String = withContext(Dispatchers.IO) {
        val connection = URL(baseUrl.trimEnd('/') + "/" + path.trimStart('/')).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.setRequestProperty("Accept", "application/json")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // Kotlin's toByteArray encodes as UTF-8.
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            // Reading responseCode sends the request; finally disconnects whether the call returns
            // or throws.
            val status = connection.responseCode
            if (status >= 400) throw ApiException(ErrorCode.fromStatus(status), "$method $path: HTTP $status")
            connection.inputStream.bufferedReader().use { it.readText() }
        } finally {
            connection.disconnect()
        }
    }
}
