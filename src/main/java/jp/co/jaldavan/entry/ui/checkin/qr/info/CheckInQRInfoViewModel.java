/*
 * Holds the state for the check-in QR info screen, with access to AppPropertiesStorage. Back
 * clicks are sent as BackPressed on an event channel, and onResume does nothing. Coroutines use
 * the context supplied by scopeProvider.
 */
package jp.co.jaldavan.entry.ui.checkin.qr.info;

import androidx.lifecycle.ViewModel;

import coroutine.CoroutineContextProvider;

import event.EventChannel;
import event.EventSender;
import event.ViewEvent;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import storage.AppPropertiesStorage;

public final class CheckInQRInfoViewModel extends ViewModel implements EventSender, CoroutineScope {

    public final AppPropertiesStorage appPropertiesStorage;
    public final CoroutineContextProvider scopeProvider;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scopeProvider.getCoroutineContext();
    }

    @Override
    public final void onResume() {
    }

    public final EventChannel<UiEvent> events;

    public abstract static class UiEvent implements ViewEvent {

        public static final class BackPressed extends UiEvent {
            public static final UiEvent.BackPressed INSTANCE = new UiEvent.BackPressed();
        }

        public static final class ConfirmPressed extends UiEvent {
            public static final UiEvent.ConfirmPressed INSTANCE = new UiEvent.ConfirmPressed();
        }
    }

    public CheckInQRInfoViewModel(CoroutineContextProvider scope, AppPropertiesStorage appPropertiesStorage) {
        super();
        this.appPropertiesStorage = appPropertiesStorage;
        this.scopeProvider = scope;
        // The channel is built in the constructor with this ViewModel as the sender, after both
        // dependencies have been stored.
        this.events = new EventChannel<UiEvent>(this);
    }

    @Override
    public final void onBackClick() {
        UiEvent event = UiEvent.BackPressed.INSTANCE;
        events.send(event);
    }
}
