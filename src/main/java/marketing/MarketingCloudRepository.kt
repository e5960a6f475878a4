package marketing

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import standin.MarketingCloud

/** The app's access to the marketing cloud. */
class MarketingCloudRepository {
    /** Sets the attribute of [type] to today's date. */
    fun setDateTo(type: TrackType) {
        MarketingCloud.setAttribute(type.attribute, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
    }
}
