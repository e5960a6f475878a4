/*
 * Supplies the host activity's ViewModelStore, so a ViewModel created through it is shared with
 * the activity and with every fragment reading that store.
 */
package jp.co.jaldavan.entry.ui.main.news.search;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Fails through requireActivity if called before the fragment is attached.
        return fragment.requireActivity().getViewModelStore();
    }
}
