package jp.co.jaldavan.entry.ui.main.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.shared.lib.core.push.handling.request.PushTransitionRequest;
import app.shared.lib.core.tracking.analytics.AnalyticsWrapper;
import app.shared.lib.core.tracking.analytics.event.push.PushEvent;
import app.shared.lib.core.ui.screen.main.BaseFragment;

import b0.s.c.v_2;

import com.nintendo.znej.R;

import java.util.Objects;

import jp.co.jaldavan.entry.ui.main.PushTransitionViewModel;

import w.m.a;
import w.p.i0;
import w.p.j0;
import w.t.n;

import y.h.a.f;

/**
 * Hosts the news navigation graph and turns push transition requests from the activity-scoped view
 * model into a jump to the news screen plus a queued transition.
 */
public final class NewsRootFragment extends BaseFragment {
    /**
     * Scoped to the activity's store, so this fragment shares the same PushTransitionViewModel
     * instance as the activity and its other fragments.
     */
    public final b0.d viewModel = a.d(this, v_2.a(PushTransitionViewModel.class), new ActivityStoreSupplier(this), new ActivityFactorySupplier(this));

    public AnalyticsWrapper analyticsWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b0.s.c.j.e(inflater, "inflater");
        return f.y(this, R.layout.news_root_fragment, container, EmptyBindingConfigurer.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        b0.s.c.j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((PushTransitionViewModel) this.viewModel.getValue()).requests.f(getViewLifecycleOwner(), new j0<PushTransitionRequest.Action>() {
            @Override
            public void d(PushTransitionRequest.Action action) {
                PushTransitionRequest.Action action2 = action;
                if (action2 != null) {
                    final PushTransitionRequest.Action action3 = action2;
                    i0<PushTransitionRequest.Action> requests = ((PushTransitionViewModel) NewsRootFragment.this.viewModel.getValue()).requests;
                    // Clears the pending request before acting on it, so a recreated view or a new
                    // observer does not replay the same push a second time.
                    requests.l(null);
                    AnalyticsWrapper wrapper = NewsRootFragment.this.analyticsWrapper;
                    if (wrapper == null) {
                        // An unset analytics wrapper fails here before any navigation happens.
                        b0.s.c.j.k("analyticsWrapper");
                        throw null;
                    }
                    wrapper.track(new PushEvent(action3.eventId));
                    // Looks up the nested host by id; if it is absent or not a NavHostFragment,
                    // navigation is skipped but the transition is still posted below.
                    Fragment child = NewsRootFragment.this.getChildFragmentManager().H(R.id.nav_host_fragment);
                    final NavHostFragment navHostFragment = child instanceof NavHostFragment ? (NavHostFragment) child : null;
                    if (navHostFragment != null) {
                        b0.s.c.j.f(navHostFragment, "$this$findNavController");
                        NavController controller = NavHostFragment.findNavController(navHostFragment);
                        b0.s.c.j.b(controller, "NavHostFragment.findNavController(this)");
                        n current = controller.c();
                        // Pops back to the news screen only when it is not already current,
                        // keeping that destination on the stack (inclusive is false).
                        if (current == null || current.k != R.id.newsFragment) {
                            controller.i(R.id.newsFragment, false);
                        }
                    }
                    PushTransitionViewModel pushTransitionViewModel = (PushTransitionViewModel) NewsRootFragment.this.viewModel.getValue();
                    Objects.requireNonNull(pushTransitionViewModel);
                    b0.s.c.j.e(action3, "request");
                    i0<PushTransitionViewModel.Transition> transitions = pushTransitionViewModel.transitions;
                    // Navigate maps to Detail with the content id, Pop to Back, Close to Root;
                    // each carries the request extras along.
                    PushTransitionViewModel.Transition detail = action3 instanceof PushTransitionRequest.Action.Navigate ? new PushTransitionViewModel.Transition.Detail(action3.contentId, action3.extras) : action3 instanceof PushTransitionRequest.Action.Pop ? new PushTransitionViewModel.Transition.Back(action3.extras) : action3 instanceof PushTransitionRequest.Action.Close ? new PushTransitionViewModel.Transition.Root(action3.extras) : null;
                    // Unknown request kinds produce no transition.
                    if (detail == null) {
                        return;
                    }
                    transitions.l(detail);
                }
            }
        });
    }
}
