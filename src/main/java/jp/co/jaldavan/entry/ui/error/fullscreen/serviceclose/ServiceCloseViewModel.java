package jp.co.jaldavan.entry.ui.error.fullscreen.serviceclose;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.j0_2;

import context.CoroutineContext;

import coroutines.CoroutineScope;

import functions.Function1;

import jp.co.jaldavan.entry.core.error.ErrorCode;

import provider.CoroutineContextProvider;

import runtime.FunctionBase;

import support.StateFlowsKt;

/**
 * Service close screen; it has no event channel, so it offers no close or retry action, only a
 * message.
 */
public final class ServiceCloseViewModel extends ViewModel implements CoroutineScope {
    public final CoroutineContextProvider coroutineContextProvider;
    public final j0_2<ErrorCode> errorCode;
    public final i0_2 errorMessage;

    public static final class ErrorCodeMapper extends FunctionBase implements Function1 {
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

    public ServiceCloseViewModel(CoroutineContextProvider coroutineContextProvider) {
        this.coroutineContextProvider = coroutineContextProvider;
        this.errorCode = new j0_2<>();
        // errorMessage is derived from errorCode through the mapper.
        this.errorMessage = a1_2.b(this.errorCode, ErrorCodeMapper.INSTANCE);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContextProvider.coroutineContext();
    }
}
