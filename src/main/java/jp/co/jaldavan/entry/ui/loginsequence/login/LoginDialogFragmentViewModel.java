/*
 * Holds the login dialog's view model, which runs coroutines in the context a
 * CoroutineContextProvider supplies and exposes an EventChannel of Action values for the view to
 * observe. There are two actions, Retry and Dismiss, and each is used through one shared instance.
 */
package jp.co.jaldavan.entry.ui.loginsequence.login;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

import coroutine.CoroutineContextProvider;

import event.EventChannel;

import event.ViewEvent;

import kotlin.coroutines.CoroutineContext;

/**
 * ログインダイアログで利用する ViewModelクラス。
 */
public final class LoginDialogFragmentViewModel extends ViewModel implements CoroutineScope {

    /**
     * @param scope 動作させるスコープ
     */
    public LoginDialogFragmentViewModel(CoroutineContextProvider scope) {
        this.scope = scope;
        // The channel is given this view model as its CoroutineScope, so scope is assigned first;
        // getCoroutineContext already works if the channel reads it while being built.
        events = new EventChannel<>(this);
    }

    public final CoroutineContextProvider scope;

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Asks the provider on every call instead of keeping a copy of the context.
        return scope.getCoroutineContext();
    }

    /**
     * Viewに通知するイベントを表すプロパティ。
     *
     * @see Action
     */
    public final EventChannel<Action> events;

    /**
     * Viewに通知するアクション。
     */
    public abstract static class Action implements ViewEvent {

        public static final class Retry extends Action {
            /**
             * Retry carries no data, so it is used only through this single INSTANCE, and Dismiss
             * is used the same way.
             */
            public static final Action.Retry INSTANCE = new Action.Retry();
        }

        public static final class Dismiss extends Action {
            public static final Action.Dismiss INSTANCE = new Action.Dismiss();
        }
    }
}
