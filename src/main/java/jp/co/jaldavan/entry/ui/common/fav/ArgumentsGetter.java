/*
 * Supplies a fragment's arguments bundle to a lazy reader on demand. It fails with an
 * IllegalStateException that names the fragment when the fragment has no arguments, so a missing
 * bundle shows up at first read instead of as a null.
 */
package jp.co.jaldavan.entry.ui.common.fav;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsGetter extends Lambda implements Function0 {
    public final Fragment $this_navArgs;

    public ArgumentsGetter(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle extras = this.$this_navArgs.getArguments();
        if (extras != null) {
            return extras;
        }
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
