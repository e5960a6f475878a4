/*
 * Backs a screen shown when the Na service terms must be agreed to again. It offers two actions:
 * retry, which only emits a Retry event, and close, which logs out and then emits Close. It also
 * re-exposes the login event LiveData from NasLoginEventBus for the view to observe.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen.naservicetermreagree;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import nas.NasLoginEventBus;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import event.EventChannel;
import event.ViewEvent;

import logout.LogoutRepository;

import coroutine.CoroutineContextProvider;

public final class NaServiceTermReAgreeViewModel extends ViewModel implements CoroutineScope {
    public final LogoutRepository logoutRepository;
    public final CoroutineContextProvider coroutineContextProvider;
    public final EventChannel<Event> events;
    /**
     * Refers to the same LiveData object as the bus's loginEvents, so anything the bus posts is
     * visible here. The bus itself is not kept.
     */
    public final MutableLiveData loginEvents;

    public abstract static class Event implements ViewEvent {

        public static final class Close extends Event {
            public static final Close INSTANCE = new Close();
        }

        public static final class Retry extends Event {
            public static final Retry INSTANCE = new Retry();
        }
    }

    public NaServiceTermReAgreeViewModel(LogoutRepository logoutRepository, NasLoginEventBus nasLoginEventBus, CoroutineContextProvider coroutineContextProvider) {
        this.logoutRepository = logoutRepository;
        this.coroutineContextProvider = coroutineContextProvider;
        this.events = new EventChannel<>(this);
        // Read once at construction; later reassignment of the bus field would not reach this
        // ViewModel.
        this.loginEvents = nasLoginEventBus.loginEvents;
    }

    public final void onRetryClick() {
        // Does not call logout, so the account is left as it is for the retry.
        events.send(Event.Retry.INSTANCE);
    }

    /** Closing: the account is logged out. */
    public final void onCloseClick() {
        logoutRepository.logout();
        events.send(Event.Close.INSTANCE);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContextProvider.getCoroutineContext();
    }
}
