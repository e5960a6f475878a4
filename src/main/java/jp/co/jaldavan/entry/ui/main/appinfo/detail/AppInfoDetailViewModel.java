/*
 * Drives the app-info detail screen by sending either a close event or a request to open a web
 * page at a given URL, through a channel scoped to this view model.
 */
package jp.co.jaldavan.entry.ui.main.appinfo.detail;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import coroutine.CoroutineContextProvider;

import event.EventChannel;
import event.ViewEvent;

import kotlin.coroutines.CoroutineContext;


public final class AppInfoDetailViewModel extends ViewModel implements CoroutineScope {
    public final CoroutineContextProvider dependencies;
    public final EventChannel<Event> events;

    public abstract static class Event implements ViewEvent {
        /**
         * Close has no data, so one shared instance serves every send.
         */
        public static final class Close extends Event {
            public static final Event.Close INSTANCE = new Event.Close();
        }

        public static final class OpenWeb extends Event {
            /**
             * OpenWeb compares by value, so two requests for the same URL are equal.
             */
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
                // Hashes the URL alone, which is the only field equals compares, so equal events
                // share a hash.
                return url.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("OpenWeb(url=").append(url).append(')').toString();
            }
        }
    }

    public AppInfoDetailViewModel(CoroutineContextProvider coroutineContextProvider) {
        dependencies = coroutineContextProvider;
        // The channel takes this view model as its scope, and that scope's context is the
        // provider's.
        events = new EventChannel<>(this);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return dependencies.getCoroutineContext();
    }
}
