package jp.co.jaldavan.entry.ui.common.fav;

import analytics.AnalyticsWrapper;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.c1_2;

import bindings.AboutFavDialogFragmentBinding;

import com.nintendo.znej.R;

import core.Lazy;

import fragments.AboutFavDialogFragmentArgs;
import fragments.BaseDialogFragment;

import jp.co.jaldavan.entry.ui.common.fav.model.Fav;

import listeners.ViewClickListener;

import navigation.NavArgsLazy;

import runtime.Intrinsics;
import runtime.Reflection;

import serialization.JsonFormat;

import shared.StateFlowsKt;

/**
 * Dialog explaining favourites; its view model is shared with the parent fragment.
 */
public final class AboutFavDialogFragment extends BaseDialogFragment {
    public static final int STABILITY;
    public AnalyticsWrapper analyticsWrapper;
    public final c1_2 viewModel;
    public final NavArgsLazy navArgs;

    static {
        STABILITY = 0;
    }

    public static final class Factory {

        public static AboutFavDialogFragment newInstance(Fav fav) {
            AboutFavDialogFragment aboutFavDialogFragment = new AboutFavDialogFragment();
            // A null fav is stored as a null string; otherwise the fav is stored as JSON under the
            // "fav" key.
            String favJson = fav != null ? JsonFormat.DEFAULT.encodeToString(Fav.Companion.serializer(), fav) : null;
            Bundle bundle = new Bundle();
            bundle.putString("fav", favJson);
            aboutFavDialogFragment.setArguments(bundle);
            return aboutFavDialogFragment;
        }
    }

    public AboutFavDialogFragment() {
        ParentFragmentFunction parentProducer = new ParentFragmentFunction(this);
        // The owner is resolved lazily, so the parent fragment is only needed when the view model
        // is first accessed.
        Lazy owner = StateFlowsKt.lazy(3, new ViewModelStoreOwnerGetter(parentProducer));
        // Store, creation extras and factory all come from the parent fragment, so this dialog and
        // its parent get the same FavViewModel instance.
        this.viewModel = StateFlowsKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavViewModel.class), new ViewModelStoreGetter(owner), new CreationExtrasGetter(owner), new ViewModelFactoryGetter(this, owner));
        // Arguments are read only on first access; a missing bundle throws there.
        this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(AboutFavDialogFragmentArgs.class), new ArgumentsGetter(this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireContext());
        // Feature 1 removes the title bar.
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            // Transparent background so only the layout's own content is drawn.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.about_fav_dialog_fragment, viewGroup, false, null);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(inflater, R.layo…agment, container, false)");
        AboutFavDialogFragmentBinding binding = (AboutFavDialogFragmentBinding) viewDataBinding;
        binding.setLifecycleOwner(getViewLifecycleOwner());
        ViewClickListener clickListener = new ViewClickListener(5, this);
        binding.closeButton.setOnClickListener(clickListener);
        return binding.mRoot;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.mDialog;
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        // -1 is MATCH_PARENT: the window must be resized after onStart, once the dialog window
        // exists.
        window.setLayout(-1, -1);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Content is shown straight away because nothing is loaded before display.
        showContent(true);
    }
}
