/*
 * Backs the agreement page of the login pager. It holds the app properties store and exposes a
 * one-way channel of navigation events, forward or back, that run in the provider's coroutine
 * context.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager.agreement;

import androidx.lifecycle.ViewModel;

import storage.AppPropertiesStorage;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import coroutine.CoroutineContextProvider;

import event.EventChannel;

import event.ViewEvent;

import kotlin.coroutines.CoroutineContext;

public final class AgreementViewModel extends ViewModel implements CoroutineScope {
    public final AppPropertiesStorage appProperties;
    public final CoroutineContextProvider dependencies;
    public final EventChannel<Event> events;

    /**
     * Both events carry no data and are singletons, so observers can match them by identity.
     */
    public abstract static class Event implements ViewEvent {
        public static final class Next extends Event {
            public static final Event.Next INSTANCE = new Event.Next();
        }

        public static final class Back extends Event {
            public static final Event.Back INSTANCE = new Event.Back();
        }
    }

    public AgreementViewModel(CoroutineContextProvider coroutineContextProvider, AppPropertiesStorage appPropertiesStorage) {
        Intrinsics.checkNotNullParameter(appPropertiesStorage, "appPropertiesStorage");
        appProperties = appPropertiesStorage;
        dependencies = coroutineContextProvider;
        // The channel is bound to this view model as its coroutine scope, and that scope's context
        // comes from the provider stored just above.
        events = new EventChannel<>(this);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return dependencies.getCoroutineContext();
    }
}
