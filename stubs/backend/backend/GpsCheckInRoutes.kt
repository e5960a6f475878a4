// Part of the backend stand-in (see Backend.kt): the GPS check-in API. Events and their points are
// seeded in data.json ("gps/events"); the user's check-ins and prizes are kept in the state. A
// check-in must be within the point's radius, once per point, within the event's total and daily
// limits; the first check-in of an event wins its prize while the event's stock lasts.
package backend

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class GpsCheckInRoutes(private val state: MutableMap<String, JsonElement>, private val now: () -> Long) {
    /** The answer to [method] [path], or null when the path is not the GPS check-in API's. */
    fun route(method: String, path: String, body: String, query: String?): Pair<Int, JsonElement?>? {
        val parts = path.split('/')
        if (parts.size < 3 || parts[0] != "v1" || parts[1] != "checkin" || parts[2] != "gps") return null
        val params = query.orEmpty().split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        return when {
            method == "GET" && path == "v1/checkin/gps/events" -> {
                val lat = params["latitude"]?.toDouble() ?: return 400 to null
                val lon = params["longitude"]?.toDouble() ?: return 400 to null
                val running = events().filter { isRunning(it) && points(it).any { p -> distance(lat, lon, p) <= SESSION_AREA_METRES } }
                200 to JsonObject(mapOf("checkInEvents" to JsonArray(running.map { eventJson(it, lat, lon) }), "upcomingCheckInEvents" to JsonArray(emptyList())))
            }
            method == "GET" && path == "v1/checkin/gps/histories" -> 200 to JsonObject(mapOf("checkInHistories" to JsonArray(checkIns().reversed())))
            parts.size == 6 && parts[5] == "points" && method == "GET" -> {
                val event = event(parts[4]) ?: return 404 to null
                val page = params["page"]?.toInt() ?: 1
                val all = points(event)
                val slice = all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
                // "page" is the next page to ask for, 0 when this was the last.
                val next = if (page * PAGE_SIZE < all.size) page + 1 else 0
                200 to JsonObject(mapOf("checkInPoints" to JsonArray(slice.map { pointJson(event, it) }), "page" to JsonPrimitive(next)))
            }
            parts.size == 7 && parts[5] == "points" && method == "POST" -> checkIn(parts[4], parts[6], Backend.json.parseToJsonElement(body).jsonObject)
            parts.size == 6 && parts[5] == "prize" && method == "POST" -> receivePrize(parts[4])
            else -> null
        }
    }

    private fun checkIn(eventId: String, pointId: String, body: JsonObject): Pair<Int, JsonElement?> {
        val event = event(eventId) ?: return 404 to null
        val point = points(event).firstOrNull { it["checkInPointId"]!!.jsonPrimitive.content == pointId } ?: return 404 to null
        if (!isRunning(event)) return 410 to null
        val lat = body["latitude"]!!.jsonPrimitive.double
        val lon = body["longitude"]!!.jsonPrimitive.double
        if (distance(lat, lon, point) > point["possibleRadius"]!!.jsonPrimitive.int) return 403 to null
        val mine = checkIns(event)
        if (mine.any { it["checkInPointId"]!!.jsonPrimitive.content == pointId }) return 409 to null
        if (mine.size >= event["checkInLimit"]!!.jsonPrimitive.int || reachedDailyLimit(event)) return 429 to null
        val at = Instant.ofEpochMilli(now()).toString()
        state["gps/checkins"] = JsonArray(checkIns() + JsonObject(
            mapOf(
                "checkInEventId" to event["checkInEventId"]!!, "checkInEventTitle" to event["checkInEventTitle"]!!,
                "checkInPointId" to point["checkInPointId"]!!, "checkInPointName" to point["checkInPointName"]!!,
                "checkInDateTime" to JsonPrimitive(at)
            )
        ))
        // The first check-in of the event wins its prize while the stock lasts.
        val stock = event["prizeStock"]?.jsonPrimitive?.int ?: 0
        val wins = mine.isEmpty() && stock > 0 && event["prizeType"]!!.jsonPrimitive.content != "NONE"
        if (wins) {
            setEvent(JsonObject(event + ("prizeStock" to JsonPrimitive(stock - 1))))
            state["gps/prizes"] = JsonObject(prizes() + (eventId to JsonPrimitive("WON")))
        }
        return 200 to JsonObject(
            mapOf(
                "checkInDateTime" to JsonPrimitive(at), "checkInPointId" to point["checkInPointId"]!!,
                "checkedInCount" to JsonPrimitive(mine.size + 1), "eventId" to event["checkInEventId"]!!,
                "isReachedCheckInDailyLimit" to JsonPrimitive(reachedDailyLimit(event)),
                "prizeType" to JsonPrimitive(if (wins) event["prizeType"]!!.jsonPrimitive.content else "NONE"),
                "digitalPrizeUrl" to ((if (wins) event["digitalPrizeUrl"] else null) ?: JsonNull)
            )
        )
    }

    private fun receivePrize(eventId: String): Pair<Int, JsonElement?> {
        val event = event(eventId) ?: return 404 to null
        val status = when {
            !isRunning(event) -> "OUT_OF_PERIOD"
            prizes()[eventId]?.jsonPrimitive?.content == "RECEIVED" -> "DUPLICATE"
            prizes()[eventId] == null -> "NOT_ACHIEVED"
            else -> "SUCCESS".also { state["gps/prizes"] = JsonObject(prizes() + (eventId to JsonPrimitive("RECEIVED"))) }
        }
        return 200 to JsonObject(mapOf("eventId" to event["checkInEventId"]!!, "status" to JsonPrimitive(status)))
    }

    private fun eventJson(event: JsonObject, lat: Double, lon: Double): JsonObject {
        val all = points(event).sortedBy { distance(lat, lon, it) }
        return JsonObject(
            event.filterKeys { it !in setOf("checkInPoints", "prizeStock", "dailyLimit") } + mapOf(
                "checkInPoints" to JsonArray(all.take(PAGE_SIZE).map { pointJson(event, it) }),
                "checkedInCount" to JsonPrimitive(checkIns(event).size),
                "hasMoreCheckInPoints" to JsonPrimitive(all.size > PAGE_SIZE),
                "isReachedCheckInDailyLimit" to JsonPrimitive(reachedDailyLimit(event))
            )
        )
    }

    private fun pointJson(event: JsonObject, point: JsonObject) = JsonObject(
        point + ("checkInIsCompleted" to JsonPrimitive(checkIns(event).any { it["checkInPointId"] == point["checkInPointId"] }))
    )

    private fun reachedDailyLimit(event: JsonObject): Boolean {
        val today = LocalDate.ofInstant(Instant.ofEpochMilli(now()), ZoneOffset.UTC)
        val todays = checkIns(event).count { LocalDate.ofInstant(Instant.parse(it["checkInDateTime"]!!.jsonPrimitive.content), ZoneOffset.UTC) == today }
        return todays >= (event["dailyLimit"]?.jsonPrimitive?.int ?: Int.MAX_VALUE)
    }

    private fun isRunning(event: JsonObject): Boolean {
        val now = Instant.ofEpochMilli(now())
        return !now.isBefore(Instant.parse(event["beginAt"]!!.jsonPrimitive.content)) && now.isBefore(Instant.parse(event["endAt"]!!.jsonPrimitive.content))
    }

    private fun events() = state["gps/events"]?.jsonArray.orEmpty().map { it.jsonObject }
    private fun event(id: String) = events().firstOrNull { it["checkInEventId"]!!.jsonPrimitive.content == id }
    private fun setEvent(event: JsonObject) {
        state["gps/events"] = JsonArray(events().map { if (it["checkInEventId"] == event["checkInEventId"]) event else it })
    }
    private fun points(event: JsonObject) = event["checkInPoints"]!!.jsonArray.map { it.jsonObject }
    private fun checkIns() = state["gps/checkins"]?.jsonArray.orEmpty().map { it.jsonObject }
    private fun checkIns(event: JsonObject) = checkIns().filter { it["checkInEventId"] == event["checkInEventId"] }
    private fun prizes() = state["gps/prizes"]?.jsonObject.orEmpty()

    private fun distance(lat: Double, lon: Double, point: JsonObject): Double {
        val lat2 = point["latitude"]!!.jsonPrimitive.double
        val lon2 = point["longitude"]!!.jsonPrimitive.double
        val dLat = Math.toRadians(lat2 - lat)
        val dLon = Math.toRadians(lon2 - lon)
        val a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2)
        return 6_371_000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }

    companion object {
        const val PAGE_SIZE = 3
        /** How near (metres) one of an event's points must be for the event to be in session around the user. */
        const val SESSION_AREA_METRES = 50_000.0
    }
}
