package tracking

import analyticsevent.AnalyticsEvent
import jp.co.jaldavan.entry.ui.main.store.productlist.model.ProductId

/** A view model of a screen that is logged as a screen view. */
interface ScreenTracking

/** The full-screen image gallery was shown for the product [productId] (empty when it shows no product). */
class ScreenEvent(productId: ProductId) :
    AnalyticsEvent("screen_view", mapOf("screen_name" to "image_preview_all", "product_id" to productId.value))
