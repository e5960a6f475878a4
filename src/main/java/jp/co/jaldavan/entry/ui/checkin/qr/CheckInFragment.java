/*
 * Shows the QR check-in screen for a child account or a non-child account, chosen by the isChild
 * navigation argument. Arguments and two view models are resolved lazily, with CheckInViewModel
 * scoped through FragmentOwnerProvider and MainActivityViewModel using creation extras from the
 * activity. Once the view exists, the fragment passes the child details to the view model, routes
 * both view models' events to CheckInObserver and refreshes with the current time. On every resume
 * it refreshes again and logs a screen view whose name differs for child and non-child accounts.
 */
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

import androidx.fragment.app.FragmentViewModelLazyKt;
import helpers.view.binding.ViewBindingHelper;
import java.util.Date;

import shared.app.main.module.databinding.MyPageCheckInFragmentBinding;
import analytics.AnalyticsWrapper;
import analyticsevent.AnalyticsEvent;
import analyticsevent.MyPageScreen;
import base.BaseFragment;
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
        // The first call creates or fetches the view model through the lazy below; later calls
        // return the same instance.
        return (CheckInViewModel) checkInViewModel.getValue();
    }
    /**
     * NavArgsLazy builds CheckInState from the Bundle given by FragmentArgumentsProvider on first
     * access and then caches it, so getArgs must not run before the fragment has its arguments.
     */
    public final NavArgsLazy args$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CheckInState.class), new FragmentArgumentsProvider(this));
    
    public final
    CheckInState getArgs() {
        return (CheckInState) args$delegate.getValue();
    }
    /**
     * The store comes from ViewModelStoreProvider with type 1 wrapping a FragmentOwnerProvider,
     * and the extras come from this fragment; because the factory producer is null, the fragment's
     * default factory is used.
     */
    public final Lazy checkInViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CheckInViewModel.class), new ViewModelStoreProvider(1, new FragmentOwnerProvider(this)), () -> getDefaultViewModelCreationExtras(), null);
    /**
     * Same pattern for MainActivityViewModel, but with creation extras from the activity and a
     * factory from ViewModelFactoryProvider; requireActivity throws if the fragment is not
     * attached when this is first read.
     */
    public final Lazy mainActivityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ViewModelStoreProvider(0, this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryProvider(this));
    @Override
    public
    View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        final class BindingInitializer extends Lambda implements Function1 {
            @Override
            public
            Object invoke(final Object p1) {
                // Runs when the helper supplies the binding: the child flag and the view model are
                // bound, and the button gets a CheckInClickListener for this fragment.
                final MyPageCheckInFragmentBinding binding = ((MyPageCheckInFragmentBinding)p1);
                Intrinsics.checkNotNullParameter(binding, "binding");
                binding.setIsChild(getArgs().isChild);
                binding.setViewModel(getViewModel());
                binding.button.setOnClickListener(new CheckInClickListener(CheckInFragment.this));
                return Unit.INSTANCE;
            }

            public BindingInitializer() {
                super(1);
            }
        }
        return ViewBindingHelper.inflate(this, jp.co.jaldavan.entry.R.layout.my_page_check_in_fragment, container, new BindingInitializer());
    }
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CheckInViewModel viewModel = getViewModel();
        boolean isChild = getArgs().isChild;
        // The view model first gets the child flag and then the child id, which is null for a
        // non-child account; both calls repeat each time the view is created.
        viewModel.setChildAccount(
            isChild);
        viewModel.setChildAccount((getArgs().isChild) ? getArgs().childId : null);
        // Type 0 makes CheckInObserver handle CheckInViewModel events and type 1 handle
        // MainActivityViewModel events; observing with the view lifecycle owner stops delivery
        // once the view is destroyed.
        getViewModel().getEvents().observeEvent(getViewLifecycleOwner(), new CheckInObserver<>(0, this));
        ((MainActivityViewModel)mainActivityViewModel.getValue()).getEvents().observeEvent(getViewLifecycleOwner(), new CheckInObserver<>(1, this));
        
        // Because onResume also refreshes, a first display refreshes twice, once here and once on
        // resume, each time with its own current time.
        getViewModel().refresh(new Date());
    }
    @Override
    public void onResume() {
        super.onResume();
        getViewModel().refresh(new Date());
        // Both branches send a ScreenViewEvent in the same way and differ only in the screen name,
        // so child and non-child check-in views are logged separately.
        if ((getArgs().isChild)) {
            AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
            if (analyticsWrapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
                throw null;
            }
            FragmentActivity _currentView = requireActivity();
            Intrinsics.checkNotNullExpressionValue(_currentView, "requireActivity()");
            analyticsWrapper.send(_currentView, new AnalyticsEvent.ScreenViewEvent(MyPageScreen.mypage_checkin_QR_child));
        } else {
            AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
            if (analyticsWrapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
                throw null;
            }
            FragmentActivity _currentView = requireActivity();
            Intrinsics.checkNotNullExpressionValue(_currentView, "requireActivity()");
            analyticsWrapper.send(_currentView, new AnalyticsEvent.ScreenViewEvent(MyPageScreen.mypage_checkin_QR));
        }
    }
    /**
     * Nothing in this class assigns it, so it must be set from outside before the first onResume;
     * otherwise onResume throws an UninitializedPropertyAccessException.
     */
    public
    AnalyticsWrapper analyticsWrapper;
}
