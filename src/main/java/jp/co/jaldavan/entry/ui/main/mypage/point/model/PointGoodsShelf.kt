package jp.co.jaldavan.entry.ui.main.mypage.point.model

import java.io.Serializable

/** A point-goods shelf as the points page shows it: its title, its list page and its products. */
data class PointGoodsShelf(
    val shelfId: String,
    val title: String,
    val rankingShelf: Boolean,
    val listPageUrl: String?,
    val products: List<PointProduct>,
) : Serializable
