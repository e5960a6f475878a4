/*
 * Wraps one fragment as a no-argument Kotlin function that hands back that same fragment on every
 * invoke, so it can serve as an owner producer.
 */
package jp.co.jaldavan.entry.ui.main.notification.list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
