/*
 * Holds the state of the check-in record screen for its view: a read-only loading flag backed by a
 * private mutable flow, and an event channel that carries Reload and OpenRecordDetail events. The
 * CoroutineLauncher methods are not implemented here. Each one is forwarded unchanged to the
 * injected launcher, so every launch goes through that object. The event channel is created with
 * the view model scope, so events sent by reload belong to this view model.
 */
package jp.co.jaldavan.entry.ui.checkin.record;

import analytics.AnalyticsWrapper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import event.EventChannel;
import event.ViewEvent;
import event.ViewEventSource;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function2;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import nas.NasRepository;

import source.SourceType;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlowKt;

import tracking.Tracker;
import tracking.TrackerImpl;

public final class CheckInRecordViewModel extends ViewModel implements ViewEventSource, CoroutineLauncher {
    public final AnalyticsWrapper analyticsWrapper;
    /**
     * Receives every CoroutineLauncher call; the constructor stores the ScopeLauncherImpl here.
     */
    public final CoroutineLauncher delegate;
    public final EventChannel<Event> events;
    /**
     * Written only by this view model; loading is a read-only view of the same flow, so both
     * always hold the same value.
     */
    public final MutableStateFlow<Boolean> isLoading;
    public final StateFlow<Boolean> loading;
    public final NasRepository nasRepository;
    public final Tracker tracker;

    public static abstract class Event implements ViewEvent {

        /**
         * Asks the view to open the detail of one record; equality and hash depend only on
         * recordSourceType, so two events for the same source compare equal.
         */
        public static final class OpenRecordDetail extends Event {
            public final SourceType.CheckInSourceType recordSourceType;

            public OpenRecordDetail(SourceType.CheckInSourceType recordSourceType) {
                this.recordSourceType = recordSourceType;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenRecordDetail)) {
                    return false;
                }
                OpenRecordDetail openRecordDetail = (OpenRecordDetail) other;
                return Intrinsics.areEqual(this.recordSourceType, openRecordDetail.recordSourceType);
            }

            @Override
            public final int hashCode() {
                return this.recordSourceType.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenRecordDetail(recordSourceType=" + this.recordSourceType + ')';
            }
        }

        public static final class Reload extends Event {
            /**
             * Reload carries no data, so one shared instance is sent for every reload.
             */
            public static final Reload INSTANCE = new Reload();
        }
    }

    public CheckInRecordViewModel(NasRepository nasRepository, AnalyticsWrapper analyticsWrapper, TrackerImpl tracker, ScopeLauncherImpl scopeLauncherImpl) {
        Intrinsics.checkNotNullParameter(nasRepository, "nasRepository");
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        this.nasRepository = nasRepository;
        this.analyticsWrapper = analyticsWrapper;
        this.tracker = tracker;
        this.delegate = scopeLauncherImpl;
        // Created with the view model scope rather than a scope from the caller, so the channel is
        // tied to this view model.
        this.events = new EventChannel<>(ViewModelKt.getViewModelScope(this));
        // Starts as false: no load is in progress until code sets the mutable flow.
        MutableStateFlow<Boolean> loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isLoading = loadingState;
        this.loading = FlowKt.asStateFlow(loadingState);
    }

    @Override
    public final <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        // The flow is the receiver of the Kotlin extension, which is why its null check names it
        // <this>.
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        return this.delegate.asLiveData(flow, coroutineScope);
    }

    @Override
    public final Job launchWithLoading(CoroutineScope scope, MutableLiveData<Boolean> isLoading, long delayMillis, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(scope, "<this>"); Intrinsics.checkNotNullParameter(isLoading, "isLoading"); Intrinsics.checkNotNullParameter(context, "context"); Intrinsics.checkNotNullParameter(start, "start"); Intrinsics.checkNotNullParameter(block, "block");
        // All arguments pass through unchanged, delayMillis included, so the delay and the loading
        // flag handling are whatever the delegate does.
        return this.delegate.launchWithLoading(scope, isLoading, delayMillis, context, start, block);
    }

    @Override
    public final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(scope, "<this>"); Intrinsics.checkNotNullParameter(context, "context"); Intrinsics.checkNotNullParameter(start, "start"); Intrinsics.checkNotNullParameter(block, "block");
        return this.delegate.launch(scope, context, start, block);
    }

    @Override
    public final Job launchInLifecycle(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(owner, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        // The lifecycle owner is the extension receiver; the block and owner go to the delegate as
        // they are.
        return this.delegate.launchInLifecycle(owner, block);
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void reload() {
        // Sends the shared Reload instance; what a reload does is up to whoever collects the
        // events.
        this.events.send(Event.Reload.INSTANCE);
    }
}
