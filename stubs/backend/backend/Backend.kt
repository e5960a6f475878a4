// Stand-in for the app's backend server, which can't be had here: a small HTTP server on 127.0.0.1
// that serves the app's requests from state in memory, seeded from data.json beside this file, and
// keeps what the app writes. Compiled with the tests and the start only.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.JsonArray

class Backend(dataFile: File = File("stubs/backend/data.json")) : AutoCloseable {
    /** The documents served, by path ("v1/favs"). */
    val state: MutableMap<String, JsonElement> = Json.parseToJsonElement(dataFile.readText()).jsonObject.toMutableMap()

    /** Every request served, as "GET v1/favs". */
    val requests = mutableListOf<String>()

    private val failures = mutableMapOf<String, Int>()
    private var registrations = 0
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange -> synchronized(this@Backend) { serve(exchange) } }
        start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Makes each later request to [path] fail with the HTTP [status]. */
    fun fail(path: String, status: Int) {
        failures[path] = status
    }

    /** Serves [path] again after [fail]. */
    fun recover(path: String) {
        failures.remove(path)
    }

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        requests += "${exchange.requestMethod} $path"
        val body = exchange.requestBody.readBytes().decodeToString()
        val query = exchange.requestURI.query.orEmpty().split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        val (status, answer) = failures[path]?.let { it to null } ?: route(exchange.requestMethod, path, body, query)
        val bytes = (answer?.toString() ?: "{}").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, body: String, query: Map<String, String> = emptyMap()): Pair<Int, JsonElement?> = when {
        // Each install registers once; its registration is created at the first request.
        method == "GET" && path == "v1/registration" ->
            200 to state.getOrPut(path) { JsonObject(mapOf("userId" to JsonPrimitive("user-%04d".format(++registrations)))) }
        // A title's played days, a page at a time: "offset" and "limit" pick the slice.
        method == "GET" && path.startsWith("v1/play_histories/") && path.endsWith("/played_days") ->
            state[path]?.jsonArray?.let { days ->
                val offset = query["offset"]?.toInt() ?: 0
                200 to JsonArray(days.drop(offset).take(query["limit"]?.toInt() ?: days.size))
            } ?: (404 to null)
        // The hidden titles are kept in the play history and answered back.
        method == "POST" && path == "v1/play_histories/hidden_titles" -> {
            val hidden = Json.parseToJsonElement(body)
            state["v1/play_histories"] = JsonObject(state.getValue("v1/play_histories").jsonObject + ("hiddenTitleList" to hidden))
            200 to hidden
        }
        method == "GET" -> state[path]?.let { 200 to it } ?: (404 to null)
        else -> 405 to null
    }

    override fun close() = server.stop(0)
}
