/*
 * Holds the state for a GPS check-in map screen: the camera position, a channel of one-shot Action
 * events, and the check-in repository it was built with. The camera position lives in the
 * SavedStateHandle under the key cameraPosition. A value written through that LiveData is kept in
 * the saved state and comes back when the ViewModel is recreated from it. OpenMapApp carries a
 * LatLng and compares by value, while Clear is a shared singleton. The CoroutineLauncher methods
 * null-check their arguments and forward each call unchanged to the injected launcher.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;

import checkin.CheckInRepository;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import event.EventChannel;
import event.ViewEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;


public final class CheckInGPSMapViewModel extends ViewModel implements CoroutineLauncher {
    public final CheckInRepository repository;
    public final EventChannel<Action> actions;
    public final MutableLiveData<CameraPosition> cameraPosition;

    public final CoroutineLauncher delegate;

    public CheckInGPSMapViewModel(
        CheckInRepository repository,
        SavedStateHandle savedStateHandle,
        ScopeLauncherImpl delegate
    ) {
        // Only savedStateHandle is checked, because it is dereferenced in this constructor.
        // repository and delegate are stored unchecked.
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = repository;
        this.delegate = delegate;
        // Bound to viewModelScope, so the channel shares this ViewModel's lifetime.
        this.actions = new EventChannel<>(ViewModelKt.getViewModelScope(this));
        // getLiveData returns a MutableLiveData tied to the handle, so setting its value also
        // updates the handle. Its value is null until a position is first stored, so observers
        // must allow null. Any other code that reads this entry must use the same key.
        this.cameraPosition = savedStateHandle.getLiveData("cameraPosition");
    }

    @Override
    public final Job launchInLifecycle(LifecycleOwner lifecycleScope, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(lifecycleScope, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        // Lifecycle handling for block is decided by the delegate. This override only adds the
        // null checks.
        return delegate.launchInLifecycle(lifecycleScope, block);
    }

    @Override
    public final Job launch(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>"); Intrinsics.checkNotNullParameter(context, "context"); Intrinsics.checkNotNullParameter(start, "start"); Intrinsics.checkNotNullParameter(block, "block");
        return delegate.launch(coroutineScope, context, start, block);
    }

    @Override
    public final <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        return delegate.asLiveData(flow, coroutineScope);
    }

    @Override
    public final Job launchWithLoading(CoroutineScope coroutineScope, MutableLiveData<Boolean> isLoading, long delayMillis, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>"); Intrinsics.checkNotNullParameter(isLoading, "isLoading"); Intrinsics.checkNotNullParameter(context, "context"); Intrinsics.checkNotNullParameter(start, "start"); Intrinsics.checkNotNullParameter(block, "block");
        return delegate.launchWithLoading(coroutineScope, isLoading, delayMillis, context, start, block);
    }

    /** One-shot UI events for the map screen. */
    public abstract static class Action implements ViewEvent {
        /** Opens an external map app at the given position. */
        public static final class OpenMapApp extends Action {
            public final LatLng latLng;

            public OpenMapApp(LatLng latLng) {
                this.latLng = latLng;
            }

            @Override
            public final boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof OpenMapApp)) return false;
                OpenMapApp other = (OpenMapApp) o;
                // Compares positions with LatLng's equals, so two events for the same coordinates
                // are equal. areEqual also counts two null positions as equal.
                if (!Intrinsics.areEqual(latLng, other.latLng)) return false;
                return true;
            }

            @Override
            public final int hashCode() {
                // Delegates to LatLng's hashCode, so events that are equal under equals hash
                // alike.
                return latLng.hashCode();
            }

            @Override
            public final String toString() {
                // The position is rendered through LatLng's own toString.
                return "OpenMapApp(latLng=" + this.latLng + ")";
            }
        }

        public static final class Clear extends Action {
            /**
             * Carries no data, so one shared instance serves every emission, and observers can
             * match it by reference.
             */
            public static final Clear INSTANCE = new Clear();
        }
    }
}
