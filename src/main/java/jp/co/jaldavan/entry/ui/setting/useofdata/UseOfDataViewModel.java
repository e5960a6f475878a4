/*
 * Backs the use-of-data screen by holding the user's opt-in choice. The choice starts from
 * UseOfDataStorage and is exposed as LiveData. When it changes, the new value is written to
 * storage, to the analytics wrapper and to the crash-report wrapper. Navigation callbacks become
 * UseOfDataEvent values on an EventChannel that runs in this view model's coroutine scope.
 */
package jp.co.jaldavan.entry.ui.setting.useofdata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import analytics.AnalyticsWrapper;
import firebase.FirebaseCrashlyticsWrapper;

import kotlin.coroutines.CoroutineContext;

import event.EventChannel;
import events.NavigationHandler;
import event.ViewEvent;

import kotlin.jvm.internal.Intrinsics;

import coroutine.CoroutineContextProvider;

import storage.UseOfDataStorage;

import kotlinx.coroutines.CoroutineScope;

public final class UseOfDataViewModel extends ViewModel implements NavigationHandler, CoroutineScope {
    public final AnalyticsWrapper firebaseAnalyticsWrapper;
    public final FirebaseCrashlyticsWrapper firebaseCrashlyticsWrapper;
    public final CoroutineContextProvider coroutineScopeOwner;
    public final EventChannel<UseOfDataEvent> events;
    /**
     * Seeded from the stored opt-in flag, so the screen opens showing the saved choice.
     */
    public final MutableLiveData<Boolean> useOfDataAccepted;
    public final UseOfDataStorage useOfDataStorage;

    public static abstract class UseOfDataEvent implements ViewEvent {

        public static final class Close extends UseOfDataEvent {
            public static final Close INSTANCE = new Close();
        }

        public static final class NavigateBack extends UseOfDataEvent {
            public static final NavigateBack INSTANCE = new NavigateBack();
        }
    }

    public UseOfDataViewModel(CoroutineContextProvider coroutineContextProvider, UseOfDataStorage useOfDataStorage, AnalyticsWrapper firebaseAnalyticsWrapper, FirebaseCrashlyticsWrapper firebaseCrashlyticsWrapper) {
        Intrinsics.checkNotNullParameter(useOfDataStorage, "useOfDataStorage");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsWrapper, "firebaseAnalyticsWrapper");
        Intrinsics.checkNotNullParameter(firebaseCrashlyticsWrapper, "firebaseCrashlyticsWrapper");
        this.useOfDataStorage = useOfDataStorage;
        this.firebaseAnalyticsWrapper = firebaseAnalyticsWrapper;
        this.firebaseCrashlyticsWrapper = firebaseCrashlyticsWrapper;
        this.coroutineScopeOwner = coroutineContextProvider;
        // The channel runs with the context that getCoroutineContext returns from the provider.
        this.events = new EventChannel<>(this);
        this.useOfDataAccepted = new MutableLiveData<>(Boolean.valueOf(useOfDataStorage.isOptIn()));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineScopeOwner.getCoroutineContext();
    }

    @Override
    public void onClose() {
        this.events.send(UseOfDataEvent.Close.INSTANCE);
    }

    @Override
    public void onBack() {
        this.events.send(UseOfDataEvent.NavigateBack.INSTANCE);
    }

    /** The user changed the choice: it is kept, and analytics and crash reports follow it. */
    public final void onUseOfDataChanged(boolean accepted) {
        // Storage is written first and the LiveData last, so the UI shows the new choice only
        // after storage and both collectors have been set.
        this.useOfDataStorage.setOptIn(accepted);
        this.firebaseAnalyticsWrapper.setCollectionEnabled(accepted);
        this.firebaseCrashlyticsWrapper.setCollectionEnabled(accepted);
        this.useOfDataAccepted.setValue(Boolean.valueOf(accepted));
    }
}
