package jp.co.jaldavan.entry.ui.error.fullscreen.maintenance;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.j0_2;

import context.CoroutineContext;

import coroutines.CoroutineScope;

import event.EventChannel;
import event.ViewEvent;

import functions.Function1;

import jp.co.jaldavan.entry.core.error.ErrorCode;

import local.MaintenanceRepository;

import provider.CoroutineContextProvider;

import runtime.FunctionBase;

import support.StateFlowsKt;

/**
 * Fullscreen maintenance screen state; it is built the same way as the account error screen, but
 * its event channel comes from a factory call instead of the constructor.
 */
public final class MaintenanceViewModel extends ViewModel implements CoroutineScope {
    public final MaintenanceRepository maintenanceRepository;
    public final CoroutineContextProvider coroutineContextProvider;
    public final EventChannel<Event> events;
    public final j0_2<ErrorCode> errorCode;
    public final i0_2 errorMessage;

    public static final class ErrorCodeMapper extends FunctionBase implements Function1 {
        public static final ErrorCodeMapper INSTANCE = new ErrorCodeMapper();

        public ErrorCodeMapper() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // The cast assumes only ErrorCode values reach this mapper.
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
        this.events = StateFlowsKt.createEventChannel(this);
        this.errorCode = new j0_2<>();
        // errorMessage is derived from errorCode via the mapper; write errorCode and the text
        // follows.
        this.errorMessage = a1_2.b(this.errorCode, ErrorCodeMapper.INSTANCE);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContextProvider.coroutineContext();
    }
}
