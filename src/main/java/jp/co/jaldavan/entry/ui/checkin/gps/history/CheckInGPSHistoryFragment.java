/*
 * Shows the GPS check-in history as a RecyclerView list bound through data binding. On view
 * creation it gives the layout the screen's ViewModel, builds a CheckInGPSHistoryAdapter, calls
 * onActionClick, and routes three sources into CheckInGPSHistoryObserver instances told apart by
 * id: list state to the adapter, and the ViewModel's events and the main activity's events to this
 * fragment for navigation. The history ViewModel lives in this fragment's own store, while
 * MainActivityViewModel comes from the activity's store. Each resume reports a screen view through
 * analyticsWrapper, which must be set beforehand.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import jp.co.jaldavan.entry.R;

import java.util.Objects;

import event.EventChannel;
import jp.co.jaldavan.entry.databinding.CheckInGpsHistoryFragmentBinding;
import analytics.AnalyticsWrapper;
import analyticsevent.MyPageScreen;
import analyticsevent.AnalyticsEvent.ScreenViewEvent;
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.CheckInGPSHistoryAdapter;
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import base.DataBindingDelegate;

public final class CheckInGPSHistoryFragment extends BaseCheckInGPSHistoryFragment {
    /**
     * One reflected property reference for binding; index 0 is what every binding.getValue call
     * passes.
     */
    public static final KProperty[] delegatedProperties;
    public AnalyticsWrapper analyticsWrapper;
    /**
     * Its store comes from ViewModelStoreProducer id 1 over FragmentProducer, that is this
     * fragment's own store, and the null factory producer leaves the default factory in place; the
     * ViewModel is created on first getValue.
     */
    public final kotlin.Lazy viewModel;
    /**
     * Shared with the activity: id 0 yields the activity's store, and creation extras and factory
     * also come from the activity, so first access needs the fragment attached.
     */
    public final kotlin.Lazy mainActivityViewModel;
    public final ReadOnlyProperty binding;

    static {
        PropertyReference1Impl qVar = new PropertyReference1Impl(CheckInGPSHistoryFragment.class, "binding", "getBinding()Ljp/co/jaldavan/entry/databinding/CheckInGpsHistoryFragmentBinding;", 0);
        Reflection.property1(qVar);
        delegatedProperties = new KProperty[]{qVar};
    }

    public CheckInGPSHistoryFragment() {
        super(R.layout.check_in_gps_history_fragment);
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CheckInGPSHistoryViewModel.class), new ViewModelStoreProducer(1, fragmentProducer), () -> getDefaultViewModelCreationExtras(), null);
        this.mainActivityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ViewModelStoreProducer(0, this), () -> requireActivity().getDefaultViewModelCreationExtras(), new DefaultFactoryProducer(this));
        // Read through binding.getValue with delegatedProperties[0].
        this.binding = new DataBindingDelegate<CheckInGpsHistoryFragmentBinding>();
    }

    @Override
    public void onResume() {
        super.onResume();
        // analyticsWrapper is public and never set here, so it must be assigned before the first
        // onResume; if it is still null an UninitializedPropertyAccessException naming it is
        // thrown, and the throw null after it is never reached.
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            analyticsWrapper.trackScreen(activity, new ScreenViewEvent(MyPageScreen.checkin_gps_history));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs first, then the layout's bindings get the same history ViewModel that the
        // adapter and observers use.
        super.onViewCreated(view, bundle);
        ((CheckInGpsHistoryFragmentBinding) this.binding.getValue(this, delegatedProperties[0])).setViewModel(getViewModel());
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // A new adapter is built for every new view.
        CheckInGPSHistoryAdapter adapter = new CheckInGPSHistoryAdapter(layoutInflater, viewLifecycleOwner, getViewModel());
        RecyclerView recyclerView = ((CheckInGpsHistoryFragmentBinding) this.binding.getValue(this, delegatedProperties[0])).recyclerView;
        Context requireContext = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext));
        Intrinsics.checkNotNullExpressionValue(recyclerView, "this");
        recyclerView.setAdapter(adapter);
        LiveData listState = getViewModel().listState;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view registers afresh instead of stacking observers.
        listState.observe(viewLifecycleOwner2, new CheckInGPSHistoryObserver<>(0, adapter));
        // Runs on every view creation, after the list observer is registered.
        getViewModel().onActionClick();
        EventChannel eventLiveData = getViewModel().getEvent();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        // id 1: the fragment pops its back stack when the event equals UiState.Idle.
        eventLiveData.observe(viewLifecycleOwner3, new CheckInGPSHistoryObserver<>(1, this));
        EventChannel eventLiveData2 = ((MainActivityViewModel) this.mainActivityViewModel.getValue()).getEvents();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        // id 2: a BackToMyPage event from the activity's ViewModel pops back to myPageFragment.
        eventLiveData2.observe(viewLifecycleOwner4, new CheckInGPSHistoryObserver<>(2, this));
    }

    /**
     * The first call creates the ViewModel through the lazy; later calls return the same one.
     */
    public final CheckInGPSHistoryViewModel getViewModel() {
        return (CheckInGPSHistoryViewModel) this.viewModel.getValue();
    }
}
