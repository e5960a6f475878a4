/*
 * Decides the first screen of the login flow. route turns one flag into one of two singleton
 * events on a channel scoped to this view model. Clearing the view model cancels the job in the
 * provider's context.
 */
package jp.co.jaldavan.entry.ui.loginsequence.router;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.JobKt;

import kotlinx.coroutines.CoroutineScope;

import coroutine.CoroutineContextProvider;

import event.EventChannel;

import event.ViewEvent;

import kotlin.coroutines.CoroutineContext;

public final class LoginRouterViewModel extends ViewModel implements CoroutineScope {
    public final CoroutineContextProvider dependencies;
    public final EventChannel<Event> events;

    public abstract static class Event implements ViewEvent {
        public static final class ShowLogin extends Event {
            public static final Event.ShowLogin INSTANCE = new Event.ShowLogin();
        }

        public static final class ShowMain extends Event {
            public static final Event.ShowMain INSTANCE = new Event.ShowMain();
        }
    }

    public LoginRouterViewModel(CoroutineContextProvider coroutineContextProvider) {
        dependencies = coroutineContextProvider;
        // Events go out through a channel that uses this view model as its coroutine scope.
        events = new EventChannel<>(this);
    }

    /** Routes the start: to the main screen once the intro is completed, else to the login sequence. */
    public final void route(boolean introCompleted) {
        events.send(introCompleted ? (Event) Event.ShowMain.INSTANCE : Event.ShowLogin.INSTANCE);
    }

    @Override
    public final void onCleared() {
        // Cancels the job held in the provider's context, with no cause, when the view model is
        // cleared. A context that has no job is left as it is.
        JobKt.cancel(getCoroutineContext(), null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return dependencies.getCoroutineContext();
    }
}
