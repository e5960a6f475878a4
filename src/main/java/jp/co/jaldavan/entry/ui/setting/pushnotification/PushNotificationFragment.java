/*
 * Shows the push-notification settings screen and carries out the navigation its view model asks
 * for. onCreateView builds the list adapter first, then inflates the layout and lets
 * BindingInitializer put the view model, adapter, layout manager and title into the binding.
 * onActivityCreated subscribes to the view model's events and takes a first reading of whether the
 * system lets this app post notifications. onResume records a screen view and takes that reading
 * again. analyticsWrapper has to be assigned before the view is created, or onCreateView throws.
 */
package jp.co.jaldavan.entry.ui.setting.pushnotification;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.entry.mobile.core.databinding.PushNotificationBinding;
import analytics.AnalyticsWrapper;
import analyticsevent.AnalyticsEvent;
import analyticsevent.MyPageScreen;
import base.BaseFragment;
import app.entry.mobile.core.ui.setting.pushnotification.list.PushNotificationListAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import jp.co.jaldavan.entry.R;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import base.FragmentBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class PushNotificationFragment extends BaseFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Assigned in onCreateView and read by BindingInitializer, so it is null until onCreateView
     * has run, and BindingInitializer throws UninitializedPropertyAccessException if it runs
     * earlier.
     */
    public PushNotificationListAdapter listAdapter;
    /**
     * Never assigned in this class; onCreateView and onResume both throw
     * UninitializedPropertyAccessException while it is null.
     */
    public AnalyticsWrapper analyticsWrapper;
    /**
     * The view model is created on the first getValue and reused after that. It lives in this
     * fragment's own ViewModelStore, so it outlasts a recreated view.
     */
    public final Lazy viewModelLazy;

    /**
     * Takes the inflated binding as its one argument and always returns Unit, or else throws when
     * listAdapter is still null.
     */
    public final class BindingInitializer extends Lambda<Object> implements Function1<Object, Object> {
        public BindingInitializer() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            PushNotificationBinding pushNotificationBinding = (PushNotificationBinding) obj;
            Intrinsics.checkNotNullParameter(pushNotificationBinding, "binding");
            pushNotificationBinding.setViewModel(PushNotificationFragment.this.getViewModel());
            RecyclerView recyclerView = pushNotificationBinding.recyclerView;
            PushNotificationListAdapter adapter = PushNotificationFragment.this.listAdapter;
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                pushNotificationBinding.setTitle(PushNotificationFragment.this.getString(R.string.mypage_set_notice));
                return Unit.INSTANCE;
            }
            // Reached only when listAdapter is null; this call always throws, so the throw null
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }
    }

    public PushNotificationFragment() {
        PushNotificationFragmentProvider pushNotificationFragmentProvider = new PushNotificationFragmentProvider(this);
        // The store producer resolves to this fragment's own store, and creation extras come from
        // the fragment's defaults. Because the factory producer is null, the fragment's default
        // factory builds the view model.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PushNotificationViewModel.class), new PushNotificationViewModelStoreProvider(pushNotificationFragmentProvider), this::getDefaultViewModelCreationExtras, null);
    }

    public final PushNotificationViewModel getViewModel() {
        return (PushNotificationViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The observer is bound to the view's lifecycle owner. Null values are skipped, and so is
        // any event that equals none of the three singletons checked below.
        getViewModel().events.observeEvent(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object obj) {
                if (obj != null) {
                    PushNotificationViewModel.PushNotificationEvent pushNotificationEvent = (PushNotificationViewModel.PushNotificationEvent) obj;
                    Fragment fragment = PushNotificationFragment.this;
                    if (Intrinsics.areEqual(pushNotificationEvent, PushNotificationViewModel.PushNotificationEvent.NavigateUpEvent.INSTANCE)) {
                        Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
                        NavController controller = NavHostFragment.findNavController(fragment);
                        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                        // Pops one destination off the navigation back stack instead of closing
                        // the activity.
                        controller.navigateUp();
                    } else if (Intrinsics.areEqual(pushNotificationEvent, PushNotificationViewModel.PushNotificationEvent.FinishEvent.INSTANCE)) {
                        fragment.requireActivity().finish();
                    } else if (Intrinsics.areEqual(pushNotificationEvent, PushNotificationViewModel.PushNotificationEvent.OpenAppSettingsEvent.INSTANCE)) {
                        Activity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        // The action string with a "package:" URI built from this app's package
                        // name opens the system page for this one app, where notifications can be
                        // switched back on.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                        fragment.startActivity(intent);
                    }
                }
            }
        });
        // The first reading gives the permission LiveData a value once the view and its observers
        // exist.
        PushNotificationViewModel viewModel = getViewModel();
        NotificationManagerCompat from = NotificationManagerCompat.from(requireContext());
        Intrinsics.checkNotNullExpressionValue(from, "NotificationManagerCompat.from(requireContext())");
        viewModel.checkNotificationPermission(from);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            analyticsWrapper.trackScreen(requireActivity, new AnalyticsEvent.ScreenViewEvent(MyPageScreen.mypage_set_notice));
            // A fresh reading on each resume picks up a change the user made in system settings
            // while away. If both the creation reading and this one are true, the view model's
            // distinct stream passes that value on only once.
            PushNotificationViewModel viewModel = getViewModel();
            NotificationManagerCompat from = NotificationManagerCompat.from(requireContext());
            Intrinsics.checkNotNullExpressionValue(from, "NotificationManagerCompat.from(requireContext())");
            viewModel.checkNotificationPermission(from);
            return;
        }
        // Reached only when analyticsWrapper is null; the screen view is not tracked and the
        // permission is not reread.
        Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The fragment's own inflater is passed to the adapter; the inflater parameter is only
        // checked for null.
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        PushNotificationViewModel viewModel = getViewModel();
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            // The adapter must exist before the inflate below, because BindingInitializer reads
            // listAdapter and throws if it is null.
            this.listAdapter = new PushNotificationListAdapter(layoutInflater, viewLifecycleOwner, viewModel, analyticsWrapper);
            // Inflates the layout through the shared helper and hands the binding to
            // BindingInitializer to finish wiring.
            return FragmentBinding.inflate(this, R.layout.my_page_set_notice_fragment, group, new BindingInitializer());
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
        throw null;
    }
}
