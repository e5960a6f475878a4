/*
 * Kotlinx-serializable Fav that pairs an event with one of its activities.
 */
package jp.co.jaldavan.entry.ui.common.fav.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ActivityTag(
    val eventId: String,
    val eventName: String,
    val eventImageUrl: String,
    val activityId: String,
    val activityName: String,
    val activityImageUrl: String,
    val past: Int,
    val startDate: String,
    val endDate: String
) : Fav() {
    /**
     * The id comes from eventId alone, so activities of the same event share it.
     */
    override fun getId() = eventId
}
