/*
 * Backs a full-screen maintenance screen. It shows a message derived from an error code and lets
 * the user close the screen by emitting a Close event. Unlike the account error screen, closing
 * has no other side effect. The ViewModel is its own coroutine scope, with its context supplied by
 * the injected provider.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen.maintenance;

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

import local.MaintenanceRepository;

import coroutine.CoroutineContextProvider;

import kotlin.jvm.internal.Lambda;

import support.StateFlowsKt;

public final class MaintenanceViewModel extends ViewModel implements CoroutineScope {
    public final MaintenanceRepository maintenanceRepository;
    public final CoroutineContextProvider coroutineContextProvider;
    public final EventChannel<Event> events;
    public final MutableLiveData<ErrorCode> errorCode;
    public final LiveData errorMessage;

    public static final class ErrorCodeMapper extends Lambda implements Function1 {
        public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

        public ErrorCodeMapper() {
            super(1);
        }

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

    public MaintenanceViewModel(MaintenanceRepository maintenanceRepository, CoroutineContextProvider coroutineContextProvider) {
        this.maintenanceRepository = maintenanceRepository;
        this.coroutineContextProvider = coroutineContextProvider;
        // The channel comes from the StateFlowsKt helper, not from a direct constructor call, and
        // is given this ViewModel as its scope after the context provider is set.
        this.events = StateFlowsKt.createEventChannel(this);
        // Empty until set, so errorMessage stays unset until the first code arrives.
        this.errorCode = new MutableLiveData<>();
        // Each code assigned to errorCode is mapped to a message through ErrorCodeMapper while
        // errorMessage is observed.
        this.errorMessage = Transformations.map(this.errorCode, ErrorCodeMapper.INSTANCE);
    }

    public final void onCloseClick() {
        // Only emits Close; the view decides what closing means.
        events.send(Event.Close.INSTANCE);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContextProvider.getCoroutineContext();
    }
}
