/*
 * Turns a tap on the update action into a single event on an event channel that the screen
 * observes. The tap reads the store URL from the app properties storage. A non-null URL becomes a
 * store navigation event carrying it. A null URL becomes an error-dialog event carrying a fixed
 * configuration error code. Coroutine work in this view model's scope runs on whatever context the
 * injected provider returns.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen;

import androidx.lifecycle.ViewModel;

import storage.AppPropertiesStorage;

import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldavan.entry.core.error.ErrorCode;

import kotlinx.coroutines.CoroutineScope;

import coroutine.CoroutineContextProvider;

import event.EventChannel;

import event.ViewEvent;

import kotlin.coroutines.CoroutineContext;


/**
 * The view model is its own coroutine scope, and it passes itself to the event channel as that
 * scope.
 */
public final class ForcedUpdateViewModel extends ViewModel implements CoroutineScope {

    public final AppPropertiesStorage appPropertiesStorage;
    public final CoroutineContextProvider coroutineContextProvider;
    /**
     * Built once in the constructor and typed on Event, so only the nested event classes below can
     * be sent.
     */
    public final EventChannel<Event> eventChannel;

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The provider is asked again on every call, so the scope's context is whatever it returns
        // at that moment.
        return this.coroutineContextProvider.getCoroutineContext();
    }

    public ForcedUpdateViewModel(CoroutineContextProvider coroutineContextProvider, AppPropertiesStorage appPropertiesStorage) {
        // A null storage fails here with an exception instead of on the first click; the provider
        // is stored without this check.
        Intrinsics.checkNotNullParameter(appPropertiesStorage, "appPropertiesStorage");
        this.appPropertiesStorage = appPropertiesStorage;
        this.coroutineContextProvider = coroutineContextProvider;
        // Gets this view model as its scope, and that scope's context comes from the provider
        // assigned just above.
        this.eventChannel = new EventChannel<>(this);
    }

    /** The update button: the store page, or the error dialog when the app's configuration has no store URL. */
    public final void onUpdateClick() {
        String url = appPropertiesStorage.getStoreUrl();
        // Only null selects the error event; an empty string still produces a store event with an
        // empty URL.
        eventChannel.send(url != null ? new Event.GoToPlayStore(url) : new Event.OpenErrorDialog());
    }

    /**
     * Base type of the events this view model emits; the two classes nested here are its
     * subclasses.
     */
    public static abstract class Event implements ViewEvent {

        public static final class GoToPlayStore extends Event {
            public final String url;

            public GoToPlayStore(String url) {
                this.url = url;
            }

            @Override // java.lang.Object
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof GoToPlayStore)) {
                    return false;
                }
                GoToPlayStore goToPlayStore = (GoToPlayStore) obj;
                if (!Intrinsics.areEqual(this.url, goToPlayStore.url)) {
                    return false;
                }
                return true;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                // Matches equals, but dereferences url; onUpdateClick only builds this event after
                // checking the URL is non-null.
                return this.url.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return "GoToPlayStore(url=" + this.url + ')';
            }
        }

        public static final class OpenErrorDialog extends Event {
            public final ErrorCode errorCode;

            public OpenErrorDialog() {
                // The code is fixed, so all instances compare equal and share one hash.
                this.errorCode = ErrorCode.UNDEFINED_APP_CONFIG;
            }

            @Override // java.lang.Object
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenErrorDialog)) {
                    return false;
                }
                OpenErrorDialog openErrorDialog = (OpenErrorDialog) obj;
                if (!Intrinsics.areEqual(this.errorCode, openErrorDialog.errorCode)) {
                    return false;
                }
                return true;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                return this.errorCode.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return "OpenErrorDialog(errorCode=" + this.errorCode + ")";
            }
        }
    }
}
