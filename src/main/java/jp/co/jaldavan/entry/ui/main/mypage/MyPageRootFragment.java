/*
 * Root fragment of the My Page tab, which holds a nested navigation host. It takes
 * PushTransitionViewModel from the activity scope and observes two streams for each view. Push
 * transitions are consumed, logged to analytics and used to reset the nested stack, and a web URL
 * transition is opened. Push requests open the point detail page.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import analytics.AnalyticsWrapper;
import analyticsevent.PushTransitionEvent;
import push.PushDestination;
import push.PushTransition;
import web.WebOpener;
import base.BaseFragment;

import jp.co.jaldavan.entry.R;

import jp.co.jaldavan.entry.ui.main.PushTransitionViewModel;
import jp.co.jaldavan.entry.ui.main.point.PointDetailFragmentArgs;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import support.binding.ext.ViewBindingHelper;

/**
 * This fragment is a fragment that is Root of MyPage.
 */
public final class MyPageRootFragment extends BaseFragment {
    /**
     * Neither this field nor webOpener is assigned in this class; both must be set before a push
     * transition is observed, or the calls on them throw NullPointerException.
     */
    public AnalyticsWrapper analyticsWrapper;

    public WebOpener webOpener;

    /**
     * The view model is created on the first getValue. Its store and factory come from the host
     * activity, so it is the same instance that any other user of the activity's store receives.
     */
    public final Lazy pushTransitionViewModel =
            new ViewModelLazy(Reflection.getOrCreateKotlinClass(PushTransitionViewModel.class),
                    new FragmentViewModelStoreProvider(this),
                    new FragmentViewModelFactoryProvider(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout needs no binding setup, so the no-op consumer is passed.
        return ViewBindingHelper.inflateBinding(this, R.layout.my_page_root_fragment, container,
                EmptyBindingConsumer.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PushTransitionViewModel viewModel = (PushTransitionViewModel) this.pushTransitionViewModel.getValue();
        // Observing on the view lifecycle drops the observer when the view is destroyed, so a
        // recreated view registers a new observer without duplicates.
        viewModel.myPageTransitions.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object event) {
                if (event != null) {
                    // Setting the value back to null consumes the event. The null that this
                    // observer then receives is skipped by the check, and a later re-observation
                    // does not replay the same transition.
                    PushTransition data = (PushTransition) event;
                    ((PushTransitionViewModel) pushTransitionViewModel.getValue()).myPageTransitions.setValue(null);
                    // 押下されたことをアナリティクスへ。
                    analyticsWrapper.track(new PushTransitionEvent(data.id));
                    // The nested host is looked up by id in the child fragment manager. If it is
                    // absent or is not a NavHostFragment, the stack reset is skipped but a web URL
                    // is still opened.
                    Fragment fragment =
                            getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
                    if (fragment instanceof NavHostFragment) {
                        NavController controller =
                                NavHostFragment.findNavController(fragment);
                        NavDestination destination = controller.getCurrentDestination();
                        // Unwinds the nested stack back to myPageFragment and keeps it, unless it
                        // is already current; a null current destination also triggers the pop.
                        if (destination == null || destination.getId() != R.id.myPageFragment) {
                            controller.popBackStack(R.id.myPageFragment, false);
                        }
                    }
                    // 遷移先、飛ぶ
                    PushDestination action = data.destination;
                    // Only web URL destinations act here; other destination kinds get just the
                    // analytics event and the stack reset.
                    if (action instanceof PushDestination.WebUrlDestination) {
                        webOpener.open(((PushDestination.WebUrlDestination) action).url, null);
                    }
                }
            }
        });
        // A push for the points page opens it above My Page, once.
        viewModel.pushRequests.observe(getViewLifecycleOwner(), event -> {
            if (event instanceof PushTransitionViewModel.Event.PushEvent.ShowMyPagePoint) {
                NavHostFragment.findNavController(getChildFragmentManager().findFragmentById(R.id.nav_host_fragment))
                        .navigate(R.id.pointDetailFragment, new PointDetailFragmentArgs(true).toBundle());
            }
        });
    }
}
