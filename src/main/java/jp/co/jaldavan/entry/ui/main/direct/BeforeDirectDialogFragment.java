/*
 * Shows a cancelable dialog whose layout is bound to navigation arguments. The arguments object is
 * built lazily from the fragment's bundle through ArgumentsProvider the first time the binding
 * asks for it. The dialog is created without a title and with a transparent window, and onStart
 * then stretches that window to fill the screen.
 */
package jp.co.jaldavan.entry.ui.main.direct;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import args.BeforeDirectViewModel;

import androidx.navigation.NavArgsLazy;

import databinding.BeforeDirectDialogBinding;

import kotlin.jvm.functions.Function1;

import jp.co.jaldavan.entry.R;

import listener.ClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import support.binding.ext.ViewBindingHelper;

public final class BeforeDirectDialogFragment extends DialogFragment {
    /**
     * getValue builds the arguments object on first use, so a fragment with no arguments bundle
     * throws at that point rather than at construction.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(BeforeDirectViewModel.class), new ArgumentsProvider(this));

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireContext());
        // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before the dialog's
        // content is set.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Binds the navigation arguments and the click listener once the layout is inflated.
        final class BindingInitializer extends Lambda implements Function1 {
            public BindingInitializer() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                BeforeDirectDialogBinding beforeDirectDialogBinding = (BeforeDirectDialogBinding) o;
                Intrinsics.checkNotNullParameter(beforeDirectDialogBinding, "binding");
                BeforeDirectDialogFragment fragment = BeforeDirectDialogFragment.this;
                // Copies the direct value from the navigation arguments into the binding before
                // the click listener is attached.
                beforeDirectDialogBinding.setDirect(((BeforeDirectViewModel) fragment.viewModel.getValue()).direct);
                beforeDirectDialogBinding.button.setOnClickListener(new ClickListener(7, fragment));
                return Unit.INSTANCE;
            }
        }
        return ViewBindingHelper.inflateBinding(this, R.layout.before_direct_dialog_fragment, viewGroup, new BindingInitializer());
    }

    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the window fills the screen in both directions. This runs
                // after super.onStart, which shows the dialog, so the size is applied to the shown
                // window.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Lets the back key dismiss the dialog.
        setCancelable(true);
    }
}
