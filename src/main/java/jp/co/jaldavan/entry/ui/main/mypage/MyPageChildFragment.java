/*
 * Shows the my-page tab as a vertical RecyclerView in which a header adapter and a content adapter
 * are joined into one list, with pull-to-refresh. The fragment's own view model drives the screen.
 * Its events become NavController actions. Its play-record load state decides what happens next:
 * start loading, wait for isNasAvailable, or rebuild the content rows and stop the refresh
 * spinner. A second view model, shared with the host activity, sends tab events, and ScrollToTop
 * scrolls the list to the top. Every observer is tied to the view lifecycle owner, so registration
 * belongs in onViewCreated, after the binding and adapters exist.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import androidx.fragment.app.FragmentViewModelLazyKt;

import adapter.MyPageContentAdapter;
import adapter.MyPageHeaderAdapter;

import common.ViewBindingProperty;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import common.MyPageDirections;


import androidx.navigation.NavDirections;

import databinding.MyPageChildFragmentBinding;

import extension.RecyclerViewExtensions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import item.CheckInRecordItem;
import item.LoadFailedItem;
import item.MyPageItemType;
import item.PlayRecordItem;

import java.util.ArrayList;
import java.util.UUID;

import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import listitem.ItemModel;
import listitem.ListItem;
import listitem.SpacerItem;

import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.ObserverWrapper;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import viewholder.BindingViewHolder;

public final class MyPageChildFragment extends BaseFragment {

    /**
     * Property metadata passed to bindingProperty.getValue; index 0 is the "binding" property, the
     * only entry.
     */
    public static final KProperty<Object>[] delegatedProperties;
    static {
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(MyPageChildFragment.class, "binding",
                "getBinding()Ldatabinding/MyPageChildFragmentBinding;", 0);
        delegatedProperties = new KProperty[]{bindingReference};
    }

    /**
     * Resolves the view binding for this fragment's layout through getBinding.
     */
    public final ViewBindingProperty bindingProperty;
    /**
     * Shared with the host activity through ViewModelStoreProvider, CreationExtrasProvider and
     * ViewModelFactoryProvider.
     */
    public final kotlin.Lazy mainViewModel;
    /**
     * Scoped to this fragment; nothing is created until getViewModel first reads it.
     */
    public final kotlin.Lazy viewModel;

    public MyPageChildFragment() {
        super(jp.co.jaldavan.entry.R.layout.my_page_child_fragment);
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One lazy owner is shared by the store, extras and factory providers below, so all three
        // resolve to the same owner, this fragment. NONE skips synchronization.
        final kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MyPageChildViewModel.class),
                new OwnerStoreProvider(ownerLazy), new OwnerCreationExtras(ownerLazy),
                new OwnerViewModelFactory(this, ownerLazy));
        // Takes store, extras and factory from requireActivity, so it is the activity's instance;
        // reading it while the fragment is detached throws.
        this.mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
                new ViewModelStoreProvider(this),
                new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));
        this.bindingProperty = new ViewBindingProperty(this);
        new AnimatorSet();
    }

    /**
     * The cast assumes the delegate yields this layout's binding type.
     */
    public final MyPageChildFragmentBinding getBinding() {
        return (MyPageChildFragmentBinding) this.bindingProperty.getValue(this,
                delegatedProperties[0]);
    }

    public final MyPageChildViewModel getViewModel() {
        return (MyPageChildViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Hands the view model to the binding before the adapters and observers are set up.
        getBinding().setViewModel(getViewModel());

        final MyPageHeaderAdapter headerAdapter = new MyPageHeaderAdapter(getLayoutInflater(),
                getViewLifecycleOwner(), getViewModel());
        final MyPageContentAdapter contentAdapter = new MyPageContentAdapter(getLayoutInflater(),
                getViewLifecycleOwner(), getViewModel());
        // The ConcatAdapter config of false shares one view-type space between the adapters, so
        // the holder made ahead below goes to the content rows of its type.
        ConcatAdapter concatAdapter = new ConcatAdapter(
                new ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), headerAdapter, contentAdapter);
        // Taken once here; requireContext throws if the fragment is not attached.
        Context layoutContext = requireContext();
        RecyclerView recyclerView = getBinding().recyclerView;
        // Vertical and not reversed, so the header adapter's rows come before the content rows.
        recyclerView.setLayoutManager(
                new LinearLayoutManager(layoutContext, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(concatAdapter);

        // Put a check-in record view holder into the shared pool ahead of time.
        BindingViewHolder checkInRecordHolder = (BindingViewHolder) contentAdapter.createViewHolder(
                getBinding().recyclerView, MyPageItemType.CHECK_IN_RECORD.ordinal());
        // Pre-fills the pool for the CHECK_IN_RECORD ordinal type, so the first such row can reuse
        // this holder.
        getBinding().recyclerView.getRecycledViewPool().putRecycledView(checkInRecordHolder);

        MyPageChildFragmentBinding binding = getBinding();
        Context context = requireContext();
        // The refresh spinner uses the na_red color resource.
        binding.swipeRefreshLayout.setColorSchemeColors(
                androidx.core.content.ContextCompat.getColor(context, jp.co.jaldavan.entry.R.color.na_red));
        binding.swipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        // Turns each view model event into one navigation action. Events other than the three
        // checked ones, and null, do nothing.
        final class EventObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            EventObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                if (o1 != null) {
                    MyPageChildViewModel.MyPageChildEvent action = (MyPageChildViewModel.MyPageChildEvent) o1;
                    MyPageChildFragment fragment = MyPageChildFragment.this;
                    NavDirections directions;
                    // The events are singletons, so areEqual against each INSTANCE picks the
                    // branch.
                    if (Intrinsics.areEqual(action, MyPageChildViewModel.MyPageChildEvent.OpenPlayRecord.INSTANCE)) {
                        directions = new androidx.navigation.ActionOnlyNavDirections(jp.co.jaldavan.entry.R.id.action_my_page_fragment_to_play_record_fragment);
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(directions);
                    } else if (Intrinsics.areEqual(action, MyPageChildViewModel.MyPageChildEvent.OpenCheckInRecord.INSTANCE)) {
                        directions = new androidx.navigation.ActionOnlyNavDirections(jp.co.jaldavan.entry.R.id.action_my_page_fragment_to_check_in_record_fragment);
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(directions);
                    } else if (Intrinsics.areEqual(action, MyPageChildViewModel.MyPageChildEvent.OpenDirections.INSTANCE)) {
                        // Unlike the two branches above, this one navigates with a
                        // MyPageDirections object instead of a bare action id.
                        directions = new MyPageDirections(false);
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(directions);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().getEvents().observe(getViewLifecycleOwner(), new ObserverWrapper(new EventObserver()));

        MyPageChildViewModel stateViewModel = getViewModel();
        CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(stateViewModel);
        // State LiveData is built in the view model's own scope, not the view lifecycle's.
        LiveData data = stateViewModel.toLiveData(stateViewModel.getState(), scope);

        // Drives the list from the play-record load state; each branch handles one state.
        final class StateObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            StateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                if (o1 != null) {
                    MyPageChildViewModel.PlayRecordLoadState it = (MyPageChildViewModel.PlayRecordLoadState) o1;
                    boolean initial = Intrinsics.areEqual(it, MyPageChildViewModel.PlayRecordLoadState.Initial.INSTANCE);
                    MyPageChildFragment fragment = MyPageChildFragment.this;
                    if (initial) {
                        // Initial starts the first load without waiting for anything.
                        fragment.getViewModel().loadData(false);
                    } else if (Intrinsics.areEqual(it, MyPageChildViewModel.PlayRecordLoadState.Ready.INSTANCE)) {
                        MyPageChildViewModel readyViewModel = fragment.getViewModel();
                        LifecycleOwner owner = fragment.getViewLifecycleOwner();
                        // Ready defers loading until isNasAvailable reports true. Each Ready value
                        // adds another LoadingObserver, and the first true removes them all.
                        readyViewModel.isNasAvailable().observe(owner, new ObserverWrapper(new LoadingObserver(fragment)));
                    } else if (it instanceof MyPageChildViewModel.PlayRecordLoadState.Loaded) {
                        // Loaded: refresh the header, then rebuild the content rows, carrying over
                        // the check-in record id when allowed.
                        headerAdapter.refresh();
                        // Reads the rows currently shown and keeps only CheckInRecordItem entries;
                        // only the first one's model id is used.
                        Iterable<ListItem<MyPageItemType>> iterable = (Iterable) contentAdapter.getCurrentList();
                        ArrayList list = new ArrayList<>();
                        for (Object item : iterable) {
                            if (item instanceof CheckInRecordItem) {
                                list.add(item);
                            }
                        }
                        ListItem checkInRecordItem = (CheckInRecordItem) kotlin.collections.CollectionsKt.firstOrNull(list);
                        ItemModel model;
                        String id;
                        if (checkInRecordItem != null && (model = checkInRecordItem.model) != null) {
                            id = model.getId();
                        } else {
                            id = null;
                        }
                        MyPageChildViewModel contentViewModel = contentAdapter.viewModel;
                        // Keep the previous check-in record id only when allowed; otherwise use a fresh one.
                        if (!contentViewModel.getHasLoaded() || id == null) {
                            // For example, on a first load hasLoaded is false, so a new UUID is
                            // used even if a row exists. On a later reload with hasLoaded true and
                            // an old row id "a1", the new CheckInRecordItem keeps "a1".
                            id = UUID.randomUUID().toString();
                        }
                        // The adapter's own backing list is cleared and refilled; toList then
                        // submits a separate copy, so later edits to items do not change what was
                        // submitted.
                        ArrayList items = contentAdapter.items;
                        items.clear();
                        MyPageItemType spacerType;
                        // Five rows in fixed order: spacer, play record, spacer, check-in record,
                        // bottom spacer. Each spacer gets its own distinct key string.
                        items.add(new SpacerItem(jp.co.jaldavan.entry.R.dimen.my_page_child_between_margin,
                                spacerType = MyPageItemType.SPACER, "spacer_between_daily_and_play_record"));
                        LifecycleOwner owner;
                        items.add(new PlayRecordItem(owner = contentAdapter.lifecycleOwner, contentViewModel));
                        items.add(new SpacerItem(jp.co.jaldavan.entry.R.dimen.my_page_child_between_margin, spacerType,
                                "spacer_between_play_record_and_check_in_record"));
                        items.add(new CheckInRecordItem(owner, contentViewModel, id));
                        items.add(new SpacerItem(jp.co.jaldavan.entry.R.dimen.common_bottom_margin, spacerType, "bottom_spacer"));
                        contentAdapter.submitList(kotlin.collections.CollectionsKt.toList(items));
                        // Ends any pull-to-refresh spinner once the rows are in.
                        fragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                    } else if (Intrinsics.areEqual(it, MyPageChildViewModel.PlayRecordLoadState.Failed.INSTANCE)) {
                        // Failed: the whole content list becomes one LoadFailedItem row, and the
                        // header is still refreshed.
                        headerAdapter.refresh();
                        ArrayList items = contentAdapter.items;
                        items.clear();
                        items.add(new LoadFailedItem(contentAdapter.lifecycleOwner, contentAdapter.viewModel));
                        contentAdapter.submitList(kotlin.collections.CollectionsKt.toList(items));
                        fragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        data.observe(getViewLifecycleOwner(), new ObserverWrapper(new StateObserver()));

        // Only ScrollToTop acts; any other tab event and null are ignored.
        final class TabObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            TabObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o1) {
                if (o1 != null && Intrinsics.areEqual(o1, MainActivityViewModel.TabEvent.ScrollToTop.INSTANCE)) {
                    RecyclerView recyclerView = MyPageChildFragment.this.getBinding().recyclerView;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                    RecyclerViewExtensions.scrollToTop(recyclerView);
                }
                return Unit.INSTANCE;
            }
        }
        ((MainActivityViewModel) this.mainViewModel.getValue()).getTab().observe(getViewLifecycleOwner(),
                new ObserverWrapper(new TabObserver()));
    }
}
