package jp.co.jaldavan.entry.ui.common.list.item

import androidx.annotation.DimenRes

/** An empty row [heightRes] high at the end of a list; [viewType] is the list's type for it, [key] names it among the rows. */
data class SpacerItem(@DimenRes val heightRes: Int, val viewType: Enum<*>, val key: String)
