/*
 * Returns, on every invocation, the same fragment it was constructed with.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final
class FragmentProvider extends Lambda implements Function0 {
    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public
        Object invoke() {
            {
                return fragment;
            }
        }
    /**
     * The fragment is held for the whole lifetime of this provider.
     */
    public final Fragment fragment;
}
