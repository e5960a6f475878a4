/*
 * Each onChanged value is forwarded to the wrapped Function1, and its result is discarded.
 * Equality and hashCode come from the wrapped function, so two adapters around the same function
 * compare equal and hash alike.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to a LiveData observer.
public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        // The other object must be both an Observer and a FunctionAdapter. For example, a second
        // adapter built around the same function instance is equal, while a plain Observer never
        // is.
        return (other instanceof Observer) &&
                (other instanceof FunctionAdapter) &&
                Intrinsics.areEqual(function, ((FunctionAdapter)other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
