package jp.co.jaldavan.entry.ui.common.fav;

import functions.Function0;

import runtime.FunctionReference;

/**
 * Function reference to requireParentFragment on the given dialog; it throws if the dialog has no
 * parent fragment.
 */
public final class ParentFragmentFunction extends FunctionReference implements Function0 {
    public ParentFragmentFunction(Object obj) {
        super(0, obj, AboutFavDialogFragment.class, "requireParentFragment", "requireParentFragment()Landroidx/fragment/app/Fragment;");
    }

    @Override
    public final Object invoke() {
        return ((AboutFavDialogFragment) this.receiver).requireParentFragment();
    }
}
