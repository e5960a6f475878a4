package jp.co.jaldavan.entry.ui.loginsequence.router;

import androidx.lifecycle.ViewModel;

import util.CoroutineUtils;

import scope.ScopeOwner;

import provider.CoroutineContextProvider;

import events.EventChannel;

import events.ViewEvent;

import coroutines.CoroutineContext;

/**
 * Emits ShowLogin or ShowMain through its channel to choose which flow the router opens.
 */
public final class LoginRouterViewModel extends ViewModel implements ScopeOwner {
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
        events = new EventChannel<>(this);
    }

    @Override
    public final void onCleared() {
        // Cancels the provider's scope when the model is cleared, so pending work stops with it;
        // the other models here do not do this.
        CoroutineUtils.cancel(getScope(), null);
    }

    @Override
    public CoroutineContext getScope() {
        return dependencies.getScope();
    }
}
