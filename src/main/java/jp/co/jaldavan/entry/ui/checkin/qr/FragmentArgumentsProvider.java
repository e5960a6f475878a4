/*
 * Supplies a fragment's arguments Bundle on demand; NavArgsLazy calls it to build
 * ChildAccountListFragmentArgs.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public Object invoke() {
        Bundle arguments = this.fragment.getArguments();
        // A missing Bundle causes an IllegalStateException that names the fragment, so argument
        // parsing never receives null.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
        } else {
            return arguments;
        }
    }

    public FragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
