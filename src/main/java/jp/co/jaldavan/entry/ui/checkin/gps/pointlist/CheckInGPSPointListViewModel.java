/*
 * Drives a paged list of check-in GPS points. The state object is built by a factory with this
 * ViewModel as its StateListener. onRefresh reads that state's current UI state, moves it to the
 * next state and calls loadPoints or loadPage. Each of those starts a LoadPageBlock in
 * viewModelScope and hands its completion to a LoadCompletionHandler. The state's uiState and
 * isLoading flows reach the screen as LiveData, and back, map and session-ended navigation go out
 * as one-shot Events on eventChannel.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.pointlist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import checkin.CheckInRepository;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import event.EventChannel;
import event.ViewEvent;
import event.ViewEventSource;

import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPoint;
import jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import listener.CheckInGPSPointSelectionListener;
import listener.InSessionEventListener;

import loader.LoadCompletionHandler;
import loader.LoadPageBlock;

import session.InSessionEvent;

import androidx.lifecycle.ViewModelKt;

/**
 * Each CoroutineLauncher method is implemented by forwarding to coroutineLauncher, so the
 * ViewModel's own calls to launch and asLiveData go through the injected launcher.
 */
public final class CheckInGPSPointListViewModel extends ViewModel implements ViewEventSource, CheckInGPSPointListState.StateListener, CheckInGPSPointSelectionListener, InSessionEventListener, CoroutineLauncher {

    public final CheckInRepository checkInRepository;

    /**
     * Scoped to viewModelScope; the screen receives the Event values that the listener callbacks
     * send here.
     */
    public final EventChannel<Event> eventChannel;

    /**
     * Shared with onRefresh, which reads and writes its uiState, listener and page fields directly
     * rather than through methods.
     */
    public final CheckInGPSPointListState state;

    public final CoroutineLauncher coroutineLauncher;

    /**
     * Both LiveData fields are converted from the state's flows in viewModelScope by the injected
     * launcher.
     */
    public final LiveData<CheckInGPSPointListUiState> uiState;

    public final LiveData<Boolean> isLoading;

    public UserLocationStatus.Located userLocation;

    public String text;
    /** The event whose points are listed (set by the screen from its arguments). */
    public InSessionEvent inSessionEvent;

    public abstract static class Event implements ViewEvent {

        /**
         * Sent for any in-session event; the event itself is not inspected.
         */
        public static final class InSessionEnded extends Event {
            public static final InSessionEnded INSTANCE = new InSessionEnded();

            private InSessionEnded() { }
        }

        public static final class OpenMap extends Event {

            public final CheckInGPSPoint checkInGPSPoint;

            public OpenMap(CheckInGPSPoint checkInGPSPoint) {
                this.checkInGPSPoint = checkInGPSPoint;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenMap)) {
                    return false;
                }
                // Equality compares only the point, and hashCode below uses the same single field,
                // so equal events always hash alike.
                return Intrinsics.areEqual(this.checkInGPSPoint, ((OpenMap) obj).checkInGPSPoint);
            }

            @Override // java.lang.Object
            public int hashCode() {
                return this.checkInGPSPoint.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "OpenMap(checkInGPSPoint=" + this.checkInGPSPoint + ')';
            }
        }

        public static final class Back extends Event {
            public static final Back INSTANCE = new Back();

            private Back() { }
        }
    }

    @Override // coroutine.CoroutineLauncher
    public Job launchInLifecycle(LifecycleOwner lifecycleOwner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.coroutineLauncher.launchInLifecycle(lifecycleOwner, block);
    }

    public CheckInGPSPointListViewModel(CheckInRepository checkInRepository, CheckInGPSPointListState.StateFactory stateFactory, ScopeLauncherImpl scopeLauncherImpl) {
        this.checkInRepository = checkInRepository;
        this.eventChannel = new EventChannel<>(ViewModelKt.getViewModelScope(this));
        // Created before the asLiveData calls below, which read state.uiState and state.isLoading.
        this.state = stateFactory.create(this);
        // Must be assigned before the asLiveData calls, since asLiveData forwards to this field;
        // moving those calls above this line would dereference a null launcher.
        this.coroutineLauncher = scopeLauncherImpl;
        this.uiState = asLiveData(this.state.uiState, ViewModelKt.getViewModelScope(this));
        this.isLoading = asLiveData(this.state.isLoading, ViewModelKt.getViewModelScope(this));
        this.text = "";
    }

    @Override // listener.InSessionEventListener
    public void onInSessionEvent(InSessionEvent inSessionEvent) {
        // The argument is ignored; the method only emits the InSessionEnded singleton.
        this.eventChannel.send(Event.InSessionEnded.INSTANCE);
    }

    @Override // jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListState.StateListener
    public void onBack() {
        this.eventChannel.send(Event.Back.INSTANCE);
    }

    @Override // jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListState.StateListener
    public void loadPoints() {
        // Requests page 1 through a LoadPageBlock bound to this ViewModel; the
        // LoadCompletionHandler is attached to the returned Job, so it runs however the job ends,
        // including by cancellation.
        launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPageBlock(this, 1, null)).invokeOnCompletion(new LoadCompletionHandler(this));
    }

    @Override // jp.co.jaldavan.entry.ui.checkin.gps.pointlist.CheckInGPSPointListState.StateListener
    public void loadPage(int page) {
        // Same launch as loadPoints but for the given page number, which onRefresh takes from
        // state.page.
        launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPageBlock(this, page, null)).invokeOnCompletion(new LoadCompletionHandler(this));
    }

    // Starts the first load, retries after an error, or loads the next page of a loaded list.
    public final void onRefresh() {
        CheckInGPSPointListState checkInGPSPointListState = this.state;
        CheckInGPSPointListUiState value = (CheckInGPSPointListUiState) checkInGPSPointListState.uiState.getValue();
        CheckInGPSPointListState.StateListener listener = checkInGPSPointListState.listener;
        CheckInGPSPointListUiState next;
        // Initial becomes Loading and Error becomes Retrying; both reset page to 1 and reload from
        // the start.
        if (Intrinsics.areEqual(value, CheckInGPSPointListUiState.Initial.INSTANCE)) {
            next = CheckInGPSPointListUiState.Loading.INSTANCE;
        } else if (Intrinsics.areEqual(value, CheckInGPSPointListUiState.Error.INSTANCE)) {
            next = CheckInGPSPointListUiState.Retrying.INSTANCE;
        } else {
            // A loaded list switches to LoadingMore and requests state.page exactly as stored,
            // since page is not advanced here.
            if (value instanceof CheckInGPSPointListUiState.LoadedWithMore || value instanceof CheckInGPSPointListUiState.Loaded) {
                checkInGPSPointListState.updateUiState(CheckInGPSPointListUiState.LoadingMore.INSTANCE);
                listener.loadPage(checkInGPSPointListState.page);
            }
            // Any other state, such as Loading, Retrying or LoadingMore, returns without a
            // request, so refreshing while a load runs starts no second load.
            return;
        }
        checkInGPSPointListState.updateUiState(next);
        // Reset to match the page 1 that loadPoints requests; for example, refreshing from Error
        // with page 3 sets page to 1 before the fetch.
        checkInGPSPointListState.page = 1;
        listener.loadPoints();
    }

    @Override // listener.CheckInGPSPointSelectionListener
    public void onPointSelected(CheckInGPSPoint checkInGPSPoint, InSessionEvent inSessionEvent) {
        // Only the point is forwarded; the inSessionEvent argument is dropped, and a null one is
        // accepted.
        this.eventChannel.send(new Event.OpenMap(checkInGPSPoint));
    }

    @Override // coroutine.CoroutineLauncher
    public Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.coroutineLauncher.launch(scope, context, start, block);
    }

    @Override // coroutine.CoroutineLauncher
    public <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        return this.coroutineLauncher.asLiveData(flow, coroutineScope);
    }

    @Override // coroutine.CoroutineLauncher
    public Job launchWithLoading(CoroutineScope scope, MutableLiveData<Boolean> isLoading, long delayMillis, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.coroutineLauncher.launchWithLoading(scope, isLoading, delayMillis, context, start, block);
    }

    /**
     * Does nothing for this screen.
     */
    @Override
    public void onViewShown() {
    }
}
