/*
 * Returns the wrapped fragment as the owner producer for ViewModelStoreProvider type 1, so a view
 * model created with it lands in that fragment's own store.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public final Object invoke() {
        return this.fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
