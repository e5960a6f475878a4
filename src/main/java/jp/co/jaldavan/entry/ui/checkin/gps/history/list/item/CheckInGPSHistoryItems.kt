package jp.co.jaldavan.entry.ui.checkin.gps.history.list.item

import android.view.View
import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSHistoryEntry

/** The history list's row types. */
enum class CheckInGPSHistoryViewType { ENTRY, EMPTY, ERROR, BOTTOM_SPACER }

/** One past check-in; [listener] is told of a tap when set. */
data class CheckInGPSHistoryEntryItem(val listener: ((CheckInGPSHistoryEntry) -> Unit)?, val entry: CheckInGPSHistoryEntry)

/** The note that there is no check-in yet. */
data class CheckInGPSHistoryEmptyItem(val key: String)

/** The load failed; [retryListener] is the retry button's. */
data class CheckInGPSHistoryErrorItem(val key: String, val retryListener: View.OnClickListener)
