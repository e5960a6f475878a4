/*
 * Backs a full-screen account error screen. It turns an error code into a message for display.
 * When the user closes the screen, it logs the account out and emits a one-off Close event for the
 * view to act on. The ViewModel is its own coroutine scope, with its context supplied by the
 * injected provider.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import event.EventChannel;
import event.ViewEvent;

import kotlin.jvm.functions.Function1;

import jp.co.jaldavan.entry.core.error.ErrorCode;

import logout.LogoutRepository;

import coroutine.CoroutineContextProvider;

import kotlin.jvm.internal.Lambda;

import support.StateFlowsKt;

public final class AccountErrorViewModel extends ViewModel implements CoroutineScope {
    public final LogoutRepository logoutRepository;
    public final CoroutineContextProvider coroutineContextProvider;
    /**
     * Created after coroutineContextProvider is assigned, so the scope handed to the channel can
     * already report its context.
     */
    public final EventChannel<Event> events;
    /**
     * Holds no value at first, so errorMessage emits nothing until a caller sets a code.
     */
    public final MutableLiveData<ErrorCode> errorCode;
    public final LiveData errorMessage;

    public static final class ErrorCodeMapper extends Lambda implements Function1 {
        public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

        public ErrorCodeMapper() {
            super(1);
        }

        /**
         * Casts the mapped value to ErrorCode, so the source LiveData must only ever carry
         * ErrorCode values.
         */
        @Override
        public final Object invoke(Object obj) {
            ErrorCode errorCode = (ErrorCode) obj;
            return StateFlowsKt.toErrorMessage(errorCode);
        }
    }

    public abstract static class Event implements ViewEvent {

        public static final class Close extends Event {
            public static final Close INSTANCE = new Close();
        }
    }

    public AccountErrorViewModel(LogoutRepository logoutRepository, CoroutineContextProvider coroutineContextProvider) {
        this.logoutRepository = logoutRepository;
        this.coroutineContextProvider = coroutineContextProvider;
        this.events = new EventChannel<>(this);
        this.errorCode = new MutableLiveData<>();
        // errorMessage follows errorCode: each new code is passed through ErrorCodeMapper while
        // errorMessage has an active observer.
        this.errorMessage = Transformations.map(this.errorCode, ErrorCodeMapper.INSTANCE);
    }

    /** Closing: the account is logged out. */
    public final void onCloseClick() {
        // Logout is requested before Close is sent, so the view acts on Close only after logout
        // has been called.
        logoutRepository.logout();
        events.send(Event.Close.INSTANCE);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContextProvider.getCoroutineContext();
    }
}
