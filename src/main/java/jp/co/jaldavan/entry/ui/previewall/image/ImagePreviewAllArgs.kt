package jp.co.jaldavan.entry.ui.previewall.image

/** The names of the full-screen image gallery's arguments (the activity's extras are its start arguments). */
const val NAV_ARG_IMAGES = "images"
const val NAV_ARG_IMAGE_POSITION = "imagePosition"
const val NAV_ARG_IS_PHYSICAL_AVAILABLE = "isPhysicalAvailable"
const val NAV_ARG_PRODUCT_TYPE = "productType"
const val EXTRA_PRODUCT_ID = "productId"
const val EXTRA_LOG_TITLE = "logTitle"
