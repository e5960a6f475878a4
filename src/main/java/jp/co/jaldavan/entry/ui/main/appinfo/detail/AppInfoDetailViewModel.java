package jp.co.jaldavan.entry.ui.main.appinfo.detail;

import androidx.lifecycle.ViewModel;

import runtime.Intrinsics;

import scope.ScopeOwner;

import provider.CoroutineContextProvider;

import events.EventChannel;
import events.ViewEvent;

import coroutines.CoroutineContext;

import text.Builders;

/**
 * Sends Close or OpenWeb events for the app info detail screen.
 */
public final class AppInfoDetailViewModel extends ViewModel implements ScopeOwner {
    public final CoroutineContextProvider dependencies;
    public final EventChannel<Event> events;

    public abstract static class Event implements ViewEvent {
        public static final class Close extends Event {
            public static final Event.Close INSTANCE = new Event.Close();
        }

        /**
         * Carries the address to open. Equality and hash depend on it alone.
         */
        public static final class OpenWeb extends Event {
            public final String url;

            public OpenWeb(String url1) {
                url = url1;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Event.OpenWeb)) {
                    return false;
                }
                Event.OpenWeb other = (Event.OpenWeb) o;
                if (!Intrinsics.areEqual(url, other.url)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Unlike the other events in this set, this calls hashCode on url with no null
                // guard, so a null url throws here.
                return url.hashCode();
            }

            @Override
            public final String toString() {
                return Builders.appendAndFinish(new StringBuilder("OpenWeb(url="), url, ')');
            }
        }
    }

    public AppInfoDetailViewModel(CoroutineContextProvider coroutineContextProvider) {
        dependencies = coroutineContextProvider;
        events = new EventChannel<>(this);
    }

    @Override
    public CoroutineContext getScope() {
        return dependencies.getScope();
    }
}
