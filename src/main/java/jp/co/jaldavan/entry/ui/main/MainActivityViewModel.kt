package jp.co.jaldavan.entry.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.EventChannel
import event.ViewEvent
import jp.co.jaldavan.entry.R

/** Shared by the main screen and its tabs' screens: the events between them. */
class MainActivityViewModel : ViewModel() {
    val events = EventChannel<Event>(viewModelScope)

    /** The height that the main screen's bottom bar covers of the tabs' screens. */
    val layoutState = MutableLiveData(0)

    /** The tab [itemId] was chosen again: the screens open in it go back to the tab's top. */
    fun onTabReselected(itemId: Int) {
        // Ids that are not one of the four tabs send nothing.
        val event = when (itemId) {
            R.id.homeFragment -> Event.NavigateToHome
            R.id.newsRootFragment -> Event.NewsTabReselected
            R.id.storeRootFragment -> Event.PopBackStack
            // My page gets two events. The tab channel's ScrollToTop is sent first, then
            // BackToMyPage is set below.
            R.id.myPageRootFragment -> Event.BackToMyPage.also { tab.send(TabEvent.ScrollToTop) }
            else -> return
        }
        // Told to the screens showing now, not replayed to screens opened later.
        if (events.hasActiveObservers()) events.value = event
    }

    sealed class Event : ViewEvent {
        /** Back to My Page: the screens above it close. */
        object BackToMyPage : Event()
        object NavigateToHome : Event()
        object NewsTabReselected : Event()
        object PopBackStack : Event()
    }

    /** The bottom tabs' events to the tab shown. */
    val tab = EventChannel<TabEvent>(viewModelScope)

    sealed class TabEvent : ViewEvent {
        /** The tab shown was chosen again. */
        object ScrollToTop : TabEvent()
    }
}
