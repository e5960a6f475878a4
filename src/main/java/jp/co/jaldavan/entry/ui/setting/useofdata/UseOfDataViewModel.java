package jp.co.jaldavan.entry.ui.setting.useofdata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import analytics.AnalyticsWrapper;
import analytics.CrashReportWrapper;

import context.TaskContext;

import events.EventChannel;
import events.NavigationHandler;
import events.UiEvent;

import runtime.Checks;

import scope.CoroutineContextProvider;

import storage.UseOfDataStorage;

import tasks.TaskScope;

/**
 * Holds whether the user accepts data use, seeded from storage. Analytics and crash-report
 * wrappers are kept so the choice can be applied to them.
 */
public final class UseOfDataViewModel extends ViewModel implements NavigationHandler, TaskScope {
    public final AnalyticsWrapper firebaseAnalyticsWrapper;
    public final CrashReportWrapper firebaseCrashlyticsWrapper;
    public final CoroutineContextProvider coroutineScopeOwner;
    public final EventChannel<UseOfDataEvent> events;
    public final MutableLiveData<Boolean> useOfDataAccepted;
    public final UseOfDataStorage useOfDataStorage;

    public static abstract class UseOfDataEvent implements UiEvent {

        public static final class Close extends UseOfDataEvent {
            public static final Close INSTANCE = new Close();
        }

        public static final class NavigateBack extends UseOfDataEvent {
            public static final NavigateBack INSTANCE = new NavigateBack();
        }
    }

    public UseOfDataViewModel(CoroutineContextProvider coroutineContextProvider, UseOfDataStorage useOfDataStorage, AnalyticsWrapper firebaseAnalyticsWrapper, CrashReportWrapper firebaseCrashlyticsWrapper) {
        Checks.checkParameter(useOfDataStorage, "useOfDataStorage");
        Checks.checkParameter(firebaseAnalyticsWrapper, "firebaseAnalyticsWrapper");
        Checks.checkParameter(firebaseCrashlyticsWrapper, "firebaseCrashlyticsWrapper");
        this.useOfDataStorage = useOfDataStorage;
        this.firebaseAnalyticsWrapper = firebaseAnalyticsWrapper;
        this.firebaseCrashlyticsWrapper = firebaseCrashlyticsWrapper;
        this.coroutineScopeOwner = coroutineContextProvider;
        this.events = new EventChannel<>(this);
        // The initial value is read once from storage and is not refreshed if storage changes
        // elsewhere.
        this.useOfDataAccepted = new MutableLiveData<>(Boolean.valueOf(useOfDataStorage.isAccepted()));
    }

    @Override
    public TaskContext getTaskContext() {
        return this.coroutineScopeOwner.getTaskContext();
    }

    @Override
    public void onClose() {
        // The activity treats Close and NavigateBack the same way and finishes on either.
        this.events.send(UseOfDataEvent.Close.INSTANCE);
    }

    @Override
    public void onBack() {
        this.events.send(UseOfDataEvent.NavigateBack.INSTANCE);
    }
}
