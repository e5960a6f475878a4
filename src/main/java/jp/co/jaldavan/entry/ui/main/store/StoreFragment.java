package jp.co.jaldavan.entry.ui.main.store;

import a6.w_2;

import adapter.StoreListAdapter;

import analytics.AnalyticsWrapper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.d;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backpress.BackPressCallback;

import com.nintendo.znej.R;

import d1.o;

import databinding.StoreFragmentBinding;

import event.SingleEvent;
import event.Status;
import event.StatusEvent;

import eventobserver.EventCallbackObserver;

import gp.k_2;
import gp.z_2;

import jp.co.jaldavan.entry.repository.store.StoreCache;
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceType;
import jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment;
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;
import jp.co.jaldavan.entry.ui.main.PushTransitionViewModel;
import jp.co.jaldavan.entry.ui.main.store.productdetail.pager.ProductDetailPagerFragment;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupDetail;
import jp.co.jaldavan.entry.ui.main.store.search.StoreSearchActivity;

import n7.i_2;

import observer.CallbackObserver;

import push.PushNotifications;

import so.f_2;
import so.v_2;

import state.RefreshState;

import storeui.BaseStoreFragment;
import storeui.CloseDirections;
import storeui.LoadStateObserver;
import storeui.PickupDetailDirections;
import storeui.ShelfDetailDirections;
import storeui.StoreBindingUpdater;

import web.WebOpener;

/**
 * ストア画面 - Fragment
 */
public final class StoreFragment extends BaseStoreFragment {
    /**
     * Index used when no other position is given; not read anywhere in this class.
     */
    public static final int DEFAULT_INDEX = 0;
    public WebOpener webOpener;
    public AnalyticsWrapper analyticsWrapper;
    public final ViewModelLazy storeViewModel;
    public final ViewModelLazy mainActivityViewModel;
    public final ViewModelLazy pushTransitionViewModel;

    /**
     * Three view models are resolved lazily. The store view model is scoped to this fragment,
     * while the main and push-transition view models share the host activity's store, so they
     * outlive this fragment and are shared with sibling screens.
     */
    public StoreFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is itself lazy, so the fragment is not touched as a ViewModelStoreOwner until
        // the store view model is first read.
        f_2 ownerLazy = w_2.y(3, new ViewModelStoreOwnerProvider(fragmentProvider));
        storeViewModel = w_2.r(this, z_2.a(StoreViewModel.class), new OwnerViewModelStoreProvider(ownerLazy),
                new OwnerCreationExtrasProvider(ownerLazy), new OwnerViewModelFactoryProvider(this, ownerLazy));
        mainActivityViewModel = w_2.r(this, z_2.a(MainActivityViewModel.class), new ActivityViewModelStoreProvider(this),
                new ActivityCreationExtrasProvider(this), new ActivityViewModelFactoryProvider(this));
        pushTransitionViewModel = w_2.r(this, z_2.a(PushTransitionViewModel.class),
                new PushTransitionViewModelStoreProvider(this), new PushTransitionCreationExtrasProvider(this),
                new PushTransitionViewModelFactoryProvider(this));
    }

    public final StoreViewModel getStoreViewModel() {
        return (StoreViewModel) this.storeViewModel.getValue();
    }

    /**
     * Reports the screen view. The analytics wrapper is injected after construction; if it is
     * still null here, the call throws rather than skipping the report.
     */
    public final void trackScreen() {
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            FragmentActivity requireActivity = requireActivity();
            d.p(requireActivity, "requireActivity()", 23, analyticsWrapper, requireActivity);
            return;
        }
        k_2.l("analyticsWrapper");
        throw null;
    }

    /**
     * The adapter is built before the binding exists so that the initializer and the load-state
     * observer share the same instance.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.f(inflater, "inflater");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        k_2.e(viewLifecycleOwner, "viewLifecycleOwner");
        LayoutInflater layoutInflater = getLayoutInflater();
        k_2.e(layoutInflater, "layoutInflater");
        StoreViewModel viewModel = getStoreViewModel();
        final StoreListAdapter storeListAdapter = new StoreListAdapter(layoutInflater, viewLifecycleOwner, viewModel);
        final class BindingInitializer extends gp.l_2 implements fp.l_2 {
            BindingInitializer() {
                super(1);
            }

            @Override
            public final Object T(Object value) {
                StoreFragmentBinding binding = (StoreFragmentBinding) value;
                k_2.f(binding, "binding");
                StoreFragment storeFragment = StoreFragment.this;
                binding.setViewModel(storeFragment.getStoreViewModel());
                storeFragment.requireContext();
                // Passing 1 selects vertical orientation for the list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(1);
                RecyclerView storeList = binding.storeList;
                storeList.setLayoutManager(layoutManager);
                storeList.setAdapter(storeListAdapter);
                int[] colors = {R.color.na_red};
                SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
                swipeRefreshLayout.setColorSchemeResources(colors);
                // Swipe-to-refresh handling gets both the adapter and the fragment, so a refresh
                // can reach the list as well as the view model.
                swipeRefreshLayout.setOnRefreshListener(new i_2(5, storeListAdapter, storeFragment));
                MainActivityViewModel mainViewModel = (MainActivityViewModel) storeFragment.mainActivityViewModel.getValue();
                LifecycleOwner viewLifecycleOwner2 = storeFragment.getViewLifecycleOwner();
                k_2.e(viewLifecycleOwner2, "viewLifecycleOwner");
                // Observers are tied to the view lifecycle, not the fragment, so they detach when
                // the view is destroyed and are not duplicated on re-creation.
                mainViewModel.layoutState.e(viewLifecycleOwner2, new CallbackObserver(21, new StoreBindingUpdater(binding)));
                LiveData loadState = storeFragment.getStoreViewModel().loadState;
                LifecycleOwner viewLifecycleOwner3 = storeFragment.getViewLifecycleOwner();
                k_2.e(viewLifecycleOwner3, "viewLifecycleOwner");
                loadState.observe(viewLifecycleOwner3,
                        new CallbackObserver(21, new LoadStateObserver(storeFragment, binding, storeListAdapter)));
                return v_2.a;
            }
        }
        return androidx.constraintlayout.widget.i_2.v(this, R.layout.store_fragment, viewGroup, new BindingInitializer());
    }

    /**
     * Screen tracking runs on every resume. A refresh runs only when the refresh state asks for
     * one; the state value is read without a null check, so it must always be set.
     */
    @Override
    public final void onResume() {
        super.onResume();
        trackScreen();
        StoreViewModel storeViewModel = getStoreViewModel();
        if (((RefreshState) storeViewModel.refreshState.getValue()).needsRefresh) {
            storeViewModel.refresh();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        k_2.f(view, "view");
        super.onViewCreated(view, bundle);
        // Listens for results posted by the product detail pager, which is shown as a child
        // fragment under this same tag.
        getChildFragmentManager().setFragmentResultListener("ProductDetailPagerFragment", this, new o(19, this));
        ViewModelLazy pushTransition = this.pushTransitionViewModel;
        LiveData storeTransition = ((PushTransitionViewModel) pushTransition.getValue()).storeTransition;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        k_2.e(viewLifecycleOwner, "viewLifecycleOwner");
        storeTransition.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                // Each SingleEvent is consumed once, so a push transition is not repeated when the
                // observer fires again after re-creation.
                SingleEvent singleEvent = (SingleEvent) value;
                if (singleEvent != null) {
                    Object content = singleEvent.consume();
                    if (content != null) {
                        PushNotifications.PushPayload.PushRequest request = (PushNotifications.PushPayload.PushRequest) content;
                        StoreFragment storeFragment = StoreFragment.this;
                        if (request instanceof PushNotifications.PushPayload.PushRequest.Shelf) {
                            String shelfId = request.getId();
                            d4.m_2 navController = a2.a_2.v(storeFragment);
                            // Navigation throws IllegalArgumentException if the current
                            // destination lacks the action, for example after the user has already
                            // left the store screen; the push is then dropped.
                            try {
                                Bundle arguments = new Bundle();
                                arguments.putString("shelfIdToLoad", shelfId);
                                navController.k(R.id.action_storeFragment_to_storeShelfDetailFragment, arguments, null);
                            } catch (IllegalArgumentException ignored) {
                                // The current destination has no such action.
                            }
                        } else if (request instanceof PushNotifications.PushPayload.PushRequest.Pickup) {
                            StorePickupDetail.Id id = new StorePickupDetail.Id(request.getId());
                            PickupDetailDirections directions = new PickupDetailDirections(id);
                            d4.m_2 navController = a2.a_2.v(storeFragment);
                            try {
                                navController.m(directions);
                            } catch (IllegalArgumentException ignored) {
                                // The current destination has no such action.
                            }
                        }
                    }
                }
            }
        });
        LiveData wishListTransition = ((PushTransitionViewModel) pushTransition.getValue()).wishListTransition;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        k_2.e(viewLifecycleOwner2, "viewLifecycleOwner");
        wishListTransition.observe(viewLifecycleOwner2, new Observer() {
            @Override
            public final void onChanged(Object value) {
                SingleEvent singleEvent = (SingleEvent) value;
                if (singleEvent != null) {
                    Object content = singleEvent.consume();
                    if (content != null) {
                        PushNotifications.PushPayload.WishListPush push = (PushNotifications.PushPayload.WishListPush) content;
                        StoreFragment storeFragment = StoreFragment.this;
                        // The wish-list push is ignored unless the login state is exactly TRUE; a
                        // null or false value does nothing.
                        if (k_2.a(storeFragment.getStoreViewModel().isLoggedIn.d(), Boolean.TRUE)) {
                            boolean isOnlySaleItems = push.isOnlySaleItems;
                            d4.m_2 navController = a2.a_2.v(storeFragment);
                            try {
                                Bundle arguments = new Bundle();
                                arguments.putBoolean("isOnlySaleItems", isOnlySaleItems);
                                navController.k(R.id.action_storeFragment_to_wishListFragment, arguments, null);
                            } catch (IllegalArgumentException ignored) {
                                // The current destination has no such action.
                            }
                        }
                    }
                }
            }
        });
        LiveData statusEvent = getStoreViewModel().statusEvent;
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        k_2.e(viewLifecycleOwner3, "viewLifecycleOwner");
        final class StatusHandler extends gp.l_2 implements fp.l_2 {
            StatusHandler() {
                super(1);
            }

            /**
             * Maps a status event to a Close event on the store view model, which the event
             * handler below turns into navigation.
             */
            @Override
            public final Object T(Object value) {
                if (value != null) {
                    Status status = ((StatusEvent) value).getStatus();
                    // Reacts only to the first Status constant.
                    if (status != null && status.ordinal() == 0) {
                        StoreFragment.this.getStoreViewModel().event.l(StoreViewModel.Event.Close.INSTANCE);
                    }
                }
                return v_2.a;
            }
        }
        StatusHandler statusHandler = new StatusHandler();
        statusEvent.observe(viewLifecycleOwner3, new EventCallbackObserver(24, statusHandler));
        StoreViewModel storeViewModel = getStoreViewModel();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        k_2.e(viewLifecycleOwner4, "viewLifecycleOwner");
        final class EventHandler extends gp.l_2 implements fp.l_2 {
            EventHandler() {
                super(1);
            }

            /**
             * Dispatches store view-model events. The click guard is released after showing the
             * login dialog or opening the web page, so further taps are accepted.
             */
            @Override
            public final Object T(Object value) {
                if (value != null) {
                    StoreViewModel.Event event = (StoreViewModel.Event) value;
                    StoreFragment storeFragment = StoreFragment.this;
                    if (event instanceof StoreViewModel.Event.Refresh) {
                        // The dialog is shown with its class name as the tag in the child fragment
                        // manager.
                        LoginDialogFragment.Companion.newInstance(LoginSequenceType.USE_DIALOG_WITH_EVENT, null)
                                .i(storeFragment.getChildFragmentManager(),
                                        "jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment");
                        storeFragment.getStoreViewModel().clickGuard.release();
                    } else if (event instanceof StoreViewModel.Event.OpenWeb) {
                        // The web opener is injected; if it is null, the call throws instead of
                        // silently doing nothing.
                        WebOpener webOpener = storeFragment.webOpener;
                        if (webOpener != null) {
                            webOpener.open(((StoreViewModel.Event.OpenWeb) event).url, null);
                            storeFragment.getStoreViewModel().clickGuard.release();
                        } else {
                            k_2.l("webOpener");
                            throw null;
                        }
                    } else if (event instanceof StoreViewModel.Event.Back) {
                        Context requireActivity = storeFragment.requireActivity();
                        k_2.e(requireActivity, "requireActivity()");
                        requireActivity.startActivity(new Intent(requireActivity, StoreSearchActivity.class));
                    } else {
                        // Only Close, OpenShelfDetail and OpenPickupDetail reach the navigation
                        // call. Product detail opens as a dialog and returns early, and any other
                        // event type is ignored.
                        d4.y_2 directions;
                        if (event instanceof StoreViewModel.Event.Close) {
                            directions = new CloseDirections(false);
                        } else if (event instanceof StoreViewModel.Event.OpenShelfDetail) {
                            directions = new ShelfDetailDirections(null);
                        } else if (event instanceof StoreViewModel.Event.OpenPickupDetail) {
                            StorePickupDetail.Data data = new StorePickupDetail.Data(
                                    ((StoreViewModel.Event.OpenPickupDetail) event).pickupShelf);
                            directions = new PickupDetailDirections(data);
                        } else {
                            if (event instanceof StoreViewModel.Event.OpenProductDetail) {
                                StoreCache.CacheKey cacheKey = StoreCache.CacheKey.Store;
                                StoreViewModel.Event.OpenProductDetail openProductDetail = (StoreViewModel.Event.OpenProductDetail) event;
                                // This tag must match the result key registered in onViewCreated,
                                // or results from the pager are not delivered.
                                ProductDetailPagerFragment.Companion.newInstance(cacheKey, openProductDetail.selectedId,
                                        openProductDetail.shelfId)
                                        .i(storeFragment.getChildFragmentManager(), "ProductDetailPagerFragment");
                            }
                            return v_2.a;
                        }
                        d4.m_2 navController = a2.a_2.v(storeFragment);
                        try {
                            navController.m(directions);
                        } catch (IllegalArgumentException ignored) {
                            // The current destination has no such action.
                        }
                    }
                }
                return v_2.a;
            }
        }
        EventHandler eventHandler = new EventHandler();
        EventCallbackObserver eventObserver = new EventCallbackObserver(24, eventHandler);
        storeViewModel.event.e(viewLifecycleOwner4, eventObserver);
        // An initial refresh is started each time the view is created, independent of the check in
        // onResume.
        getStoreViewModel().refresh();
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        k_2.e(viewLifecycleOwner5, "viewLifecycleOwner");
        // The back callback is bound to the view lifecycle so it is removed when the view is
        // destroyed.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner5, new BackPressCallback(this));
    }
}
