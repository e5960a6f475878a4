/*
 * Hosts the store tab's nested navigation and reacts to push-notification transitions shared
 * through an activity-scoped PushTransitionViewModel. The view is inflated with ViewBindingHelper.
 * Once it exists, the fragment observes the transitions LiveData and handles each non-null value
 * in turn: it clears the value, tracks an analytics event, pops the nested nav host back to
 * storeFragment, and opens the destination if it is a web URL. analyticsWrapper must be assigned
 * before any transition arrives, and webOpener before a web destination arrives; otherwise an
 * uninitialized-property exception is thrown.
 */
package jp.co.jaldavan.entry.ui.main.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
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

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import support.binding.ext.ViewBindingHelper;

public final class StoreRootFragment extends BaseFragment {
    /**
     * Needed for every transition; if it is null when one arrives, the handler throws.
     */
    public AnalyticsWrapper analyticsWrapper;
    /**
     * Uses the activity's store through ActivityStoreProvider together with the factory from
     * ActivityViewModelFactoryProvider, so every user of that store shares one
     * PushTransitionViewModel.
     */
    public final Lazy pushTransitionViewModelDelegate;
    /**
     * Only read when a transition's destination is a WebUrlDestination.
     */
    public WebOpener webOpener;

    public StoreRootFragment() {
        final StoreRootFragment storeRootFragment = this;
        ActivityStoreProvider storeProvider = new ActivityStoreProvider(storeRootFragment);
        this.pushTransitionViewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PushTransitionViewModel.class), storeProvider, new ActivityViewModelFactoryProvider(storeRootFragment));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The first read of the lazy delegate creates or fetches the view model, which needs an
        // attached activity.
        LiveData transitions = ((PushTransitionViewModel) this.pushTransitionViewModelDelegate.getValue()).transitions;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        transitions.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(final Object it) {
                if (it != null) {
                    // Casts to PushTransitionData; any other PushTransition subtype would throw
                    // ClassCastException.
                    final PushTransition transitionData = (PushTransition.PushTransitionData) it;
                    final PushTransitionViewModel pushTransitionViewModel = (PushTransitionViewModel) StoreRootFragment.this.pushTransitionViewModelDelegate.getValue();

                    // Setting the value to null marks the transition as consumed, so re-observing
                    // after the view is recreated does not replay it; the null emission this
                    // causes is skipped by the check above.
                    pushTransitionViewModel.transitions.setValue(null);
                    final AnalyticsWrapper analyticsWrapper = StoreRootFragment.this.analyticsWrapper;
                    if (analyticsWrapper != null) {
                        // The event is tracked before any navigation happens.
                        analyticsWrapper.track(new PushTransitionEvent(transitionData.id));
                        final StoreRootFragment storeRootFragment = StoreRootFragment.this;
                        final Fragment fragment = storeRootFragment.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
                        // If the child at nav_host_fragment is missing or not a NavHostFragment,
                        // the back-stack step is skipped but the destination is still handled.
                        final NavHostFragment navHostFragment = (NavHostFragment) (!(fragment instanceof NavHostFragment) ? null : fragment);
                        if (navHostFragment != null) {
                            Intrinsics.checkParameterIsNotNull(navHostFragment, "$this$findNavController");
                            final NavController findNavController = NavHostFragment.findNavController(navHostFragment);
                            Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                            final NavDestination currentDestination = findNavController.getCurrentDestination();
                            // Pops back to storeFragment with inclusive false, so storeFragment
                            // stays on screen; a null current destination also triggers the pop,
                            // and if storeFragment is not on the back stack nothing changes.
                            if (currentDestination == null || currentDestination.getId() != R.id.storeFragment) {
                                findNavController.popBackStack(R.id.storeFragment, false);
                            }
                        }
                        final PushDestination pushDestination = transitionData.destination;
                        // Other destination types get no further handling beyond the pop.
                        if (pushDestination instanceof PushDestination.WebUrlDestination) {
                            final WebOpener webOpener = StoreRootFragment.this.webOpener;
                            if (webOpener != null) {
                                webOpener.open(((PushDestination.WebUrlDestination) pushDestination).url, null);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("webOpener");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
                        throw null;
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates store_root_fragment with NoOpBindingCallback, so nothing extra is done to the
        // binding once it is inflated.
        return ViewBindingHelper.inflateBinding(this, R.layout.store_root_fragment, container, NoOpBindingCallback.INSTANCE);
    }
}
