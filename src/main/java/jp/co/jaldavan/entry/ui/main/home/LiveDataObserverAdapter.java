/*
 * Adapts a LoadingConsumer function into a LiveData Observer so HomeViewModel can add it as a
 * MediatorLiveData source; each changed value is passed straight to the function.
 */
package jp.co.jaldavan.entry.ui.main.home;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import loading.LoadingConsumer;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 consumer;

    public LiveDataObserverAdapter(LoadingConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.consumer;
    }

    @Override
    public final void onChanged(Object value) {
        this.consumer.invoke(value);
    }

    /**
     * Two adapters are equal when their wrapped functions are equal, so wrapping the same consumer
     * twice yields equal observers; hashCode matches this by using the function's hash.
     */
    @Override
    public final boolean equals(Object other) {
        boolean isEqual = false;

        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            Function<?> otherDelegate = ((FunctionAdapter) other).getFunctionDelegate();

            isEqual = Intrinsics.areEqual(this.consumer, otherDelegate);
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        return this.consumer.hashCode();
    }

}
