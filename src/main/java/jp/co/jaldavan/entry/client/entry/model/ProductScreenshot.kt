/*
 * A product screenshot's URL; JSON lacking imageUrl fails to decode.
 */
package jp.co.jaldavan.entry.client.entry.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductScreenshot(val imageUrl: String)
