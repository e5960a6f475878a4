/*
 * Zero-argument callback that returns the held fragment itself; OpinionFragment wraps it in
 * OwnerViewModelStoreProvider so that the fragment's own store holds its view model.
 */
package jp.co.jaldavan.entry.ui.setting.opinion;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
