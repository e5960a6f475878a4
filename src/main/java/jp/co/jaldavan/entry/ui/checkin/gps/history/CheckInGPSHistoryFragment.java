package jp.co.jaldavan.entry.ui.checkin.gps.history;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b0.s.c.j;
import b0.s.c.q;
import b0.s.c.v_2;
import b0.t.c;
import b0.w.g;

import com.nintendo.znej.R;

import java.util.Objects;

import jp.co.jaldavan.entry.core.event.EventLiveData;
import jp.co.jaldavan.entry.databinding.CheckInGpsHistoryFragmentBinding;
import jp.co.jaldavan.entry.service.analytics.AnalyticsWrapper;
import jp.co.jaldavan.entry.service.analytics.event.MyPageScreen;
import jp.co.jaldavan.entry.service.analytics.event.screen.ScreenViewEvent;
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.CheckInGPSHistoryAdapter;
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import w.m.c.o;

import y.h.a.f;
import y.h.a.f$d;

public final class CheckInGPSHistoryFragment extends BaseCheckInGPSHistoryFragment {
    public static final g[] delegatedProperties;
    public AnalyticsWrapper analyticsWrapper;
    public final b0.d viewModel;
    public final b0.d mainActivityViewModel;
    public final c binding;

    static {
        // The reflection entry describes the binding property so that the delegate can be read
        // through delegatedProperties[0].
        q qVar = new q(CheckInGPSHistoryFragment.class, "binding", "getBinding()Ljp/co/jaldavan/entry/databinding/CheckInGpsHistoryFragmentBinding;", 0);
        Objects.requireNonNull(v_2.a);
        delegatedProperties = new g[]{qVar};
    }

    public CheckInGPSHistoryFragment() {
        super(R.layout.check_in_gps_history_fragment);
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // The history view model is scoped to this fragment's own store and uses the default
        // factory, because null is passed.
        this.viewModel = w.m.a.d(this, v_2.a(CheckInGPSHistoryViewModel.class), new ViewModelStoreProducer(1, fragmentProducer), null);
        // The main activity view model comes from the activity's store, so it is the same instance
        // that the activity and sibling fragments use.
        this.mainActivityViewModel = w.m.a.d(this, v_2.a(MainActivityViewModel.class), new ViewModelStoreProducer(0, this), new DefaultFactoryProducer(this));
        f.j0(this);
        this.binding = f$d.a;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            o activity = requireActivity();
            j.d(activity, "requireActivity()");
            analyticsWrapper.logEvent(activity, new ScreenViewEvent(MyPageScreen.checkin_gps_history));
            return;
        }
        // This runs only when injection never set analyticsWrapper; the call throws, so the throw
        // that follows is never reached.
        j.k("analyticsWrapper");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        ((CheckInGpsHistoryFragmentBinding) this.binding.a(this, delegatedProperties[0])).setViewModel(getViewModel());
        LayoutInflater layoutInflater = getLayoutInflater();
        j.d(layoutInflater, "layoutInflater");
        w.p.a0_2 viewLifecycleOwner = getViewLifecycleOwner();
        j.d(viewLifecycleOwner, "viewLifecycleOwner");
        CheckInGPSHistoryAdapter adapter = new CheckInGPSHistoryAdapter(layoutInflater, viewLifecycleOwner, getViewModel());
        // The binding must already be bound to the view, which is why this runs after
        // super.onViewCreated.
        RecyclerView recyclerView = ((CheckInGpsHistoryFragmentBinding) this.binding.a(this, delegatedProperties[0])).recyclerView;
        Context requireContext = requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext));
        j.d(recyclerView, "this");
        recyclerView.setAdapter(adapter);
        LiveData listState = getViewModel().listState;
        w.p.a0_2 viewLifecycleOwner2 = getViewLifecycleOwner();
        j.d(viewLifecycleOwner2, "viewLifecycleOwner");
        // Observers use the view lifecycle, not the fragment's, so they are removed when the view
        // is destroyed and are not doubled up when the view is recreated.
        listState.f(viewLifecycleOwner2, new CheckInGPSHistoryObserver<>(0, adapter));
        // The load starts only after the list observer is attached, so the first state is
        // delivered to the adapter.
        getViewModel().onActionClick();
        EventLiveData eventLiveData = getViewModel().event;
        w.p.a0_2 viewLifecycleOwner3 = getViewLifecycleOwner();
        j.d(viewLifecycleOwner3, "viewLifecycleOwner");
        eventLiveData.f(viewLifecycleOwner3, new CheckInGPSHistoryObserver<>(1, this));
        EventLiveData eventLiveData2 = ((MainActivityViewModel) this.mainActivityViewModel.getValue()).event;
        w.p.a0_2 viewLifecycleOwner4 = getViewLifecycleOwner();
        j.d(viewLifecycleOwner4, "viewLifecycleOwner");
        eventLiveData2.f(viewLifecycleOwner4, new CheckInGPSHistoryObserver<>(2, this));
    }

    public final CheckInGPSHistoryViewModel getViewModel() {
        return (CheckInGPSHistoryViewModel) this.viewModel.getValue();
    }
}
