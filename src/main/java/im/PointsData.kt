package im

import jp.co.jaldavan.entry.client.entry.mypage.model.PointResponse

/** The points shown on the points page: gold and platinum now, and those that expire soon ([balance] null: not signed in or not loaded). */
data class PointsData(val balance: PointResponse?) {
    /**
     * Each value is null when balance or its nested points are null, so null is distinct from 0
     * points.
     */
    val gold: Long? get() = balance?.points?.gold
    val platinum: Long? get() = balance?.points?.platinum
    val expiringGold: Long? get() = balance?.expirationPoints?.gold
    val expiringPlatinum: Long? get() = balance?.expirationPoints?.platinum
}
