/*
 * Holds the animation phase of a GPS check-in loading dialog as a StateFlow of three values,
 * starting at AnimatingLoading. Writers update animationState, while the view collects
 * loadingState, a read-only wrapper over the same flow, so both report the same current phase. The
 * CoroutineLauncher methods null-check their arguments and forward each call unchanged to the
 * injected launcher.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.dialog.loading;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class CheckInGPSLoadingDialogViewModel extends ViewModel implements CoroutineLauncher {

    public final CoroutineLauncher delegate;

    /**
     * Public and mutable so code holding this ViewModel can change the phase. A StateFlow keeps
     * only the latest value and does not re-emit a value equal to the current one. So setting the
     * same phase twice notifies collectors only once.
     */
    public final MutableStateFlow<LoadingState> animationState = StateFlowKt.MutableStateFlow(LoadingState.AnimatingLoading);

    // Read-only view of animationState.
    public final StateFlow<LoadingState> loadingState = FlowKt.asStateFlow(animationState);

    public CheckInGPSLoadingDialogViewModel(
        ScopeLauncherImpl delegate
    ) {
        this.delegate = delegate;
    }

    /**
     * The only three phases. Adding one means every collector of loadingState must handle it, and
     * animationState still starts at AnimatingLoading.
     */
    public enum LoadingState { AnimatingLoading, EndingLoadingAnimation, ShowingGiftDialog }

    @Override
    public final Job launchInLifecycle(LifecycleOwner lifecycleScope, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(lifecycleScope, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        // Nothing happens here beyond the null checks. How block is tied to the owner's lifecycle
        // is decided entirely by the delegate.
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
        // delayMillis and the isLoading flag are passed through unchanged. Any delay or toggling
        // of the flag happens inside the delegate.
        return delegate.launchWithLoading(coroutineScope, isLoading, delayMillis, context, start, block);
    }
}
