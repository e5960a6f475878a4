package jp.co.jaldavan.entry.ui.main.home.productlist.model

/** The kind of store product a gallery shows; the software-info page's galleries know none. */
enum class StoreProductType { UNKNOWN }
