package le

import jp.co.jaldavan.entry.ui.common.fav.model.Fav

/** Where a favourite was added from, for the analytics event of the addition. */
data class FavInLog(val fav: Fav, val tagName: String? = null, val source: String? = null, val screen: Int)
