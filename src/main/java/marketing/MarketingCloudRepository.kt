package marketing

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import standin.MarketingCloud

/** The app's access to the marketing cloud. */
class MarketingCloudRepository {
    /** Sets the attribute of [type] to today's date. */
    fun setDateTo(type: TrackType) {
        // Locale.US keeps the digits ASCII whatever the device language. The date uses the
        // device's time zone.
        MarketingCloud.setAttribute(type.attribute, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
    }

    /** The push-notification flag kept under [key] (which topics the user receives); null before the user sets it. */
    fun getBoolean(key: String): Boolean? = MarketingCloud.attributes[key]?.toBooleanStrictOrNull()

    /**
     * Stored as "true" or "false", which getBoolean's strict parse accepts. Any other text reads
     * back as null.
     */
    fun setBoolean(key: String, value: Boolean) = MarketingCloud.setAttribute(key, value.toString())
}
