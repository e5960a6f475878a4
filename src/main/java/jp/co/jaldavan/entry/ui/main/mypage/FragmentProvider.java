/*
 * Zero-argument function returning the fragment it was built with, used as the source for the
 * fragment-scoped ViewModelStoreOwner.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
