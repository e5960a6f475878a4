/*
 * Holds state for the GPS check-in loading dialog in two public MutableStateFlows that other code
 * writes: loadingState, which starts as null and can be set to LoadingState.InProgress or
 * LoadingState.Done, and isAnimationReady, which starts false. The constructor hands both flows
 * and a DoneAnimationEvent to g. It then turns the result into the startDoneAnimationEvent
 * LiveData through this class's own asLiveData. Every LaunchSafe method here forwards unchanged to
 * the injected launchSafe, so that field has to be assigned before the constructor builds the
 * LiveData.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.top.dialog.loading;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import shared.app.main.module.util.coroutine.LaunchSafe;

import t.a.e2.g;

import w.p.v_2;

/**
 * GPS チェックイン・ローディング画面のViewModel.
 */
public
final class CheckInGPSLoadingDialogViewModel extends ViewModel implements LaunchSafe {
    public CheckInGPSLoadingDialogViewModel(final LaunchSafe launchSafe) {
        Intrinsics.e(launchSafe, "launchSafe");
        // launchSafe is stored before anything else because asLiveData, called at the end of this
        // constructor, forwards to it; if it were still null there, that call would throw a
        // NullPointerException.
        this.launchSafe = launchSafe;
        // Null means no loading state has been reported yet; DoneAnimationEvent gives false for it
        // just as for InProgress, since only Done.INSTANCE passes its test.
        MutableStateFlow<LoadingState> stateFlow = StateFlowKt.MutableStateFlow(null);
        this.loadingState = stateFlow;
        MutableStateFlow<Boolean> readyFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.isAnimationReady = readyFlow;
        // A new DoneAnimationEvent is created with a null completion; the flows, the event and the
        // scope from w.m.a.k(this) feed asLiveData, and that result goes through w.m.a.e before
        // being stored.
        LiveData data = w.m.a.e(asLiveData(new g(stateFlow, readyFlow, new DoneAnimationEvent(null)), w.m.a.k(this)));
        Intrinsics.b(data, "Transformations.distinctUntilChanged(this)");
        this.startDoneAnimationEvent = data;
    }
    public final MutableStateFlow<LoadingState> loadingState;
    public final MutableStateFlow<Boolean> isAnimationReady;
    /**
     * Loading phases of the dialog, each represented by a stateless subclass with a shared
     * INSTANCE.
     */
    public abstract static
    class LoadingState {
        public LoadingState(DefaultConstructorMarker marker) {
        }
        public LoadingState() {
        }
        public final static
        class InProgress extends LoadingState {
            public final static CheckInGPSLoadingDialogViewModel.LoadingState.InProgress INSTANCE = 
new CheckInGPSLoadingDialogViewModel.LoadingState.InProgress();
            public InProgress() {
                super(null);
            }
        }
        /**
         * This is compared with Intrinsics.areEqual against Done.INSTANCE, and neither Done nor
         * LoadingState defines equals, so only the shared INSTANCE counts as done; a separately
         * constructed Done does not.
         */
        public final static
        class Done extends LoadingState {
            public final static CheckInGPSLoadingDialogViewModel.LoadingState.Done INSTANCE = 
new CheckInGPSLoadingDialogViewModel.LoadingState.Done();
            public Done() {
                super(null);
            }
        }
    }
    /**
     * Built once in the constructor from the two flows and is never reassigned; it carries the
     * Boolean produced by DoneAnimationEvent's test.
     */
    public final LiveData<Boolean> startDoneAnimationEvent;
    public final LaunchSafe launchSafe;
    /**
     * Forwards all four arguments to launchSafe and returns its Job, so the launching behaviour
     * comes entirely from the injected implementation.
     */
    @Override
    public
    Job launch(final CoroutineScope $this$launchSafe, final CoroutineContext context, final CoroutineStart start, final Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.e($this$launchSafe, "$this$launchSafe");
        Intrinsics.e(context, "context");
        Intrinsics.e(start, "start");
        Intrinsics.e(block, "block");
        return launchSafe.launch($this$launchSafe, context, start, block);
    }
    /**
     * Same delegation for lifecycle-bound launches: the receiver and block go to launchSafe
     * unchanged.
     */
    @Override
    public
    Job launchWhenCreated(final v_2 $this$launchWhenCreatedSafe, final Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.e($this$launchWhenCreatedSafe, "$this$launchWhenCreatedSafe");
        Intrinsics.e(block, "block");
        return launchSafe.launchWhenCreated($this$launchWhenCreatedSafe, block);
    }
    /**
     * Delegates the Flow-to-LiveData conversion to launchSafe; the constructor relies on this for
     * startDoneAnimationEvent.
     */
    @Override
    public
    <T> LiveData<T> asLiveData(final Flow<? extends T> $this$asLiveDataSafeIn, final CoroutineScope coroutineScope) {
        Intrinsics.e($this$asLiveDataSafeIn, "$this$asLiveDataSafeIn");
        Intrinsics.e(coroutineScope, "coroutineScope");
        return launchSafe.asLiveData($this$asLiveDataSafeIn, coroutineScope);
    }
}
