/*
 * Holds a tag id and name as a Fav, serializable by both kotlinx and Java.
 */
package jp.co.jaldavan.entry.ui.common.fav.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Serializable
@Keep
data class SoftTag(
    val tagId: String,
    val tagName: String
) : Fav(), JavaSerializable {
    /**
     * The id is tagId; tagName plays no part in it.
     */
    override fun getId() = tagId
}
