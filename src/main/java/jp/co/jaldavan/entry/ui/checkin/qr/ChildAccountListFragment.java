/*
 * Shows a list of child accounts that arrives in the navigation arguments, and reacts to events
 * from its own view model and from the activity's shared view model. The constructor only builds
 * three lazy holders: a view model kept in this fragment's own store, a view model kept in the
 * host activity's store, and the navigation arguments read from the fragment's Bundle.
 * onCreateView inflates the layout through BindingCallback. That callback seeds the view model
 * with the passed children, connects an Epoxy controller to the recycler view, launches
 * ChildAccountsLoader and observes childAccounts. onViewCreated then attaches the event observers,
 * and onResume sends a screen-view event to analytics.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.core.shared.base.databinding.ChildAccountListBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import base.BaseFragment;
import app.core.shared.base.ui.checkin.qr.ChildAccountListFragmentArgs;
import app.core.shared.base.ui.checkin.qr.ChildAccountsLoader;
import app.core.shared.base.ui.checkin.qr.ChildAccountsObserver;
import app.core.shared.base.ui.checkin.qr.list.ChildAccountListController;
import analytics.AnalyticsWrapper;
import analyticsevent.AnalyticsEvent;
import analyticsevent.MyPageScreen;

import com.airbnb.epoxy.EpoxyRecyclerView;
import jp.co.jaldavan.entry.R;

import java.util.Objects;

import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import helpers.view.binding.ViewBindingHelper;

/**
 * 子アカウント一覧画面です。
 *
 */
public final class ChildAccountListFragment extends BaseFragment {

    /**
     * Resolved on the first getValue(). ViewModelStoreProvider type 1 with FragmentOwnerProvider
     * takes the store from this fragment itself, so the view model lives exactly as long as this
     * fragment.
     */
    public final Lazy accountViewModel;

    /**
     * Reads getArguments() through FragmentArgumentsProvider, so the first access throws
     * IllegalStateException if the fragment was created without an arguments Bundle.
     */
    public final NavArgsLazy navArgs;

    /**
     * Type 0 returns the activity's ViewModelStore, and ViewModelFactoryProvider supplies the
     * activity's default factory, so this instance is shared with the activity rather than owned
     * by this fragment.
     */
    public final Lazy mainActivityViewModel;

    /**
     * Not assigned anywhere in this class, yet it must be set before onResume; if it is left null,
     * onResume throws an uninitialized-property exception.
     */
    public AnalyticsWrapper analyticsWrapper;

    public ChildAccountListFragment() {
        // Nothing here touches the activity or the arguments until a getValue call, so building
        // the fragment does not need an attached activity.
        this.accountViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(ChildAccountListViewModel.class),
                new ViewModelStoreProvider(1, new FragmentOwnerProvider(this)), () -> getDefaultViewModelCreationExtras(), null);
        this.mainActivityViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
                new ViewModelStoreProvider(0, this), () -> requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryProvider(this));
        this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(
                ChildAccountListFragmentArgs.class), new FragmentArgumentsProvider(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // All list setup runs inside BindingCallback, which ViewBindingHelper.inflate calls with
        // the newly created binding.
        return ViewBindingHelper.inflate(this,
                R.layout.my_page_check_in_qr_child_list_fragment, container,
                (Function1) (new ChildAccountListFragment.BindingCallback()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Both observers are bound to the view lifecycle, so they detach when the view is
        // destroyed and are added again on each view creation. Type 0 handles this screen's
        // events, type 1 handles the activity's BackToMyPage.
        getAccountViewModel().events.observe(this.getViewLifecycleOwner(),
                new ChildAccountListObserver<>(0, this));
        ((MainActivityViewModel) mainActivityViewModel.getValue()).getEvents().observeEvent(
                this.getViewLifecycleOwner(),
                new ChildAccountListObserver<>(1, this));
    }

    /**
     * Every caller, including BindingCallback and ChildAccountListObserver, goes through the Lazy,
     * so the first call creates the view model or fetches it from the fragment's store.
     */
    public final ChildAccountListViewModel getAccountViewModel() {
        return (ChildAccountListViewModel) accountViewModel.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
        }

        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Runs on every resume, so coming back from another screen or from the background logs a
        // fresh screen view.
        analyticsWrapper.send(activity, new AnalyticsEvent.ScreenViewEvent(MyPageScreen.mypage_checkin_QR_child_list));
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * ViewDataBinding に {@link ChildAccountListViewModel} を指定します。
     *
     */
    private final class BindingCallback extends Lambda implements Function1 {

        /**
         * The children value is filled from the navigation arguments before the binding receives
         * the view model, so the layout starts with the passed data instead of an empty value.
         */
        public Object invoke(Object value) {
            ChildAccountListBinding it = (ChildAccountListBinding) value;
            Intrinsics.checkNotNullParameter(it, "binding");
            getAccountViewModel().children.setValue(
                    ((ChildAccountListFragmentArgs) navArgs.getValue()).children);
            it.setViewModel(getAccountViewModel());
            LayoutInflater layoutInflater = ChildAccountListFragment.this.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            LifecycleOwner owner = ChildAccountListFragment.this.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
            // The controller gets the view lifecycle owner, so anything it observes follows the
            // view's lifecycle rather than the fragment's.
            ChildAccountListController controller = new ChildAccountListController(layoutInflater, owner,
                    getAccountViewModel());
            EpoxyRecyclerView recyclerView = it.recyclerView;
            Context context = recyclerView.getContext();
            // A default LinearLayoutManager gives a single vertical column of rows.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            Intrinsics.checkNotNullExpressionValue(recyclerView, "this");
            recyclerView.setAdapter(controller);

            ChildAccountListViewModel viewModel = getAccountViewModel();
            Objects.requireNonNull(viewModel);
            // The loader runs in the view model's own scope, whose context comes from the injected
            // provider, and cancelJobs cancels that same context. Because this callback runs on
            // every inflation, the loader is launched again each time the view is recreated.
            BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChildAccountsLoader(viewModel, null));
            // ChildAccountsObserver forwards each childAccounts change to the controller.
            // childAccounts starts as an empty list, so the first delivery is empty until the
            // value changes.
            getAccountViewModel().childAccounts.observe(ChildAccountListFragment.this.getViewLifecycleOwner(),
                    new ChildAccountsObserver(controller));
            return Unit.INSTANCE;
        }

        BindingCallback() {
            // Arity 1, matching the single binding argument of Function1.
            super(1);
        }
    }
}
