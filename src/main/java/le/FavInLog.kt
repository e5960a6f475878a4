package le

import jp.co.jaldavan.entry.ui.common.fav.model.Fav

/** What the analytics event for a new favourite reports. */
data class FavInLog(val fav: Fav)
