/*
 * Holds the state for a GPS check-in gift-receive dialog: a loading flag, a channel of one-shot
 * dialog actions, and the gift use case and delegate it was built with. Each CoroutineLauncher
 * method checks its arguments for null and then passes the call unchanged to the injected
 * launcher. So the launching behaviour is decided by that launcher, not by this class. The actions
 * channel is created with this ViewModel's viewModelScope, which is cancelled when the ViewModel
 * is cleared.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.dialog.giftreceive;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;


import launcher.CoroutineLauncher;
import common.GiftReceiveDelegate;
import common.GiftReceiveDelegateImpl;
import launcher.ScopeLauncherImpl;

import event.EventChannel;
import event.ViewEvent;

import gift.GiftReceiveUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;


public final class CheckInGPSGiftReceiveDialogViewModel extends ViewModel implements CoroutineLauncher {
    public final GiftReceiveUseCase giftReceiveUseCase;
    public final GiftReceiveDelegate giftReceiveDelegate;
    /**
     * Typed as the interface, so every override below forwards through it. The constructor fills
     * it with the ScopeLauncherImpl it receives.
     */
    public final CoroutineLauncher loadingDelegate;
    public final MutableLiveData<Boolean> isLoading;
    public final EventChannel<Action> actions;

    public CheckInGPSGiftReceiveDialogViewModel(
        GiftReceiveUseCase useCase,
        GiftReceiveDelegateImpl giftReceiveDelegate,
        ScopeLauncherImpl delegate
    ) {
        this.giftReceiveUseCase = useCase;
        this.giftReceiveDelegate = giftReceiveDelegate;
        this.loadingDelegate = delegate;
        // Must be built in the constructor because its scope comes from this instance. It is bound
        // to viewModelScope, so its coroutine work shares the ViewModel's lifetime.
        this.actions = new EventChannel<>(ViewModelKt.getViewModelScope(this));
        // Starts as true, so an observer reads "loading" from the first moment until some code
        // sets the flag to false.
        this.isLoading = new MutableLiveData<>(true);
    }

    @Override
    public final Job launchInLifecycle(LifecycleOwner scope, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        // The receiver argument is null-checked under the name <this>. A null argument throws
        // before anything reaches the delegate.
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        return loadingDelegate.launchInLifecycle(scope, block);
    }

    @Override
    public final Job launch(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>"); Intrinsics.checkNotNullParameter(context, "context"); Intrinsics.checkNotNullParameter(start, "start"); Intrinsics.checkNotNullParameter(block, "block");
        return loadingDelegate.launch(coroutineScope, context, start, block);
    }

    @Override
    public final <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        return loadingDelegate.asLiveData(flow, coroutineScope);
    }

    @Override
    public final Job launchWithLoading(CoroutineScope coroutineScope, MutableLiveData<Boolean> isLoading, long delayMillis, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>"); Intrinsics.checkNotNullParameter(isLoading, "isLoading"); Intrinsics.checkNotNullParameter(context, "context"); Intrinsics.checkNotNullParameter(start, "start"); Intrinsics.checkNotNullParameter(block, "block");
        // The caller chooses which flag to pass as isLoading. Passing this.isLoading lets the
        // delegate drive this dialog's own loading state around block. delayMillis, context and
        // start are forwarded untouched.
        return loadingDelegate.launchWithLoading(coroutineScope, isLoading, delayMillis, context, start, block);
    }

    /**
     * Events sent through actions. Each subtype carries no data and is a singleton, and none
     * overrides equals, so observers match them against INSTANCE by reference.
     */
    public abstract static class Action implements ViewEvent {
        public static final class Confirm extends Action {
            public static final Confirm INSTANCE = new Confirm();
        }

        public static final class Retry extends Action {
            public static final Retry INSTANCE = new Retry();
        }

        public static final class Close extends Action {
            public static final Close INSTANCE = new Close();
        }

        public static final class Dismiss extends Action {
            public static final Dismiss INSTANCE = new Dismiss();
        }
    }
}
