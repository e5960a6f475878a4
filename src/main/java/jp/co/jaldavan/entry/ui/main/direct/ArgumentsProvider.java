/*
 * Acts as a no-argument function that returns a fragment's arguments bundle on demand, throwing
 * instead of returning null.
 */
package jp.co.jaldavan.entry.ui.main.direct;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment2) {
        super(0);
        fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        Fragment fragment2 = fragment;
        // The bundle is read at each call rather than at construction, so it must be set before
        // the first invoke. If it is missing, an IllegalStateException naming the fragment is
        // thrown.
        Bundle arguments = fragment2.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment2 + " has null arguments");
    }
}
