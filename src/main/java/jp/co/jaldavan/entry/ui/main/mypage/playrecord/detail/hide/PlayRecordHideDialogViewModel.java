/*
 * Backs a dialog that can report one of two outcomes: the view model exposes Cancel and Confirm as
 * shared singleton events on an event channel bound to its own coroutine scope. It satisfies
 * CoroutineLauncher by forwarding each of its four methods unchanged to the launcher passed into
 * the constructor, so when and how coroutines run, and how a loading flag is toggled, is decided
 * entirely by that launcher.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.hide;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import kotlin.Unit;

import event.EventChannel;
import event.ViewEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.Flow;

import androidx.lifecycle.ViewModelKt;

public final class PlayRecordHideDialogViewModel extends ViewModel implements CoroutineLauncher {

    /**
     * Receives every CoroutineLauncher call; the overrides add no logic of their own, so changing
     * coroutine behaviour means changing the injected launcher.
     */
    public final CoroutineLauncher delegate;

    public final EventChannel<PlayRecordHideDialogViewModel.Event> events;

    public PlayRecordHideDialogViewModel(ScopeLauncherImpl delegate) {
        this.delegate = delegate;
        // Bound to viewModelScope, which is cancelled when the view model is cleared, so the
        // channel's scope ends with this view model.
        this.events = new EventChannel<>(ViewModelKt.getViewModelScope(this));
    }

    @Override // launcher.CoroutineLauncher
    public final Job launchInLifecycle(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.delegate.launchInLifecycle(owner, block);
    }

    @Override // launcher.CoroutineLauncher
    public final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.delegate.launch(scope, context, start, block);
    }

    @Override // launcher.CoroutineLauncher
    public final <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        return this.delegate.asLiveData(flow, coroutineScope);
    }

    /**
     * isLoading, millis, context and start are passed through exactly as given; what they do is
     * defined by the delegate.
     */
    @Override // launcher.CoroutineLauncher
    public final Job launchWithLoading(CoroutineScope scope, MutableLiveData<Boolean> isLoading, long millis, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.delegate.launchWithLoading(scope, isLoading, millis, context, start, block);
    }

    /**
     * Each subclass carries no data and exposes one shared instance, so senders use
     * Cancel.instance or Confirm.instance.
     */
    public abstract static class Event implements ViewEvent {

        public static final class Cancel extends PlayRecordHideDialogViewModel.Event {

            public static final PlayRecordHideDialogViewModel.Event.Cancel instance = new PlayRecordHideDialogViewModel.Event.Cancel();
        }

        public static final class Confirm extends PlayRecordHideDialogViewModel.Event {

            public static final PlayRecordHideDialogViewModel.Event.Confirm instance = new PlayRecordHideDialogViewModel.Event.Confirm();
        }

    }
}
