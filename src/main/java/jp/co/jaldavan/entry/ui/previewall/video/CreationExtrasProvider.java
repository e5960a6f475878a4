/*
 * Zero-argument function that, when invoked, passes the held fragment and a descriptive text to
 * i_2.c and returns that result as an untyped Object, for callers that expect a Function0.
 */
package jp.co.jaldavan.entry.ui.previewall.video;

import androidx.fragment.app.Fragment;

import com.salesforce.marketingcloud.events.i_2;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return i_2.c(this.fragment, "requireActivity().defaultViewModelCreationExtras");
    }
}
