/*
 * Function reference that returns the parent fragment of the AboutFavDialogFragment it was built
 * with, through requireParentFragment, which throws when there is no parent. It serves as the
 * producer of the ViewModel owner.
 */
package jp.co.jaldavan.entry.ui.common.fav;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ParentFragmentFunction extends FunctionReferenceImpl implements Function0 {
    public ParentFragmentFunction(Object obj) {
        super(0, obj, AboutFavDialogFragment.class, "requireParentFragment", "requireParentFragment()Landroidx/fragment/app/Fragment;", 0);
    }

    @Override
    public final Object invoke() {
        return ((AboutFavDialogFragment) this.receiver).requireParentFragment();
    }
}
