/*
 * Backs a full-screen service-closed screen that only displays a message. Callers set errorCode,
 * and errorMessage derives the text through ErrorCodeMapper. No events or click handlers are
 * defined, and the coroutine scope takes its context from the injected provider.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen.serviceclose;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

import jp.co.jaldavan.entry.core.error.ErrorCode;

import coroutine.CoroutineContextProvider;

import kotlin.jvm.internal.Lambda;

import support.StateFlowsKt;

public final class ServiceCloseViewModel extends ViewModel implements CoroutineScope {
    public final CoroutineContextProvider coroutineContextProvider;
    /**
     * No initial value; the screen shows no derived message until a code is assigned.
     */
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
            // Delegates the code-to-text conversion to StateFlowsKt.toErrorMessage, and expects an
            // ErrorCode input.
            return StateFlowsKt.toErrorMessage(errorCode);
        }
    }

    public ServiceCloseViewModel(CoroutineContextProvider coroutineContextProvider) {
        this.coroutineContextProvider = coroutineContextProvider;
        this.errorCode = new MutableLiveData<>();
        // The map runs on each new errorCode value while errorMessage has an active observer.
        this.errorMessage = Transformations.map(this.errorCode, ErrorCodeMapper.INSTANCE);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContextProvider.getCoroutineContext();
    }
}
