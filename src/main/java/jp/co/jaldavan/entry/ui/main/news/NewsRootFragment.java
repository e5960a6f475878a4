/*
 * Hosts the news tab's nested navigation and turns push-notification requests into news
 * transitions. A PushTransitionViewModel kept in the host activity's store carries the requests.
 * Each non-null request is first cleared so it is handled once, then logged to analytics. The
 * nested navigation is then popped back to the news screen, and a matching transition is posted to
 * the view model's newsTransitions.
 */
package jp.co.jaldavan.entry.ui.main.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import push.PushTransitionRequest;
import analytics.AnalyticsWrapper;
import analyticsevent.PushTransitionEvent;
import base.BaseFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import jp.co.jaldavan.entry.R;

import java.util.Objects;

import jp.co.jaldavan.entry.ui.main.PushTransitionViewModel;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavDestination;

import support.binding.ext.ViewBindingHelper;

public final class NewsRootFragment extends BaseFragment {
    /**
     * Built from the activity's store and factory, so the PushTransitionViewModel is owned by the
     * activity rather than this fragment; it is resolved on first getValue, which needs the
     * fragment to be attached.
     */
    public final kotlin.Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PushTransitionViewModel.class), new ActivityStoreSupplier(this), new ActivityFactorySupplier(this));

    /**
     * Must be assigned before a push request is delivered; if it is still null then, an
     * uninitialized-property exception is thrown.
     */
    public AnalyticsWrapper analyticsWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates the layout that holds the nested navigation host; the binding needs no setup,
        // hence the shared no-op callback.
        return ViewBindingHelper.inflateBinding(this, R.layout.news_root_fragment, container, EmptyBindingConfigurer.INSTANCE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The request stream is observed with the view lifecycle owner, so delivery stops when the
        // view is destroyed and a recreated view registers a fresh observer.
        super.onViewCreated(view, savedInstanceState);
        ((PushTransitionViewModel) this.viewModel.getValue()).requests.observe(getViewLifecycleOwner(), new Observer<PushTransitionRequest.Action>() {
            @Override
            public void onChanged(PushTransitionRequest.Action action) {
                PushTransitionRequest.Action action2 = action;
                // Null is the cleared state written below, and that setValue(null) is delivered
                // back to this same observer, so null must be ignored.
                if (action2 != null) {
                    final PushTransitionRequest.Action action3 = action2;
                    MutableLiveData<PushTransitionRequest.Action> requests = ((PushTransitionViewModel) NewsRootFragment.this.viewModel.getValue()).requests;
                    // Clearing before handling means a request runs once; a view recreated later
                    // sees null instead of replaying the same push.
                    requests.setValue(null);
                    AnalyticsWrapper wrapper = NewsRootFragment.this.analyticsWrapper;
                    if (wrapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
                        throw null;
                    }
                    // The analytics event is keyed by the request's eventId.
                    wrapper.track(new PushTransitionEvent(action3.eventId));
                    Fragment child = NewsRootFragment.this.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
                    final NavHostFragment navHostFragment = child instanceof NavHostFragment ? (NavHostFragment) child : null;
                    if (navHostFragment != null) {
                        Intrinsics.checkNotNullParameter(navHostFragment, "$this$findNavController");
                        NavController controller = NavHostFragment.findNavController(navHostFragment);
                        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                        NavDestination current = controller.getCurrentDestination();
                        // When the nested graph shows any other destination, or none, it is popped
                        // back to the news screen without removing that screen (inclusive is
                        // false), so the transition starts from the news screen.
                        if (current == null || current.getId() != R.id.newsFragment) {
                            controller.popBackStack(R.id.newsFragment, false);
                        }
                    }
                    PushTransitionViewModel pushTransitionViewModel = (PushTransitionViewModel) NewsRootFragment.this.viewModel.getValue();
                    Objects.requireNonNull(pushTransitionViewModel);
                    Intrinsics.checkNotNullParameter(action3, "request");
                    MutableLiveData<PushTransitionViewModel.Transition> transitions = pushTransitionViewModel.newsTransitions;
                    // Navigate becomes a Detail carrying its contentId, Pop becomes Back and Close
                    // becomes Root; each kind carries its extras along.
                    PushTransitionViewModel.Transition detail = action3 instanceof PushTransitionRequest.Action.Navigate ? new PushTransitionViewModel.Transition.Detail(action3.contentId, action3.extras) : action3 instanceof PushTransitionRequest.Action.Pop ? new PushTransitionViewModel.Transition.Back(action3.extras) : action3 instanceof PushTransitionRequest.Action.Close ? new PushTransitionViewModel.Transition.Root(action3.extras) : null;
                    // Unknown request kinds produce no transition.
                    if (detail == null) {
                        return;
                    }
                    // setValue must run on the main thread, which holds here because LiveData
                    // calls observers there.
                    transitions.setValue(detail);
                }
            }
        });
    }
}
