/*
 * Holds the product detail page's state as value types: the UI state bundles a header, a
 * screenshot list, a description and a related-video list, and any field typed with a question
 * mark may be null.
 */
package vm

import java.util.Date
import ui.ProductStatus

/** The product detail page as shown: header, screenshots, description and videos. */
data class ProductDetailUiState(
    val id: String, val productId: String, val header: ProductHeader, val screenShots: List<ScreenshotItem>,
    val description: ProductDescription, val relatedItems: List<VideoItem>,
)

data class ProductHeader(
    val imageUrl: String?, val name: String, val status: ProductStatus, val isLocked: Boolean, val linkUrl: String, val releaseDate: Date?,
)

data class ProductDescription(val title: String?, val body: String?)

data class ScreenshotItem(val imageUrl: String)

data class VideoItem(val videoUrl: String, val title: String?)
