/*
 * Returns the hosting activity's default ViewModel factory, alongside ViewModelStoreProvider and
 * CreationExtrasProvider, for the activity-scoped view model; throws when detached.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.fragment.app.Fragment;


import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
