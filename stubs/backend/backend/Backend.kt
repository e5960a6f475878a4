// Stand-in for the app's backend server, which can't be had here: a small HTTP server on 127.0.0.1
// that serves the app's requests from state in memory, seeded from data.json beside this file, and
// keeps what the app writes. Compiled with the tests and the start only.
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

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

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        requests += "${exchange.requestMethod} $path"
        val body = exchange.requestBody.readBytes().decodeToString()
        val (status, answer) = failures[path]?.let { it to null } ?: route(exchange.requestMethod, path, body)
        val bytes = (answer?.toString() ?: "{}").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, body: String): Pair<Int, JsonElement?> = when {
        // Each install registers once; its registration is created at the first request.
        method == "GET" && path == "v1/registration" ->
            200 to state.getOrPut(path) { JsonObject(mapOf("userId" to JsonPrimitive("user-%04d".format(++registrations)))) }
        method == "GET" -> state[path]?.let { 200 to it } ?: (404 to null)
        // A favourite added or removed ({"fav": {...}, "add": true|false}); answers the list as it now is.
        method == "POST" && path == "v1/favs" -> 200 to updateFavs(Json.parseToJsonElement(body).jsonObject)
        // An opinion sent from the settings; kept in order under "v1/opinions".
        method == "POST" && path == "v1/opinions" -> {
            state[path] = JsonArray(((state[path] as? JsonArray) ?: JsonArray(emptyList())) + Json.parseToJsonElement(body))
            200 to JsonObject(emptyMap())
        }
        else -> 405 to null
    }

    private fun updateFavs(update: JsonObject): JsonElement {
        val fav = update.getValue("fav").jsonObject
        val id = fav.getValue("softTagId")
        val list = ((state["v1/favs"] as? JsonObject)?.get("favList") as? JsonArray).orEmpty().filter { it.jsonObject["softTagId"] != id }
        val favs = JsonObject(mapOf("favList" to JsonArray(if (update.getValue("add").jsonPrimitive.boolean) list + fav else list)))
        state["v1/favs"] = favs
        return favs
    }

    override fun close() = server.stop(0)
}
