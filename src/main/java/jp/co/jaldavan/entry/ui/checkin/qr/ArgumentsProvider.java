/*
 * Supplies a fragment's argument Bundle when invoked, throwing an IllegalStateException that names
 * the fragment if it has no arguments.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final
class ArgumentsProvider extends Lambda implements Function0 {
    /**
     * Keeps the fragment and reads its arguments on every call, so arguments set after
     * construction are still seen.
     */
    public ArgumentsProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public
        Object invoke() {
            {
                Bundle arguments = fragment.getArguments();
                if (arguments != null) return arguments;
                throw new IllegalStateException("Fragment " + fragment + " has null arguments");
            }
        }
    public final Fragment fragment;
}
