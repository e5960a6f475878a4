/*
 * A no-argument function that always returns the fragment it was built with.
 * PushNotificationViewModelStoreProvider calls it to get the owner whose ViewModelStore holds the
 * view model.
 */
package jp.co.jaldavan.entry.ui.setting.pushnotification;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushNotificationFragmentProvider extends Lambda<Object> implements Function0<Object> {
    public final Fragment fragment;

    public PushNotificationFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
