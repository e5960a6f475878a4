/*
 * Returns the wrapped fragment so it can act as the ViewModelStoreOwner for ViewModelStoreProducer
 * id 1.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.history;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The same fragment instance on every call; nothing is created.
        return this.fragment;
    }
}
