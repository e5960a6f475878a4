/*
 * Signals sent from the opinion form to its view, each a stateless object, so one instance of each
 * serves every emission.
 */
package jp.co.jaldavan.entry.ui.setting.opinion

import event.ViewEvent

sealed class OpinionEvent : ViewEvent {
    object Idle : OpinionEvent()
    object Back : OpinionEvent()
    object Closed : OpinionEvent()
    object Sent : OpinionEvent()
    object Cancelled : OpinionEvent()
    object Error : OpinionEvent()
    object Close : OpinionEvent()
    object Finish : OpinionEvent()
    object SelectType : OpinionEvent()
    object ConfirmSend : OpinionEvent()
}
