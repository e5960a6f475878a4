package jp.co.jaldavan.entry.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.EventChannel
import event.ViewEvent

/** Shared by the main screen and its tabs' screens: the events between them. */
class MainActivityViewModel : ViewModel() {
    val events = EventChannel<Event>(viewModelScope)

    /** The height that the main screen's bottom bar covers of the tabs' screens. */
    val layoutState = MutableLiveData(0)

    sealed class Event : ViewEvent {
        object NavigateToHome : Event()
        object NewsTabReselected : Event()
    }
}
