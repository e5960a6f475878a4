package jp.co.jaldavan.entry.ui.setting.opinion

import app.entry.shared.core.common.event.GameHistoryEventMarker

/**
 * Objects rather than data classes: each event carries no payload, only its kind.
 */
sealed class OpinionEvent : GameHistoryEventMarker {
    object Idle : OpinionEvent()
    object Back : OpinionEvent()
    object Closed : OpinionEvent()
    object Sent : OpinionEvent()
    object Cancelled : OpinionEvent()
    object Error : OpinionEvent()
}
