// Part of the backend stand-in (see Backend.kt): the check-in API. QR codes are issued per user and
// kept until they expire; a reader's scan of a valid code records a check-in for its user.
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

class CheckInRoutes(private val state: MutableMap<String, JsonElement>, private val now: () -> Long) {
    private var issued = 0

    /** The answer to [method] [path], or null when the path is not the check-in API's. */
    fun route(method: String, path: String, body: String): Pair<Int, JsonElement?>? {
        val user = Regex("v1/users/([^/]+)/checkin/(qrcode|state|status)").matchEntire(path)
        return when {
            user != null && method == "GET" -> {
                val userId = user.groupValues[1]
                when (user.groupValues[2]) {
                    "qrcode" -> 200 to qrCode(userId)
                    "state" -> 200 to JsonObject(mapOf("checkInCount" to JsonPrimitive(checkIns(userId).size)))
                    else -> 200 to JsonObject(
                        mapOf(
                            "updatedAt" to JsonPrimitive(checkIns(userId).lastOrNull()?.jsonObject?.get("checkedInAt")?.jsonPrimitive?.long ?: 0L),
                            "expiresAt" to (state["qrcode/$userId"]?.jsonObject?.get("expiration") ?: JsonPrimitive(0L))
                        )
                    )
                }
            }
            // The user's check-in records: the events of the home screen's check-ins.
            method == "GET" && path == "v1/checkin/records" -> 200 to state["v1/home"]?.jsonObject?.get("checkIns")
            method == "POST" && path == "v1/checkin/qr" -> scan(Backend.json.parseToJsonElement(body).jsonObject["value"]?.jsonPrimitive?.content)
            else -> null
        }
    }

    /** The user's code: the one issued before while it is valid, else a new one valid for [CODE_LIFETIME_MILLIS]. */
    private fun qrCode(userId: String): JsonElement {
        val current = state["qrcode/$userId"]
        if (current != null && current.jsonObject["expiration"]!!.jsonPrimitive.long > now()) return current
        val code = JsonObject(
            mapOf("value" to JsonPrimitive("CHECKIN-$userId-${++issued}"), "expiration" to JsonPrimitive(now() + CODE_LIFETIME_MILLIS))
        )
        state["qrcode/$userId"] = code
        return code
    }

    /** A reader took [value]: records a check-in for the code's user while the code is valid. */
    private fun scan(value: String?): Pair<Int, JsonElement?> {
        val (key, code) = state.entries.firstOrNull { it.key.startsWith("qrcode/") && it.value.jsonObject["value"]?.jsonPrimitive?.content == value }
            ?: return 404 to null
        if (code.jsonObject["expiration"]!!.jsonPrimitive.long <= now()) return 410 to null
        val userId = key.removePrefix("qrcode/")
        recordCheckIn(userId, JsonObject(mapOf("type" to JsonPrimitive("qr"), "checkedInAt" to JsonPrimitive(now()))))
        return 200 to JsonObject(mapOf("userId" to JsonPrimitive(userId)))
    }

    fun checkIns(userId: String): List<JsonElement> = (state["checkins/$userId"] as? JsonArray).orEmpty()

    fun recordCheckIn(userId: String, checkIn: JsonObject) {
        state["checkins/$userId"] = JsonArray(checkIns(userId) + checkIn)
    }

    companion object {
        const val CODE_LIFETIME_MILLIS = 5 * 60 * 1000L
    }
}
