/*
 * Supplies the hosting activity's ViewModelStore, so ViewModels fetched through it are shared by
 * the fragments of that activity.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        // Only valid while the fragment is attached; requireActivity throws otherwise.
        return this.$this_activityViewModels.requireActivity().getViewModelStore();
    }
}
