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
import app.entry.mobile.core.tracking.analytics.AnalyticsWrapper;
import app.entry.mobile.core.tracking.analytics.event.AnalyticsEvent;
import app.entry.mobile.core.tracking.analytics.event.MyPageScreen;
import app.entry.mobile.core.ui.setting.pushnotification.BaseNotificationFragment;
import app.entry.mobile.core.ui.setting.pushnotification.list.PushNotificationListAdapter;

import b0.d;
import b0.m;
import b0.s.b.l;
import b0.s.c.j;
import b0.s.c.k;
import b0.s.c.v_2;

import com.nintendo.znej.R;

import w.h.b.p;
import w.m.c.o;
import w.p.a0_2;
import w.p.j0;

import y.h.a.f;

/**
 * Settings screen for push notifications. The view model is scoped to this fragment, and the
 * notification permission is re-read on first creation and on every resume.
 */
public final class PushNotificationFragment extends BaseNotificationFragment {
    public static final int DEFAULT_POSITION = 0;
    public PushNotificationListAdapter listAdapter;
    public AnalyticsWrapper analyticsWrapper;
    /**
     * Built in the constructor with this fragment as the store owner. Read it only through
     * getViewModel().
     */
    public final d viewModelLazy;

    public final class BindingInitializer extends k implements l {
        public BindingInitializer() {
            super(1);
        }

        @Override
        public Object k(Object obj) {
            // Order matters: the view model goes on the binding before the list is wired.
            // listAdapter must already be set by onCreateView.
            PushNotificationBinding pushNotificationBinding = (PushNotificationBinding) obj;
            j.e(pushNotificationBinding, "binding");
            pushNotificationBinding.setViewModel(PushNotificationFragment.this.getViewModel());
            RecyclerView recyclerView = pushNotificationBinding.recyclerView;
            PushNotificationListAdapter adapter = PushNotificationFragment.this.listAdapter;
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                pushNotificationBinding.setTitle(PushNotificationFragment.this.getString(R.string.mypage_set_notice));
                return m.a;
            }
            // Reached only when listAdapter is still null. The throw null then raises a
            // NullPointerException.
            j.k("listAdapter");
            throw null;
        }
    }

    public PushNotificationFragment() {
        PushNotificationFragmentProvider pushNotificationFragmentProvider = new PushNotificationFragmentProvider(this);
        this.viewModelLazy = w.m.a.d(this, v_2.a(PushNotificationViewModel.class), new PushNotificationViewModelStoreProvider(pushNotificationFragmentProvider), null);
    }

    public final PushNotificationViewModel getViewModel() {
        return (PushNotificationViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Observed with the view lifecycle owner, so events stop reaching this observer once the
        // view is destroyed. Null values and unlisted event types are ignored.
        getViewModel().events.f(getViewLifecycleOwner(), new j0() {
            @Override
            public void d(Object obj) {
                if (obj != null) {
                    PushNotificationViewModel.PushNotificationEvent pushNotificationEvent = (PushNotificationViewModel.PushNotificationEvent) obj;
                    Fragment fragment = PushNotificationFragment.this;
                    if (j.a(pushNotificationEvent, PushNotificationViewModel.PushNotificationEvent.NavigateUpEvent.INSTANCE)) {
                        j.f(fragment, "$this$findNavController");
                        NavController controller = NavHostFragment.findNavController(fragment);
                        j.b(controller, "NavHostFragment.findNavController(this)");
                        controller.g();
                    } else if (j.a(pushNotificationEvent, PushNotificationViewModel.PushNotificationEvent.FinishEvent.INSTANCE)) {
                        fragment.requireActivity().finish();
                    } else if (j.a(pushNotificationEvent, PushNotificationViewModel.PushNotificationEvent.OpenAppSettingsEvent.INSTANCE)) {
                        Activity activity = fragment.requireActivity();
                        j.d(activity, "requireActivity()");
                        // The "package:" URI opens the system details page for this app's own
                        // package. There the user can change notification access.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
                        fragment.startActivity(intent);
                    }
                }
            }
        });
        // Initial permission read, so the screen has a value before the first resume.
        PushNotificationViewModel viewModel = getViewModel();
        p from = new p(requireContext());
        j.d(from, "NotificationManagerCompat.from(requireContext())");
        viewModel.checkNotificationPermission(from);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            o requireActivity = requireActivity();
            j.d(requireActivity, "requireActivity()");
            analyticsWrapper.trackScreen(requireActivity, new AnalyticsEvent.ScreenViewEvent(MyPageScreen.mypage_set_notice));
            PushNotificationViewModel viewModel = getViewModel();
            // Re-read on every resume, so a change made in the system app settings page is picked
            // up when the user returns.
            p from = new p(requireContext());
            j.d(from, "NotificationManagerCompat.from(requireContext())");
            viewModel.checkNotificationPermission(from);
            return;
        }
        // analyticsWrapper must be assigned before the fragment resumes; otherwise this throws.
        j.k("analyticsWrapper");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        j.e(inflater, "inflater");
        // The fragment's own inflater is used; the inflater parameter is only null-checked.
        LayoutInflater layoutInflater = getLayoutInflater();
        j.d(layoutInflater, "layoutInflater");
        a0_2 viewLifecycleOwner = getViewLifecycleOwner();
        j.d(viewLifecycleOwner, "viewLifecycleOwner");
        PushNotificationViewModel viewModel = getViewModel();
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            this.listAdapter = new PushNotificationListAdapter(layoutInflater, viewLifecycleOwner, viewModel, analyticsWrapper);
            return f.y(this, R.layout.my_page_set_notice_fragment, group, new BindingInitializer());
        }
        j.k("analyticsWrapper");
        throw null;
    }
}
