/*
 * Store screen fragment that connects three view models to the UI and turns their events into
 * navigation. StoreViewModel is scoped to this fragment through one shared owner Lazy, while
 * MainActivityViewModel and PushTransitionViewModel come from the host activity's store and are
 * shared with it. onCreateView inflates the binding and connects the list, swipe refresh, layout
 * state and load state. onViewCreated then subscribes to push transitions, login status and main
 * events, starts a first refresh and registers back handling. onResume reports the screen view and
 * refreshes again when the refresh state asks for it.
 */
package jp.co.jaldavan.entry.ui.main.store;

import adapter.StoreListAdapter;

import analytics.AnalyticsWrapper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backpress.BackPressCallback;

import jp.co.jaldavan.entry.R;

import databinding.StoreFragmentBinding;

import event.EventChannel;
import event.SingleEvent;
import event.Status;
import event.StatusEvent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import jp.co.jaldavan.entry.repository.store.StoreCache;
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceType;
import jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment;
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;
import jp.co.jaldavan.entry.ui.main.PushTransitionViewModel;
import jp.co.jaldavan.entry.ui.main.store.productdetail.pager.ProductDetailPagerFragment;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupDetail;
import jp.co.jaldavan.entry.ui.main.store.search.StoreSearchActivity;

import push.PushNotifications;

import state.RefreshState;

import storeui.BaseStoreFragment;
import storeui.CloseDirections;
import storeui.LoadStateObserver;
import storeui.PickupDetailDirections;
import storeui.ShelfDetailDirections;
import storeui.StoreBindingUpdater;

import support.binding.ext.ViewBindingHelper;

import web.WebOpener;

/**
 * ストア画面 - Fragment
 */
public final class StoreFragment extends BaseStoreFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Must be set before an OpenWeb event arrives; the event handler throws
     * UninitializedPropertyAccessException while it is still null.
     */
    public WebOpener webOpener;
    /**
     * Must be set before onResume runs, because trackScreen throws
     * UninitializedPropertyAccessException while it is null.
     */
    public AnalyticsWrapper analyticsWrapper;
    /**
     * Fragment-scoped; the instance is created or looked up in this fragment's ViewModelStore on
     * the first getValue.
     */
    public final Lazy storeViewModel;
    /**
     * Activity-scoped, so fragments of the same activity receive the same instance.
     */
    public final Lazy mainActivityViewModel;
    /**
     * Also activity-scoped, so the instance is shared with the host activity and its other
     * fragments.
     */
    public final Lazy pushTransitionViewModel;

    public StoreFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE adds no locking, so the owner must be resolved from a single
        // thread. One Lazy feeds the store, extras and factory providers, so all three resolve
        // against the same owner, which is this fragment.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Nothing is created here. createViewModelLazy waits until getValue, and the fragment must
        // be attached by then or its store lookup throws.
        storeViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(StoreViewModel.class), new OwnerViewModelStoreProvider(ownerLazy),
                new OwnerCreationExtrasProvider(ownerLazy), new OwnerViewModelFactoryProvider(this, ownerLazy));
        // Uses the activity's store, extras and factory, so this resolves to the activity's own
        // MainActivityViewModel.
        mainActivityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ActivityViewModelStoreProvider(this),
                new ActivityCreationExtrasProvider(this), new ActivityViewModelFactoryProvider(this));
        // Uses separate provider objects with the same activity-based behavior, so it returns the
        // activity's PushTransitionViewModel instance.
        pushTransitionViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PushTransitionViewModel.class),
                new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(this),
                new ActivityViewModelFactoryProvider(this));
    }

    /**
     * Every call goes through the Lazy; only the first call does the lookup, and later calls
     * return the cached instance.
     */
    public final StoreViewModel getStoreViewModel() {
        return (StoreViewModel) this.storeViewModel.getValue();
    }

    /**
     * Reports a screen view for the host activity with the fixed value 23. requireActivity throws
     * if the fragment is detached.
     */
    public final void trackScreen() {
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            FragmentActivity requireActivity = requireActivity();
            analyticsWrapper.sendScreen(requireActivity, 23);
            return;
        }
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        StoreViewModel viewModel = getStoreViewModel();
        final StoreListAdapter storeListAdapter = new StoreListAdapter(layoutInflater, viewLifecycleOwner, viewModel);
        // Passed to ViewBindingHelper.inflateBinding and called with the inflated
        // StoreFragmentBinding. It captures storeListAdapter, so the list, the refresh listener
        // and the load-state observer all share one adapter.
        final class BindingInitializer extends Lambda implements Function1 {
            BindingInitializer() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                StoreFragmentBinding binding = (StoreFragmentBinding) value;
                Intrinsics.checkNotNullParameter(binding, "binding");
                StoreFragment storeFragment = StoreFragment.this;
                binding.setViewModel(storeFragment.getStoreViewModel());
                // The result is discarded; this call only throws IllegalStateException early when
                // the fragment has no context.
                storeFragment.requireContext();
                // Vertical and not reversed, so items are laid out top to bottom.
                LinearLayoutManager layoutManager = new LinearLayoutManager(storeFragment.requireContext(), RecyclerView.VERTICAL, false);
                RecyclerView storeList = binding.storeList;
                storeList.setLayoutManager(layoutManager);
                storeList.setAdapter(storeListAdapter);
                // A one-element array, so the pull-to-refresh spinner uses a single color.
                int[] colors = {R.color.na_red};
                SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefreshLayout;
                swipeRefreshLayout.setColorSchemeResources(colors);
                // The listener gets both the shared adapter and this fragment.
                swipeRefreshLayout.setOnRefreshListener(new StoreRefreshListener(storeListAdapter, storeFragment));
                MainActivityViewModel mainViewModel = (MainActivityViewModel) storeFragment.mainActivityViewModel.getValue();
                LifecycleOwner viewLifecycleOwner2 = storeFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
                // Observing with the view lifecycle owner removes the observer when the view is
                // destroyed, so a recreated view does not pile up duplicate observers on the
                // activity-scoped LiveData.
                mainViewModel.getLayoutState().observe(viewLifecycleOwner2, new StoreBindingUpdater(binding)::invoke);
                LiveData loadState = storeFragment.getStoreViewModel().getLoadState();
                LifecycleOwner viewLifecycleOwner3 = storeFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
                // Bound to the view lifecycle like the layout observer, so it stops together with
                // this binding and adapter.
                loadState.observe(viewLifecycleOwner3,
                        new LoadStateObserver(storeFragment, binding, storeListAdapter)::invoke);
                return Unit.INSTANCE;
            }
        }
        // Returns the inflated root view; the binding is configured by the initializer above.
        return ViewBindingHelper.inflateBinding(this, R.layout.store_fragment, viewGroup, new BindingInitializer());
    }

    @Override
    public final void onResume() {
        super.onResume();
        trackScreen();
        StoreViewModel storeViewModel = getStoreViewModel();
        // getValue is cast and dereferenced without a null check, so getRefreshState must already
        // hold a value here or a NullPointerException follows.
        if (((RefreshState) storeViewModel.getRefreshState().getValue()).getNeedsRefresh()) {
            // onViewCreated already refreshes once, so this runs again only when needsRefresh is
            // set.
            storeViewModel.refresh();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Registered on the child fragment manager, which also shows the product pager below. The
        // key string matches the tag used there. Results are delivered only while this fragment is
        // at least STARTED.
        getChildFragmentManager().setFragmentResultListener("ProductDetailPagerFragment", this, new ProductDetailResultListener(this));
        Lazy pushTransition = this.pushTransitionViewModel;
        // Reading the Lazy fetches the activity-scoped instance; both push streams come from that
        // same instance.
        LiveData storeTransition = ((PushTransitionViewModel) pushTransition.getValue()).storeTransition;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        storeTransition.observe(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                SingleEvent singleEvent = (SingleEvent) value;
                if (singleEvent != null) {
                    // Only non-null content from consume is handled; otherwise the event does
                    // nothing.
                    Object content = singleEvent.consume();
                    if (content != null) {
                        PushNotifications.PushPayload.PushRequest request = (PushNotifications.PushPayload.PushRequest) content;
                        StoreFragment storeFragment = StoreFragment.this;
                        // Shelf pushes navigate with a raw bundle keyed "shelfIdToLoad", and
                        // Pickup pushes build PickupDetailDirections. Any other request type is
                        // ignored.
                        if (request instanceof PushNotifications.PushPayload.PushRequest.Shelf) {
                            String shelfId = request.getId();
                            NavController navController = FragmentKt.findNavController(storeFragment);
                            try {
                                Bundle arguments = new Bundle();
                                arguments.putString("shelfIdToLoad", shelfId);
                                // navigate throws IllegalArgumentException when this action is not
                                // available from the current destination. In that case the push is
                                // dropped without navigating.
                                navController.navigate(R.id.action_storeFragment_to_storeShelfDetailFragment, arguments, null);
                            } catch (IllegalArgumentException ignored) {
                                // The current destination has no such action.
                            }
                        } else if (request instanceof PushNotifications.PushPayload.PushRequest.Pickup) {
                            // Wraps only the pushed id in StorePickupDetail.Id, whereas the in-app
                            // OpenPickupDetail path passes a full StorePickupDetail.Data.
                            StorePickupDetail.Id id = new StorePickupDetail.Id(request.getId());
                            PickupDetailDirections directions = new PickupDetailDirections(id);
                            NavController navController = FragmentKt.findNavController(storeFragment);
                            try {
                                navController.navigate(directions);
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
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        wishListTransition.observe(viewLifecycleOwner2, new Observer() {
            @Override
            public final void onChanged(Object value) {
                SingleEvent singleEvent = (SingleEvent) value;
                if (singleEvent != null) {
                    Object content = singleEvent.consume();
                    if (content != null) {
                        PushNotifications.PushPayload.WishListPush push = (PushNotifications.PushPayload.WishListPush) content;
                        StoreFragment storeFragment = StoreFragment.this;
                        // areEqual against Boolean.TRUE treats a null login value as logged out,
                        // so the wish-list push is dropped unless the user is known to be logged
                        // in.
                        if (Intrinsics.areEqual(storeFragment.getStoreViewModel().isLoggedIn().getValue(), Boolean.TRUE)) {
                            boolean isOnlySaleItems = push.isOnlySaleItems;
                            NavController navController = FragmentKt.findNavController(storeFragment);
                            try {
                                Bundle arguments = new Bundle();
                                // The push's isOnlySaleItems flag is passed on under a key of the
                                // same name.
                                arguments.putBoolean("isOnlySaleItems", isOnlySaleItems);
                                navController.navigate(R.id.action_storeFragment_to_wishListFragment, arguments, null);
                            } catch (IllegalArgumentException ignored) {
                                // The current destination has no such action.
                            }
                        }
                    }
                }
            }
        });
        // Login status events are observed through the view model's event channel rather than
        // plain LiveData.
        EventChannel statusEvent = getStoreViewModel().getLoginStatusEventObserver();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        final class StatusHandler extends Lambda implements Function1 {
            StatusHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                if (value != null) {
                    Status status = ((StatusEvent) value).getStatus();
                    // Reacts only to the first Status constant.
                    if (status != null && status.ordinal() == 0) {
                        // Close goes into the main event channel instead of navigating directly.
                        // The EventHandler below then turns it into CloseDirections(false), so
                        // both close paths share one navigation route.
                        StoreFragment.this.getStoreViewModel().getMainEventChannel().setValue(StoreViewModel.Event.Close.INSTANCE);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        StatusHandler statusHandler = new StatusHandler();
        // Bound to the view lifecycle, so the handler is detached when the view is destroyed.
        statusEvent.observeEvent(viewLifecycleOwner3, statusHandler::invoke);
        StoreViewModel storeViewModel = getStoreViewModel();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        final class EventHandler extends Lambda implements Function1 {
            EventHandler() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                if (value != null) {
                    StoreViewModel.Event event = (StoreViewModel.Event) value;
                    StoreFragment storeFragment = StoreFragment.this;
                    // A Refresh event opens the login dialog rather than reloading data. The click
                    // guard is released right after the dialog is shown.
                    if (event instanceof StoreViewModel.Event.Refresh) {
                        LoginDialogFragment.Companion.newInstance(LoginSequenceType.USE_DIALOG_WITH_EVENT, null)
                                .show(storeFragment.getChildFragmentManager(),
                                        "jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment");
                        storeFragment.getStoreViewModel().getClickGuard().release();
                    } else if (event instanceof StoreViewModel.Event.OpenWeb) {
                        // The click guard is released only after webOpener.open returns; if
                        // webOpener is null, the handler throws instead.
                        WebOpener webOpener = storeFragment.webOpener;
                        if (webOpener != null) {
                            webOpener.open(((StoreViewModel.Event.OpenWeb) event).getUrl(), null);
                            storeFragment.getStoreViewModel().getClickGuard().release();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("webOpener");
                            throw null;
                        }
                    } else if (event instanceof StoreViewModel.Event.Back) {
                        // Back starts StoreSearchActivity instead of leaving the screen, and this
                        // branch does not release the click guard.
                        Context requireActivity = storeFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        requireActivity.startActivity(new Intent(requireActivity, StoreSearchActivity.class));
                    } else {
                        // Close, OpenShelfDetail and OpenPickupDetail each set directions and
                        // share the guarded navigate call below. Every other event returns early.
                        NavDirections directions;
                        if (event instanceof StoreViewModel.Event.Close) {
                            directions = new CloseDirections(false);
                        } else if (event instanceof StoreViewModel.Event.OpenShelfDetail) {
                            // Only the shelf id from the event's shelf data is passed to the
                            // destination.
                            directions = new ShelfDetailDirections(((StoreViewModel.Event.OpenShelfDetail) event).getStoreShelfData().shelfInfo.shelfId);
                        } else if (event instanceof StoreViewModel.Event.OpenPickupDetail) {
                            StorePickupDetail.Data data = new StorePickupDetail.Data(
                                    ((StoreViewModel.Event.OpenPickupDetail) event).getPickupShelfData());
                            directions = new PickupDetailDirections(data);
                        } else {
                            // OpenProductDetail shows the pager as a dialog on the child manager,
                            // reading from the Store cache key, and does not use the
                            // NavController. Its tag equals the result listener key registered
                            // above.
                            if (event instanceof StoreViewModel.Event.OpenProductDetail) {
                                StoreCache.CacheKey cacheKey = StoreCache.CacheKey.Store;
                                StoreViewModel.Event.OpenProductDetail openProductDetail = (StoreViewModel.Event.OpenProductDetail) event;
                                ProductDetailPagerFragment.Companion.newInstance(cacheKey, openProductDetail.getSelectedId(),
                                        openProductDetail.getShelfId())
                                        .show(storeFragment.getChildFragmentManager(), "ProductDetailPagerFragment");
                            }
                            // Returns early because no directions were set for this branch, so the
                            // navigate call is skipped.
                            return Unit.INSTANCE;
                        }
                        NavController navController = FragmentKt.findNavController(storeFragment);
                        try {
                            // An IllegalArgumentException means the action is not available from
                            // the current destination, and the event is dropped.
                            navController.navigate(directions);
                        } catch (IllegalArgumentException ignored) {
                            // The current destination has no such action.
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        EventHandler eventHandler = new EventHandler();
        Observer eventObserver = eventHandler::invoke;
        // Attached after the status handler, which can post Close into this same channel.
        storeViewModel.getMainEventChannel().observeEvent(viewLifecycleOwner4, eventObserver);
        // Runs on every view creation, including when the view is rebuilt after returning from the
        // back stack. onResume may refresh again if needsRefresh is set.
        getStoreViewModel().refresh();
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner5, "viewLifecycleOwner");
        // Tied to the view lifecycle: the callback is enabled only while the view is at least
        // STARTED and is removed when the view is destroyed.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner5, new BackPressCallback(this));
    }
}
