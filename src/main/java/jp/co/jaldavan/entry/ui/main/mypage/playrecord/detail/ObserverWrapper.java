/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, forwarding each changed value to
 * it. Equality and hash follow the wrapped function, so two wrappers around the same function
 * compare equal.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 delegate;

    public ObserverWrapper(Function1 function) {
        this.delegate = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public final void onChanged(Object obj) {
        this.delegate.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an object that is both an Observer and a FunctionAdapter can be equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.delegate, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
