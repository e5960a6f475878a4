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
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class Backend(dataFile: File = File("stubs/backend/data.json")) : AutoCloseable {
    /** The documents served, by path ("v1/favs"). */
    val state: MutableMap<String, JsonElement> = Json.parseToJsonElement(dataFile.readText()).jsonObject.toMutableMap()

    /** Every request served, as "GET v1/favs". */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    private val failures = mutableMapOf<String, Int>()
    private var registrations = 0
    val checkIn = CheckInRoutes(state) { System.currentTimeMillis() }
    val gpsCheckIn = GpsCheckInRoutes(state) { System.currentTimeMillis() }
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange -> synchronized(this@Backend) { serve(exchange) } }
        start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Makes each later request to [path] fail with the HTTP [status]. */
    fun fail(path: String, status: Int) {
        failures[path] = status
    }

    /** Serves [path] normally again after [fail]. */
    fun recover(path: String) {
        failures.remove(path)
    }

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        requests += "${exchange.requestMethod} $path"
        val body = exchange.requestBody.readBytes().decodeToString()
        val (status, answer) = failures[path]?.let { it to null } ?: route(exchange.requestMethod, path, body, exchange.requestURI.query)
        val bytes = (answer?.toString() ?: "{}").toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, body: String, query: String? = null): Pair<Int, JsonElement?> = checkIn.route(method, path, body) ?: gpsCheckIn.route(method, path, body, query) ?: when {
        // Each install registers once; its registration is created at the first request.
        method == "GET" && path == "v1/registration" ->
            200 to state.getOrPut(path) { JsonObject(mapOf("userId" to JsonPrimitive("user-%04d".format(++registrations)))) }
        // A title's played days, a page at a time: "offset" and "limit" pick the slice; the title's
        // play history comes with them.
        method == "GET" && path.startsWith("v1/play_histories/") && path.endsWith("/played_days") -> {
            val titleId = path.split('/')[2]
            val histories = state.getValue("v1/play_histories").jsonObject
            histories.getValue("playHistories").jsonArray.map { it.jsonObject }.firstOrNull { it["titleId"]?.jsonPrimitive?.content == titleId }
                ?.let { history ->
                    val days = state["played_days/$titleId"]?.jsonArray ?: JsonArray(emptyList())
                    val params = params(query)
                    val offset = params["offset"]?.toInt() ?: 0
                    200 to JsonObject(
                        history + mapOf(
                            "lastUpdatedAt" to histories.getValue("lastUpdatedAt"),
                            "playedDaysOffset" to JsonPrimitive(offset),
                            "playedDays" to JsonArray(days.drop(offset).take(params["limit"]?.toInt() ?: days.size))
                        )
                    )
                } ?: (404 to null)
        }
        // The hidden titles are kept in the play history and answered back.
        method == "POST" && path == "v1/play_histories/hidden_titles" -> {
            val hidden = Json.parseToJsonElement(body)
            state["v1/play_histories"] = JsonObject(state.getValue("v1/play_histories").jsonObject + ("hiddenTitleList" to hidden))
            200 to hidden
        }
        // The store: its shelves and pickup collections, served a page of products at a time.
        method == "GET" && path == "v1/store/shelves" -> 200 to JsonArray(storeList("shelves").map { shelfPage(it, 1) })
        method == "GET" && path.startsWith("v1/store/shelves/") ->
            storeItem("shelves", path.substringAfterLast('/'))?.let { 200 to shelfPage(it, page(query)) } ?: (404 to null)
        method == "GET" && path == "v1/store/pickups" -> 200 to JsonArray(storeList("pickups").map { pickupPage(it, 1) })
        method == "GET" && path.startsWith("v1/store/pickups/") ->
            storeItem("pickups", path.substringAfterLast('/'))?.let { 200 to pickupPage(it, page(query)) } ?: (404 to null)
        // The store platform's search suggestions: the store's products whose name holds the query.
        method == "GET" && path == "sfcc/search_suggestion" -> 200 to suggestions(param(query, "q").orEmpty())
        // The user's wish list: product ids, added to and removed from by the product detail's heart.
        method == "GET" && path.startsWith("v1/wishlist/products/") -> path.substringAfterLast('/').let { id ->
            200 to JsonObject(mapOf("isInWishList" to JsonPrimitive(id in wishList()), "productId" to JsonPrimitive(id)))
        }
        method == "POST" && (path == "v1/wishlist/add" || path == "v1/wishlist/remove") -> {
            val id = Json.parseToJsonElement(body).jsonObject.getValue("productId").jsonPrimitive.content
            state["wishList"] = JsonArray((wishList() - id + if (path.endsWith("add")) listOf(id) else emptyList()).map(::JsonPrimitive))
            200 to JsonObject(mapOf("productId" to JsonPrimitive(id)))
        }
        method == "GET" && path == "v1/store/onsales" -> 200 to JsonObject(mapOf("onSale" to store.getValue("onSale")))
        // A software tag's page: its articles a page at a time.
        // The software tags whose names hold the keyword.
        method == "GET" && path == "v1/softtags" -> 200 to JsonObject(mapOf("softTagList" to JsonArray(state.getValue("softTagList").jsonArray
            .filter { it.jsonObject.getValue("tagName").jsonPrimitive.content.contains(param(query, "keyword").orEmpty(), ignoreCase = true) })))
        method == "GET" && path.startsWith("v1/softtags/") -> state[path]?.let { 200 to softTagPage(it.jsonObject, page(query)) } ?: (404 to null)
        // Every other document as kept, among them the user's points (v1/points) and the point-goods shelves (v1/point_goods/shelves).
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

    private fun softTagPage(tag: JsonObject, page: Int): JsonObject {
        val size = state.getValue("softtagsPageSize").jsonPrimitive.int
        val articles = tag.getValue("articles").jsonArray
        val slice = JsonArray(articles.drop((page - 1) * size).take(size))
        return JsonObject(tag + mapOf("articles" to slice, "hasMoreArticles" to JsonPrimitive(articles.size > page * size)))
    }

    private fun updateFavs(update: JsonObject): JsonElement {
        val fav = update.getValue("fav").jsonObject
        val id = fav.getValue("softTagId")
        val list = ((state["v1/favs"] as? JsonObject)?.get("favList") as? JsonArray).orEmpty().filter { it.jsonObject["softTagId"] != id }
        val favs = JsonObject(mapOf("favList" to JsonArray(if (update.getValue("add").jsonPrimitive.boolean) list + fav else list)))
        state["v1/favs"] = favs
        return favs
    }

    fun wishList() = state["wishList"]?.jsonArray.orEmpty().map { it.jsonPrimitive.content }

    private val store get() = state.getValue("store").jsonObject

    private fun storeList(kind: String) = store.getValue(kind).jsonArray.map { it.jsonObject }

    private fun storeItem(kind: String, id: String) =
        storeList(kind).firstOrNull { (it["shelfInfo"]?.jsonObject?.get("shelfId") ?: it["id"])?.jsonPrimitive?.content == id }

    private fun param(query: String?, name: String) =
        query?.split('&')?.firstOrNull { it.startsWith("$name=") }?.substringAfter('=')?.let { java.net.URLDecoder.decode(it, "UTF-8") }

    private fun suggestions(q: String): JsonObject {
        val products = (storeList("shelves") + storeList("pickups")).flatMap { it.getValue("productList").jsonArray }.map { it.jsonObject }
            .filter { it.getValue("name").jsonPrimitive.content.contains(q, ignoreCase = true) }.distinctBy { it.getValue("productId") }
            .map { JsonObject(mapOf("product_id" to it.getValue("productId"), "product_name" to it.getValue("name"))) }
        return JsonObject(mapOf("product_suggestions" to JsonObject(mapOf("products" to JsonArray(products)))))
    }

    private fun page(query: String?) = query?.split('&')?.firstOrNull { it.startsWith("page=") }?.substringAfter('=')?.toInt() ?: 1

    /** Page [page] of [products] and whether more follow. */
    private fun slice(products: JsonArray, page: Int): Pair<JsonArray, Boolean> {
        val size = store.getValue("pageSize").jsonPrimitive.int
        return JsonArray(products.drop((page - 1) * size).take(size)) to (products.size > page * size)
    }

    private fun shelfPage(shelf: JsonObject, page: Int): JsonObject {
        val (products, hasNext) = slice(shelf.getValue("productList").jsonArray, page)
        val info = JsonObject(shelf.getValue("shelfInfo").jsonObject + ("hasNextPage" to JsonPrimitive(hasNext)))
        return JsonObject(mapOf("shelfInfo" to info, "productList" to products))
    }

    private fun pickupPage(pickup: JsonObject, page: Int): JsonObject {
        val (products, hasNext) = slice(pickup.getValue("productList").jsonArray, page)
        return JsonObject(pickup + mapOf("productList" to products, "hasNextPage" to JsonPrimitive(hasNext)))
    }

    private fun params(query: String?): Map<String, String> =
        query.orEmpty().split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }

    override fun close() = server.stop(0)

    companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
