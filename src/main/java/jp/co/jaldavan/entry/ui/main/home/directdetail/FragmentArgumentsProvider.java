/*
 * Returns the fragment's arguments Bundle to NavArgsLazy, so the navigation arguments are read
 * from it lazily.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;


import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentArgumentsProvider extends Lambda implements Function0 {
    public final Fragment $this_navArgs;

    public FragmentArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.$this_navArgs;
        Bundle arguments = fragment.getArguments();
        // A null Bundle means the fragment was created without arguments; failing here stops
        // argument parsing with a message that names the fragment.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
