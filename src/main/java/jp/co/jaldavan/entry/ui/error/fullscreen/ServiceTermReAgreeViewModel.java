/*
 * Backs the terms re-agreement screen by turning each user choice into one event on a channel that
 * the activity observes. A tap on the terms or privacy link reads that URL from the app properties
 * storage. A non-null URL becomes a navigation event, and a null URL becomes an error event with a
 * fixed configuration code. Agreeing first records the current terms version in the service term
 * storage and then emits the close event. Disagreeing emits only the dialog event.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen;

import androidx.lifecycle.ViewModel;

import storage.AppPropertiesStorage;
import storage.ServiceTermStorage;

import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldavan.entry.core.error.ErrorCode;

import kotlinx.coroutines.CoroutineScope;

import coroutine.CoroutineContextProvider;

import event.EventChannel;
import event.ViewEvent;

import kotlin.coroutines.CoroutineContext;


/**
 * Acts as its own coroutine scope and hands itself to the event channel.
 */
public final class ServiceTermReAgreeViewModel extends ViewModel implements CoroutineScope {

    /**
     * Written only by onAgreeClick, which stores the terms version read at tap time.
     */
    public final ServiceTermStorage serviceTermStorage;
    public final AppPropertiesStorage appPropertiesStorage;
    public final CoroutineContextProvider coroutineContextProvider;
    /**
     * The event stream the activity observes, built once in the constructor.
     */
    public final EventChannel<Event> eventChannel;

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The provider is asked on each call, so the context is not cached here.
        return this.coroutineContextProvider.getCoroutineContext();
    }

    public ServiceTermReAgreeViewModel(CoroutineContextProvider coroutineContextProvider, ServiceTermStorage serviceTermStorage, AppPropertiesStorage appPropertiesStorage) {
        // Null storages fail here instead of on the first click; the provider is stored without
        // this check.
        Intrinsics.checkNotNullParameter(serviceTermStorage, "serviceTermStorage");
        Intrinsics.checkNotNullParameter(appPropertiesStorage, "appPropertiesStorage");
        this.serviceTermStorage = serviceTermStorage;
        this.appPropertiesStorage = appPropertiesStorage;
        this.coroutineContextProvider = coroutineContextProvider;
        // Assigned last, once the provider behind getCoroutineContext is set.
        this.eventChannel = new EventChannel<>(this);
    }

    /** The terms link: the terms page, or the error dialog when the app's configuration has no URL for it. */
    public final void onTermsOfServiceClick() {
        String url = appPropertiesStorage.getTermsUrl();
        // Only null selects the error event; an empty URL still becomes a navigation event.
        eventChannel.send(url != null ? new Event.GoToTermsOfService(url) : new Event.ShowUrlErrorDialog());
    }

    public final void onPrivacyPolicyClick() {
        String url = appPropertiesStorage.getPrivacyUrl();
        // A null privacy URL gives the same error event, with the same error code, as a null terms
        // URL.
        eventChannel.send(url != null ? new Event.GoToPrivacyPolicy(url) : new Event.ShowUrlErrorDialog());
    }

    /** Agreeing: the terms in force are agreed to, and the screen closes. */
    public final void onAgreeClick() {
        // The version is stored before the close event is emitted, in that order.
        serviceTermStorage.setAgreedVersion(appPropertiesStorage.getTermsVersion());
        eventChannel.send(Event.CloseScreen.instance);
    }

    /** Not agreeing: the dialog tells that the app needs the agreement. */
    public final void onDisagreeClick() {
        eventChannel.send(Event.ShowDialog.instance);
    }

    /**
     * Base type for the five events below; the activity handles each one by its concrete class.
     */
    public static abstract class Event implements ViewEvent {

        public static final class CloseScreen extends Event {
            /**
             * Carries no data, so one shared instance is reused for every close.
             */
            public static final Event.CloseScreen instance = new Event.CloseScreen();
        }

        public static final class GoToPrivacyPolicy extends Event {
            public final String url;

            public GoToPrivacyPolicy(String url) {
                this.url = url;
            }

            @Override // java.lang.Object
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof GoToPrivacyPolicy)) {
                    return false;
                }
                GoToPrivacyPolicy goToPrivacyPolicy = (GoToPrivacyPolicy) obj;
                if (!Intrinsics.areEqual(this.url, goToPrivacyPolicy.url)) {
                    return false;
                }
                return true;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                // Dereferences url; onPrivacyPolicyClick only builds this event after a null
                // check.
                return this.url.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return "GoToPrivacyPolicy(url=" + this.url + ')';
            }
        }

        public static final class GoToTermsOfService extends Event {
            public final String url;

            public GoToTermsOfService(String url) {
                this.url = url;
            }

            @Override // java.lang.Object
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof GoToTermsOfService)) {
                    return false;
                }
                GoToTermsOfService goToTermsOfService = (GoToTermsOfService) obj;
                if (!Intrinsics.areEqual(this.url, goToTermsOfService.url)) {
                    return false;
                }
                return true;
            }

            @Override // java.lang.Object
            public final int hashCode() {
                // Dereferences url; onTermsOfServiceClick only builds this event after a null
                // check.
                return this.url.hashCode();
            }

            @Override // java.lang.Object
            public final String toString() {
                return "GoToTermsOfService(url=" + this.url + ')';
            }
        }

        public static final class ShowDialog extends Event {
            /**
             * A single shared instance, like CloseScreen, because the event carries no data.
             */
            public static final Event.ShowDialog instance = new Event.ShowDialog();
        }

        public static final class ShowUrlErrorDialog extends Event {
            public final ErrorCode errorCode;

            public ShowUrlErrorDialog() {
                // The code is fixed, so all instances are equal and share one hash.
                this.errorCode = ErrorCode.UNDEFINED_APP_CONFIG;
            }

            @Override // java.lang.Object
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ShowUrlErrorDialog)) {
                    return false;
                }
                ShowUrlErrorDialog showUrlErrorDialog = (ShowUrlErrorDialog) obj;
                if (!Intrinsics.areEqual(this.errorCode, showUrlErrorDialog.errorCode)) {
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
                return "ShowUrlErrorDialog(errorCode=" + this.errorCode + ")";
            }
        }
    }
}
