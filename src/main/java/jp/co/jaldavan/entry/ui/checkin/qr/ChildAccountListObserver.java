/*
 * One Observer class serves two roles, chosen by type, and both cast target to
 * ChildAccountListFragment. Type 0 turns ChildAccountListViewModel events into a confirm dialog, a
 * move to the child detail screen, or a step back. Type 1 watches the main activity's events and
 * returns to My Page.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.navigation.fragment.NavHostFragment;

import app.core.shared.base.ui.checkin.qr.ChildDetailDirections;

import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldavan.entry.R;

import java.util.Objects;

import jp.co.jaldavan.entry.ui.checkin.data.ChildAccountData;
import jp.co.jaldavan.entry.ui.common.dialog.CommonTwoButtonDialogFragment;
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import helpers.view.binding.ViewBindingHelper;

public final class ChildAccountListObserver<T> implements Observer<T> {

    public final int type;

    public final Object target;

    @Override
    public final void onChanged(T t) {
        if (type != 0) {
            if (type != 1) {
                throw null;
            }
            // The false argument pops back to myPageFragment without removing it, so My Page
            // becomes the visible destination; every other activity event is ignored.
            if (t instanceof MainActivityViewModel.Event.BackToMyPage) {
                NavController navController = FragmentKt.findNavController((ChildAccountListFragment) target);
                navController.popBackStack(R.id.myPageFragment, false);
            }
            return;
        }

        // Null values are skipped. A non-null value must be a ChildAccountListEvent, or the cast
        // fails with ClassCastException.
        if (t != null) {
            ChildAccountListViewModel.ChildAccountListEvent event =
                    (ChildAccountListViewModel.ChildAccountListEvent) t;
            ChildAccountListFragment fragment = (ChildAccountListFragment) target;
            int i = ChildAccountListFragment.DEFAULT_INDEX;
            Objects.requireNonNull(fragment);
            if (event instanceof ChildAccountListViewModel.ChildAccountListEvent.OpenConfirmDialog) {
                CommonTwoButtonDialogFragment.Companion companion = CommonTwoButtonDialogFragment.Companion;
                // The nickname is joined directly to the header string with no separator.
                String title = ((ChildAccountListViewModel.ChildAccountListEvent.OpenConfirmDialog) event).child.getNickname()
                        + fragment.getString(R.string.mypage_checkin_dlg_010_header);
                String message = fragment.getString(R.string.mypage_checkin_dlg_010_description);
                String negative = fragment.getString(R.string.cmn_cancel);
                String positive = fragment.getString(R.string.cmn_indicate);
                DialogFragment dialog = companion.newInstance(
                        title,
                        message,
                        negative,
                        positive,
                        ChildAccountListViewModel.class, null);
                // The dialog is added to this fragment's child fragment manager, so it belongs to
                // this fragment rather than to the activity.
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                String tag = CommonTwoButtonDialogFragment.TAG;
                dialog.show(childFragmentManager, tag);
            } else if (event instanceof ChildAccountListViewModel.ChildAccountListEvent.NavigateToChildDetail) {
                // The event carries no data, so the child comes from selectedChild as it stands at
                // this moment; if it was never set, null goes into the directions.
                ChildAccountData childAccount = fragment.getAccountViewModel().selectedChild.getValue();
                ChildDetailDirections navDirections = new ChildDetailDirections(true, childAccount);
                Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                NavController navController = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                ViewBindingHelper.navigate(navController, navDirections);
            } else if (event instanceof ChildAccountListViewModel.ChildAccountListEvent.NavigateBack) {
                Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                NavController navController1 = NavHostFragment.findNavController(fragment);
                Intrinsics.checkExpressionValueIsNotNull(navController1, "NavHostFragment.findNavController(this)");
                // navigateUp moves to the previous destination in the navigation graph.
                navController1.navigateUp();
            }
        }
    }

    public ChildAccountListObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
