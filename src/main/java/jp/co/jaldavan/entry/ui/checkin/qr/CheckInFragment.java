package jp.co.jaldavan.entry.ui.checkin.qr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavArgsLazy;

import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import shared.app.main.module.databinding.MyPageCheckInFragmentBinding;
import shared.app.main.module.service.analytics.AnalyticsWrapper;
import shared.app.main.module.service.analytics.event.AnalyticsEvent;
import shared.app.main.module.service.analytics.event.MyPageScreen;
import shared.app.main.module.ui.checkin.qr.BaseFragment;
import shared.app.main.module.ui.checkin.qr.CheckInClickListener;
import shared.app.main.module.ui.checkin.qr.CheckInState;

/**
 * チェックイン画面.
 */
public final
class CheckInFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
    
    public final
    CheckInViewModel getViewModel() {
        return (CheckInViewModel) checkInViewModel.getValue();
    }
    /**
     * Arguments are read lazily. ArgumentsProvider throws if the fragment has no arguments, so
     * getArgs must not run before they are set.
     */
    public final NavArgsLazy args$delegate = new NavArgsLazy<>(Reflection.a(CheckInState.class), new ArgumentsProvider(this));
    
    public final
    CheckInState getArgs() {
        return (CheckInState) args$delegate.getValue();
    }
    /**
     * CheckInViewModel comes from this fragment's own store. MainActivityViewModel comes from the
     * activity's store, so it is shared with the activity.
     */
    public final Lazy checkInViewModel = w.m.a.d(this, Reflection.a(CheckInViewModel.class), new ViewModelStoreProducer(1, new FragmentProvider(this)), null);
    public final Lazy mainActivityViewModel = w.m.a.d(this, Reflection.a(MainActivityViewModel.class), new ViewModelStoreProducer(0, this), new DefaultFactoryProducer(this));
    @Override
    public
    View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        // Fills the binding with the child flag from args, the view model and the button listener.
        final class BindingInitializer extends Lambda implements Function1 {
            @Override
            public
            Object invoke(final Object p1) {
                final MyPageCheckInFragmentBinding binding = ((MyPageCheckInFragmentBinding)p1);
                Intrinsics.e(binding, "binding");
                binding.setIsChild(getArgs().isChild);
                binding.setViewModel(getViewModel());
                binding.button.setOnClickListener(new CheckInClickListener(this));
                return Unit.INSTANCE;
            }

            public BindingInitializer() {
                super(1);
            }
        }
        return y.h.a.f.y(this, com.nintendo.znej.R.layout.my_page_check_in_fragment, container, new BindingInitializer());
    }
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The child flag and id go to the view model before the first refresh. childAccount is
        // null when the account is not a child.
        CheckInViewModel viewModel = getViewModel();
        boolean isChild = getArgs().isChild;
        viewModel.childAccountProperty.setValue(viewModel, 
            CheckInViewModel.properties[/* isChild */0], isChild);
        viewModel.childAccount = ((getArgs().isChild) ? getArgs().childId : null);
        // Both observers use the view lifecycle, so they stop when the view is destroyed. Type 0
        // handles CheckInViewModel events and type 1 handles MainActivityViewModel events.
        getViewModel().events.observeEvent(getViewLifecycleOwner(), new CheckInObserver<>(0, this));
        ((MainActivityViewModel)mainActivityViewModel.getValue()).events.observeEvent(getViewLifecycleOwner(), new CheckInObserver<>(1, this));
        
        // The current time is refreshed here and again on every resume.
        CheckInViewModel.refreshCurrentTime$default(getViewModel(), null, 1);
    }
    @Override
    public void onResume() {
        super.onResume();
        // The screen name sent depends on the child flag. analyticsWrapper must be set before
        // onResume, or this throws.
        CheckInViewModel.refreshCurrentTime$default(getViewModel(), null, 1);
        if ((getArgs().isChild)) {
            AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
            if (analyticsWrapper == null) {
                Intrinsics.k("analyticsWrapper");
                throw null;
            }
            FragmentActivity _currentView = requireActivity();
            Intrinsics.d(_currentView, "requireActivity()");
            analyticsWrapper.send(_currentView, new AnalyticsEvent.ScreenViewEvent(MyPageScreen.mypage_checkin_QR_child));
        } else {
            AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
            if (analyticsWrapper == null) {
                Intrinsics.k("analyticsWrapper");
                throw null;
            }
            FragmentActivity _currentView = requireActivity();
            Intrinsics.d(_currentView, "requireActivity()");
            analyticsWrapper.send(_currentView, new AnalyticsEvent.ScreenViewEvent(MyPageScreen.mypage_checkin_QR));
        }
    }
    public
    AnalyticsWrapper analyticsWrapper;
}
