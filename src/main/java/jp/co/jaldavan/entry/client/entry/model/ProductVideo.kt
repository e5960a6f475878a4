/*
 * A product video's id and thumbnail URL; JSON lacking either fails to decode.
 */
package jp.co.jaldavan.entry.client.entry.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductVideo(val videoId: String, val thumbnailUrl: String)
