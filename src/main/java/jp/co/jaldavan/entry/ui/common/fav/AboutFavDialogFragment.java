/*
 * Full-screen dialog with a transparent window background that shows the about_fav layout and
 * closes from its close button. It is built through newInstance, which stores the given Fav as a
 * JSON string under "fav" in the arguments. Its FavViewModel comes from the parent fragment's
 * store, so it is the parent's instance. The owner is resolved lazily through the getter classes
 * in this package, so the parent is needed only on first access. Nav args are read from the same
 * arguments bundle.
 */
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
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import bindings.AboutFavDialogFragmentBinding;

import jp.co.jaldavan.entry.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import fragments.AboutFavDialogFragmentArgs;
import fragments.BaseDialogFragment;

import jp.co.jaldavan.entry.ui.common.fav.model.Fav;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

public final class AboutFavDialogFragment extends BaseDialogFragment {
    public static final int STABILITY;
    public AnalyticsWrapper analyticsWrapper;
    public final Lazy viewModel;
    public final NavArgsLazy navArgs;

    static {
        STABILITY = 0;
    }

    public static final class Factory {

        public static AboutFavDialogFragment newInstance(Fav fav) {
            AboutFavDialogFragment aboutFavDialogFragment = new AboutFavDialogFragment();
            // A null Fav becomes a null string, so the "fav" key is always present in the bundle,
            // possibly with a null value.
            String favJson = fav != null ? Json.Default.encodeToString(Fav.Companion.serializer(), fav) : null;
            Bundle bundle = new Bundle();
            bundle.putString("fav", favJson);
            aboutFavDialogFragment.setArguments(bundle);
            return aboutFavDialogFragment;
        }
    }

    /**
     * Kotlin-style companion; both its newInstance and the static one delegate to
     * Factory.newInstance.
     */
    public static final Companion Companion = new Companion();

    /** The factory as Kotlin callers name it. */
    public static final class Companion {
        public AboutFavDialogFragment newInstance(Fav fav) {
            return Factory.newInstance(fav);
        }
    }

    public static AboutFavDialogFragment newInstance(Fav fav) {
        return Factory.newInstance(fav);
    }

    public AboutFavDialogFragment() {
        // The owner producer calls requireParentFragment, which throws when there is no parent, so
        // the parent is needed only when viewModel is first used.
        ParentFragmentFunction parentProducer = new ParentFragmentFunction(this);
        // The owner is computed once and shared by the store, extras and factory getters, without
        // synchronisation.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerGetter(parentProducer));
        // Store, creation extras and factory all come from that one owner, so this fragment
        // receives the same FavViewModel as its parent.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavViewModel.class), new ViewModelStoreGetter(owner), new CreationExtrasGetter(owner), new ViewModelFactoryGetter(this, owner));
        // Arguments are read when navArgs is first used; ArgumentsGetter throws if the fragment
        // has none.
        this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(AboutFavDialogFragmentArgs.class), new ArgumentsGetter(this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background only the inflated layout draws; a dialog with
            // no window is returned unstyled.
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
        // Using the view lifecycle owner lets LiveData expressions in the layout update only while
        // the view exists.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Closing only dismisses; no result is passed back.
        View.OnClickListener clickListener = v -> dismiss();
        binding.closeButton.setOnClickListener(clickListener);
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window == null) {
            return;
        }
        // The size is applied after super.onStart; if there is no dialog or no window, the size is
        // left unchanged.
        window.setLayout(-1, -1);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        showContent(true);
    }
}
