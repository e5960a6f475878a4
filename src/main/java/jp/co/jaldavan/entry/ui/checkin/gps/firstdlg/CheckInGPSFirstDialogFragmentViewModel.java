/*
 * Backs the first GPS check-in dialog with an event channel carrying Confirmed or Dismissed and a
 * LiveData UI state of Failed, Idle or Loaded that starts at Idle. No coroutine launching is done
 * here: each LaunchSafe method checks its arguments and forwards them unchanged to the LaunchSafe
 * given to the constructor, so launched work behaves as that instance defines.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.firstdlg;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.shared.core.lib.util.coroutine.LaunchSafe;
import event.EventChannel;
import event.ViewEvent;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

public final class CheckInGPSFirstDialogFragmentViewModel extends ViewModel implements LaunchSafe {
    /**
     * Built on viewModelScope, so the channel is tied to this ViewModel's lifetime.
     */
    public final EventChannel<Event> event;
    /**
     * Starting at Idle means an observer receives a state as soon as it subscribes.
     */
    public final MutableLiveData<UiState> uiState;
    public final LaunchSafe launchSafe;
    public int count;

    /**
     * Every event and state subtype is a stateless singleton reached through INSTANCE, so one
     * instance of each exists to compare against.
     */
    public static abstract class Event implements ViewEvent {

        public static final class Confirmed extends Event {
            public static final Confirmed INSTANCE = new Confirmed();

            public Confirmed() {
                super(null);
            }
        }

        public static final class Dismissed extends Event {
            public static final Dismissed INSTANCE = new Dismissed();

            public Dismissed() {
                super(null);
            }
        }

        /**
         * The marker argument is ignored; it only gives the nested subclasses a constructor to
         * call.
         */
        public Event(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public Event() {
        }
    }

    public static abstract class UiState {

        public static final class Failed extends UiState {
            public static final Failed INSTANCE = new Failed();

            public Failed() {
                super(null);
            }
        }

        public static final class Idle extends UiState {
            public static final Idle INSTANCE = new Idle();

            public Idle() {
                super(null);
            }
        }

        public static final class Loaded extends UiState {
            public static final Loaded INSTANCE = new Loaded();

            public Loaded() {
                super(null);
            }
        }

        public UiState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public UiState() {
        }
    }

    public CheckInGPSFirstDialogFragmentViewModel(LaunchSafe launchSafe) {
        // A null launchSafe fails here with an exception naming the parameter, before any field is
        // set.
        Intrinsics.checkNotNullParameter(launchSafe, "launchSafe");
        this.launchSafe = launchSafe;
        this.event = new EventChannel<>(ViewModelKt.getViewModelScope(this));
        this.uiState = new MutableLiveData<>(UiState.Idle.INSTANCE);
        this.count = 0;
    }

    @Override
    public <T> LiveData<T> asLiveDataSafeIn(kotlinx.coroutines.flow.Flow<? extends T> flow, CoroutineScope coroutineScope) {
        // The flow and scope pass straight through; this class adds only the null checks.
        Intrinsics.checkNotNullParameter(flow, "$this$asLiveDataSafeIn");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        return this.launchSafe.asLiveDataSafeIn(flow, coroutineScope);
    }

    @Override
    public Job launchSafe(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(scope, "$this$launchSafe");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        // Scope, context, start and block reach launchSafe unchanged, and the Job it returns is
        // returned as is.
        return this.launchSafe.launchSafe(scope, context, start, block);
    }

    @Override
    public Job launchWhenCreatedSafe(LifecycleCoroutineScope owner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(owner, "$this$launchWhenCreatedSafe");
        Intrinsics.checkNotNullParameter(block, "block");
        // Same delegation for the lifecycle-scoped launch.
        return this.launchSafe.launchWhenCreatedSafe(owner, block);
    }
}
