/*
 * Decides whether the done animation may start: given a loading state and a Boolean, it answers
 * true only when the state is LoadingState.Done.INSTANCE and the Boolean is true. It is a
 * three-argument suspend lambda whose third argument is the continuation, and the loading dialog
 * view model passes a new instance of it to g.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.top.dialog.loading;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import shared.app.main.module.ui.common.CommonUtils;

/**
 * ロード完了かつ準備済みのときtrueを返す.
 */
@DebugMetadata(c = "jp.co.jaldavan.entry.ui.checkin.gps.top.dialog.loading.CheckInGPSLoadingDialogViewModel$startDoneAnimationEvent$1", f = "CheckInGPSLoadingDialogViewModel.kt", l = {}, m = "invokeSuspend")
public final
class DoneAnimationEvent extends SuspendLambda implements Function3 {
    public
    Object state;
    public
    boolean loading;
    public DoneAnimationEvent(final Continuation completion) {
        super(3, completion);
    }
    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        CheckInGPSLoadingDialogViewModel.LoadingState loadingState = (CheckInGPSLoadingDialogViewModel.LoadingState) p1;
        // The second argument is unboxed directly, so a null value throws a NullPointerException.
        boolean isLoading = (Boolean) p2;
        Continuation continuation = (Continuation) p3;
        Intrinsics.e(continuation, "continuation");
        continuation.getContext();
        CommonUtils.throwOnFailure(Unit.INSTANCE);
        // For example, (Done.INSTANCE, true) gives true, while (InProgress.INSTANCE, true),
        // (Done.INSTANCE, false) or a null state give false.
        return Boolean.valueOf(Intrinsics.areEqual(loadingState, CheckInGPSLoadingDialogViewModel.LoadingState.Done.INSTANCE) && isLoading);
    }
    @Override
    public final
    Object invokeSuspend(final Object result) {
        // Applies the same test to the fields state and loading instead of the arguments; with
        // their defaults, null and false, the answer is false.
        CommonUtils.throwOnFailure(result);
        return 
Boolean.valueOf(Intrinsics.areEqual((CheckInGPSLoadingDialogViewModel.LoadingState) state, CheckInGPSLoadingDialogViewModel.LoadingState.Done.INSTANCE) && loading);
    }
}
