/*
 * Reacts to events from the QR check-in screen by navigating from the CheckInFragment held in
 * owner, which must be that fragment. The type chosen at construction selects the handler. Type 1
 * handles MainActivityViewModel events and returns to my page. Type 0 handles CheckInViewModel
 * events by opening check-in info, popping back or opening the children screen.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import jp.co.jaldavan.entry.R;

import jp.co.jaldavan.entry.ui.checkin.data.Children;
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import kotlin.jvm.internal.Intrinsics;

import shared.app.main.module.ui.checkin.qr.ChildrenDirections;

import helpers.view.binding.ViewBindingHelper;

/**
 * チェックイン画面のイベントを処理するObserver.
 */
public final
class CheckInObserver<T> implements Observer<T> {
    /**
     * Only 0 and 1 are handled; any other value makes onChanged throw a NullPointerException.
     */
    public final int type;
    public final Object owner;
    public
    CheckInObserver(int type, final Object owner) {
        this.type = type;
        this.owner = owner;
    }
    @Override
    public final
    void onChanged(final T it) {
        switch (type) {
            case 1:
            {
                // Only BackToMyPage is acted on; null and other events are ignored.
                if (it != null && ((MainActivityViewModel.Event)it instanceof MainActivityViewModel.Event.BackToMyPage)) {
                    // Pops back to myPageFragment without removing it (inclusive is false), so my
                    // page ends up on top.
                    NavHostFragment.findNavController((CheckInFragment) this.owner).popBackStack(R.id.myPageFragment, false);
                }
                return;
            }
            case 0:
            {
                if (it == null) return;
                final CheckInViewModel.Event event = ((CheckInViewModel.Event)it);
                final CheckInFragment fragment = ((CheckInFragment)this.owner);
                NavController navController;
                NavDirections directions;
                // A Refresh event opens the check-in info destination through the openCheckInInfo
                // action.
                if (Intrinsics.areEqual(event, CheckInViewModel.Event.Refresh.INSTANCE)) {
                    Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                    navController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                    directions = new ActionOnlyNavDirections(R.id.openCheckInInfo);
                } else {
                    // Back and Retry both just pop the current destination and return before the
                    // shared navigate call.
                    if (Intrinsics.areEqual(event, CheckInViewModel.Event.Back.INSTANCE) || Intrinsics.areEqual(event, CheckInViewModel.Event.Retry.INSTANCE)) {
                        Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                        NavController backController = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkExpressionValueIsNotNull(backController, "NavHostFragment.findNavController(this)");
                        backController.popBackStack();
                        return;
                    }
                    // Any event other than Refresh, Back, Retry or Close is ignored.
                    if (!Intrinsics.areEqual(event, CheckInViewModel.Event.Close.INSTANCE)) return;
                    // Close needs the children already loaded in the view model; if that value is
                    // null, an IllegalArgumentException is thrown instead of navigating.
                    Object children = fragment.getViewModel().getChildren().getValue();
                    if (children == null) {
                        throw new IllegalArgumentException("Required value was null.".toString());
                    }
                    Children children2 = ((Children)children);
                    Intrinsics.checkNotNullParameter(children2, "children");
                    ChildrenDirections action = new ChildrenDirections(children2);
                    Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
                    navController = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
                    directions = action;
                }
                // Refresh and Close both reach this point with their own controller and
                // directions.
                ViewBindingHelper.navigate(navController, directions);
                return;
            }
            default:
                throw null;
        }
    }
}
