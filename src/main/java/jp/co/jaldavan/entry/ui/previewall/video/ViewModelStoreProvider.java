/*
 * Zero-argument function that, when invoked, passes the held fragment and a descriptive text to
 * d.i and returns that result as an untyped Object.
 */
package jp.co.jaldavan.entry.ui.previewall.video;

import androidx.activity.result.d;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return d.i(this.fragment, "requireActivity().viewModelStore");
    }
}
