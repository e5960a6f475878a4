package jp.co.jaldavan.entry.ui.main.mypage;

import a6.w_2;

import adapter.MyPageContentAdapter;
import adapter.MyPageHeaderAdapter;

import ah.f_2;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.i_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.BaseFragment;
import common.MyPageDirections;

import d1.o;

import d4.y_2;

import databinding.MyPageChildFragmentBinding;

import extension.RecyclerViewExtensions;

import gp.k_2;
import gp.s_2;
import gp.z_2;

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

import np.g_2;

import rp.b0_2;

import so.v_2;

import viewholder.BindingViewHolder;

/**
 * My Page child screen. It shows a header list and a content list in one RecyclerView, reloads on
 * swipe, and navigates on ViewModel events.
 */
public final class MyPageChildFragment extends BaseFragment {

    /**
     * Property metadata for the binding delegate. Index 0 is the "binding" property that
     * getBinding reads.
     */
    public static final g_2<Object>[] delegatedProperties;
    static {
        s_2 bindingReference = new s_2(MyPageChildFragment.class, "binding",
                "getBinding()Ljp/co/jaldavan/entry/ui/databinding/MyPageChildFragmentBinding;");
        z_2.a.getClass();
        delegatedProperties = new g_2[]{bindingReference};
    }

    public final f_2 bindingProperty;
    public final ViewModelLazy mainViewModel;
    public final ViewModelLazy viewModel;

    public MyPageChildFragment() {
        super(0);
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The child ViewModel is scoped to this fragment through a lazily resolved owner. The
        // owner is looked up only when the ViewModel is first needed.
        final so.f_2 ownerLazy = w_2.y(3, new StoreOwnerProvider(fragmentProvider));
        this.viewModel = w_2.r(this, z_2.a(MyPageChildViewModel.class),
                new OwnerStoreProvider(ownerLazy), new OwnerCreationExtras(ownerLazy),
                new OwnerViewModelFactory(this, ownerLazy));
        // The main ViewModel comes from the activity's store, so this fragment and its host
        // activity share the same instance.
        this.mainViewModel = w_2.r(this, z_2.a(MainActivityViewModel.class),
                new ViewModelStoreProvider(this),
                new CreationExtrasProvider(this), new ViewModelFactoryProvider(this));
        this.bindingProperty = i_2.H(this);
        new AnimatorSet();
    }

    public final MyPageChildFragmentBinding getBinding() {
        return (MyPageChildFragmentBinding) this.bindingProperty.b(this,
                delegatedProperties[0]);
    }

    public final MyPageChildViewModel getViewModel() {
        return (MyPageChildViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        k_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().setViewModel(getViewModel());

        final MyPageHeaderAdapter headerAdapter = new MyPageHeaderAdapter(getLayoutInflater(),
                getViewLifecycleOwner(), getViewModel());
        final MyPageContentAdapter contentAdapter = new MyPageContentAdapter(getLayoutInflater(),
                getViewLifecycleOwner(), getViewModel());
        // The ConcatAdapter config of false keeps a separate view-type space for each adapter, so
        // header and content type ids cannot clash.
        ConcatAdapter concatAdapter = new ConcatAdapter(
                new ConcatAdapter.Config(false), headerAdapter, contentAdapter);
        requireContext();
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(
                new LinearLayoutManager(1));
        recyclerView.setAdapter(concatAdapter);

        // Put a check-in record view holder into the shared pool ahead of time.
        BindingViewHolder checkInRecordHolder = (BindingViewHolder) contentAdapter.createViewHolder(
                getBinding().recyclerView, MyPageItemType.CHECK_IN_RECORD.ordinal());
        // A holder is made ahead of time, so the first check-in record row can come from the pool
        // instead of being inflated while scrolling.
        getBinding().recyclerView.getRecycledViewPool().putRecycledView(checkInRecordHolder);

        MyPageChildFragmentBinding binding = getBinding();
        Context context = requireContext();
        Object obj = z2.a_2.a;
        binding.swipeRefreshLayout.setColorSchemeColors(
                z2.a_2.c_2.a(context, com.nintendo.znej.R.color.na_red));
        binding.swipeRefreshLayout.setOnRefreshListener(new o(15, this));

        // Maps navigation events to nav actions. A null or unknown event does nothing.
        final class EventObserver extends gp.l_2 implements fp.l_2 {
            EventObserver() {
                super(1);
            }

            @Override
            public final Object T(Object o1) {
                if (o1 != null) {
                    MyPageChildViewModel.MyPageChildEvent action = (MyPageChildViewModel.MyPageChildEvent) o1;
                    MyPageChildFragment fragment = MyPageChildFragment.this;
                    y_2 directions;
                    if (k_2.a(action, MyPageChildViewModel.MyPageChildEvent.OpenPlayRecord.INSTANCE)) {
                        directions = new d4.a_2(com.nintendo.znej.R.id_2.action_my_page_fragment_to_play_record_fragment);
                        a2.a_2.v(fragment).m(directions);
                    } else if (k_2.a(action, MyPageChildViewModel.MyPageChildEvent.OpenCheckInRecord.INSTANCE)) {
                        directions = new d4.a_2(com.nintendo.znej.R.id_2.action_my_page_fragment_to_check_in_record_fragment);
                        a2.a_2.v(fragment).m(directions);
                    } else if (k_2.a(action, MyPageChildViewModel.MyPageChildEvent.OpenDirections.INSTANCE)) {
                        directions = new MyPageDirections(false);
                        a2.a_2.v(fragment).m(directions);
                    }
                }
                return v_2.a;
            }
        }
        getViewModel().events.observe(getViewLifecycleOwner(), new xg.b_2(14, new EventObserver()));

        // The state flow is collected in the ViewModel's scope and observed with the view
        // lifecycle, so updates stop when the view is destroyed.
        MyPageChildViewModel stateViewModel = getViewModel();
        b0_2 scope = a2.a_2.C(stateViewModel);
        LiveData data = stateViewModel.toLiveData(stateViewModel.state, scope);

        final class StateObserver extends gp.l_2 implements fp.l_2 {
            StateObserver() {
                super(1);
            }

            @Override
            public final Object T(Object o1) {
                if (o1 != null) {
                    MyPageChildViewModel.PlayRecordLoadState it = (MyPageChildViewModel.PlayRecordLoadState) o1;
                    boolean initial = k_2.a(it, MyPageChildViewModel.PlayRecordLoadState.Initial.INSTANCE);
                    MyPageChildFragment fragment = MyPageChildFragment.this;
                    // Initial state starts the first load. Ready state waits for isNasAvailable,
                    // and LoadingObserver then triggers the load.
                    if (initial) {
                        fragment.getViewModel().loadData(false);
                    } else if (k_2.a(it, MyPageChildViewModel.PlayRecordLoadState.Ready.INSTANCE)) {
                        MyPageChildViewModel readyViewModel = fragment.getViewModel();
                        LifecycleOwner owner = fragment.getViewLifecycleOwner();
                        readyViewModel.isNasAvailable.observe(owner, new xg.b_2(14, new LoadingObserver(fragment)));
                    } else if (it instanceof MyPageChildViewModel.PlayRecordLoadState.Loaded) {
                        // The header is refreshed before the content list is rebuilt on each
                        // successful load.
                        headerAdapter.refresh();
                        Iterable<ListItem<MyPageItemType>> iterable = (Iterable) contentAdapter.getCurrentList();
                        ArrayList list = new ArrayList<>();
                        for (Object item : iterable) {
                            if (item instanceof CheckInRecordItem) {
                                list.add(item);
                            }
                        }
                        // The first check-in record item in the current list, or null if there is
                        // none, supplies the id to carry over.
                        ListItem checkInRecordItem = (CheckInRecordItem) to.v_2.S0(list);
                        ItemModel model;
                        String id;
                        if (checkInRecordItem != null && (model = checkInRecordItem.model) != null) {
                            id = model.getId();
                        } else {
                            id = null;
                        }
                        MyPageChildViewModel contentViewModel = contentAdapter.viewModel;
                        // Keep the previous check-in record id only when allowed; otherwise use a fresh one.
                        if (!contentViewModel.reuseItemId || id == null) {
                            id = UUID.randomUUID().toString();
                        }
                        // The content is rebuilt as a fixed five-row order: spacer, play record,
                        // spacer, check-in record, bottom spacer. Each spacer has its own key so
                        // it stays distinct.
                        ArrayList items = contentAdapter.items;
                        items.clear();
                        MyPageItemType spacerType;
                        items.add(new SpacerItem(com.nintendo.znej.R.dimen.my_page_child_between_margin,
                                spacerType = MyPageItemType.SPACER, "spacer_between_daily_and_play_record"));
                        LifecycleOwner owner;
                        items.add(new PlayRecordItem(owner = contentAdapter.lifecycleOwner, contentViewModel));
                        items.add(new SpacerItem(com.nintendo.znej.R.dimen.my_page_child_between_margin, spacerType,
                                "spacer_between_play_record_and_check_in_record"));
                        items.add(new CheckInRecordItem(owner, contentViewModel, id));
                        items.add(new SpacerItem(com.nintendo.znej.R.dimen.common_bottom_margin, spacerType, "bottom_spacer"));
                        // A copy of items is submitted, so later clears of the backing list do not
                        // change the list the adapter already holds.
                        contentAdapter.submitList(to.v_2.i1(items));
                        // Both the loaded branch and the failed branch stop the swipe spinner,
                        // which ends a refresh started by the user.
                        fragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                    } else if (k_2.a(it, MyPageChildViewModel.PlayRecordLoadState.Failed.INSTANCE)) {
                        headerAdapter.refresh();
                        // On failure the content is replaced by a single load-failed row.
                        ArrayList items = contentAdapter.items;
                        items.clear();
                        items.add(new LoadFailedItem(contentAdapter.lifecycleOwner, contentAdapter.viewModel));
                        contentAdapter.submitList(to.v_2.i1(items));
                        fragment.getBinding().swipeRefreshLayout.setRefreshing(false);
                    }
                }
                return v_2.a;
            }
        }
        data.observe(getViewLifecycleOwner(), new xg.b_2(14, new StateObserver()));

        final class TabObserver extends gp.l_2 implements fp.l_2 {
            TabObserver() {
                super(1);
            }

            @Override
            public final Object T(Object o1) {
                // Only ScrollToTop is handled. Other tab events are ignored.
                if (o1 != null && k_2.a(o1, MainActivityViewModel.TabEvent.ScrollToTop.INSTANCE)) {
                    RecyclerView recyclerView = MyPageChildFragment.this.getBinding().recyclerView;
                    k_2.e(recyclerView, "binding.recyclerView");
                    RecyclerViewExtensions.scrollToTop(recyclerView);
                }
                return v_2.a;
            }
        }
        ((MainActivityViewModel) this.mainViewModel.getValue()).tab.observe(getViewLifecycleOwner(),
                new xg.b_2(14, new TabObserver()));
    }
}
