package jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.hide;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import functions.Function2;

import coroutines.CoroutineScope;
import coroutines.CoroutineStart;
import coroutines.Job;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import core.Unit;

import event.EventChannel;
import event.ViewEvent;

import continuations.Continuation;
import continuations.CoroutineContext;

import flow.Flow;

import scope.ViewModelScopeKt;

/**
 * View model for the hide confirmation dialog; every coroutine helper is forwarded unchanged to
 * the injected launcher, so launch and loading behaviour is decided there.
 */
public final class PlayRecordHideDialogViewModel extends ViewModel implements CoroutineLauncher {

    public final CoroutineLauncher delegate;

    public final EventChannel<PlayRecordHideDialogViewModel.Event> events;

    public PlayRecordHideDialogViewModel(ScopeLauncherImpl delegate) {
        this.delegate = delegate;
        // The event channel is bound to this view model's scope, so events stop being delivered
        // once the view model is cleared.
        this.events = new EventChannel<>(ViewModelScopeKt.viewModelScope(this));
    }

    @Override // launcher.CoroutineLauncher
    public final Job launchOn(x_2 owner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.delegate.launchOn(owner, block);
    }

    @Override // launcher.CoroutineLauncher
    public final Job launchIn(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.delegate.launchIn(scope, context, start, block);
    }

    @Override // launcher.CoroutineLauncher
    public final <T> LiveData<T> toLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        return this.delegate.toLiveData(flow, coroutineScope);
    }

    @Override // launcher.CoroutineLauncher
    public final Job launchWithLoading(CoroutineScope scope, MutableLiveData<Boolean> isLoading, long millis, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.delegate.launchWithLoading(scope, isLoading, millis, context, start, block);
    }

    /**
     * Events the dialog can emit; each subtype is a stateless singleton, so compare them by type
     * or instance rather than by contents.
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
