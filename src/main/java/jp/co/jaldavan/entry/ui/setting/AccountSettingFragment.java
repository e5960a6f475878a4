/*
 * Account settings list screen. It gets an AccountSettingViewModel from its own view-model store,
 * because ParentFragmentProvider is given this fragment. onCreateView builds the list adapter and
 * the binding. onActivityCreated observes two streams from the view model. Events on uiEventSource
 * become navigation, web pages, error dialogs or the logout dialog, and a RestartApp result on
 * uiEvents relaunches the boot activity. onResume records a screen view and launches a refresh in
 * the view model's coroutine scope.
 */
package jp.co.jaldavan.entry.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsWrapper;
import analyticsevent.AnalyticsEvent;
import analyticsevent.MyPageScreen;
import app.core.shared.common.databinding.MyPageSetFragmentBinding;
import web.WebOpener;
import base.BaseFragment;
import base.FragmentBinding;
import app.core.shared.common.ui.setting.ResumeRefreshBlock;
import app.core.shared.common.ui.setting.dialog.LogoutDialogFragment;
import app.core.shared.common.ui.setting.list.AccountSettingAdapter;
import jp.co.jaldavan.entry.core.error.ErrorCode;
import app.core.shared.common.util.event.LoadingResult;
import event.EventChannel;
import errordialog.GenericErrorDialogFragment;

import jp.co.jaldavan.entry.R;

import jp.co.jaldavan.entry.ui.bootsequence.BootActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class AccountSettingFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Not assigned in the code shown here; it must be set before any URL event arrives, because
     * those branches call it directly.
     */
    public WebOpener webOpener;

    /**
     * Created in onCreateView before the layout is inflated, because BindingInitializer reads it
     * when it sets up the recycler view.
     */
    public AccountSettingAdapter listAdapter;
    /**
     * The view model is created on the first getValue call and reused after that.
     * ViewModelStoreProducer wraps ParentFragmentProvider(this), so it lives in this fragment's
     * store. A null factory producer leaves creation to the fragment's default factory, with the
     * default creation extras.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AccountSettingViewModel.class), new ViewModelStoreProducer(new ParentFragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);

    /**
     * Not assigned in the code shown here; onResume dereferences it, so it must be set before the
     * fragment resumes.
     */
    public AnalyticsWrapper analyticsWrapper;

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Each observer is tied to the view lifecycle, so it is removed when the view is
        // destroyed. Both observers are registered again each time onActivityCreated runs.
        EventChannel<AccountSettingViewModel.UiEvent> uiEventSource = getViewModel().uiEventSource;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        uiEventSource.observe(viewLifecycleOwner, new Observer<AccountSettingViewModel.UiEvent>() {
            @Override
            public final void onChanged(AccountSettingViewModel.UiEvent uiEvent) {
                // A null event is ignored. Each branch below handles exactly one event kind and
                // returns.
                if (uiEvent != null) {
                    AccountSettingFragment accountSettingFragment = AccountSettingFragment.this;
                    // Events are compared with Intrinsics.areEqual, so only the shared INSTANCE of
                    // each event kind matches.
                    if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.NavigateBack.INSTANCE)) {
                        NavController navController = NavHostFragment.findNavController(accountSettingFragment);
                        navController.navigateUp();
                        return;
                    }
                    // Finishes the whole host activity instead of popping one navigation step.
                    if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.CloseScreen.INSTANCE)) {
                        FragmentActivity requireActivity = accountSettingFragment.requireActivity();
                        requireActivity.finish();
                        return;
                    }
                    if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.OpenSettingsUrl.INSTANCE)) {
                        // The URL was read once when the view model was built. When it is null,
                        // the generic error dialog with UNDEFINED_APP_CONFIG is shown instead.
                        if (accountSettingFragment.getViewModel().settingsUrl != null) {
                            // No title is passed (null), so the page
                            // title falls back to its default.
                            accountSettingFragment.webOpener.open(String.valueOf(accountSettingFragment.getViewModel().settingsUrl), null);
                            return;
                        } else {
                            // setArguments replaces any bundle that newInstance attached, so the
                            // dialog ends up holding only the "errorCode" entry. The same steps
                            // repeat in the other URL branches.
                            ErrorCode errorCode = ErrorCode.UNDEFINED_APP_CONFIG;
                            DialogFragment genericErrorDialogFragment = GenericErrorDialogFragment.Companion.newInstance(errorCode);
                            Bundle arguments = new Bundle();
                            arguments.putSerializable("errorCode", errorCode);
                            genericErrorDialogFragment.setArguments(arguments);
                            FragmentManager childFragmentManager = accountSettingFragment.getChildFragmentManager();
                            // The dialog is shown on the child fragment manager, so it is tied to
                            // this fragment rather than to the activity.
                            genericErrorDialogFragment.show(childFragmentManager, "GenericErrorDialogFragment");
                            return;
                        }
                    } else if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.PushNotificationSettings.INSTANCE)) {
                        // Push notification, vibration, opinion form, use-of-data and license
                        // events each follow a fixed navigation action that takes no arguments.
                        NavHostFragment.findNavController(accountSettingFragment).navigate(new ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_pushNotificationFragment));
                        return;
                    } else if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.VibrationSettings.INSTANCE)) {
                        NavHostFragment.findNavController(accountSettingFragment).navigate(new ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_vibrationSettingFragment));
                        return;
                    } else if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.OpinionForm.INSTANCE)) {
                        NavHostFragment.findNavController(accountSettingFragment).navigate(new ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_opinionFragment));
                        return;
                    } else if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.TermsOfService.INSTANCE)) {
                        // The terms and privacy pages open with a title string resource, while the
                        // settings and support pages pass a null title.
                        if (accountSettingFragment.getViewModel().termsUrl != null) {
                            accountSettingFragment.webOpener.open(String.valueOf(accountSettingFragment.getViewModel().termsUrl), accountSettingFragment.getString(R.string.other_terms_service_010_title));
                            return;
                        } else {
                            ErrorCode errorCode = ErrorCode.UNDEFINED_APP_CONFIG;
                            DialogFragment genericErrorDialogFragment = GenericErrorDialogFragment.Companion.newInstance(errorCode);
                            Bundle arguments = new Bundle();
                            arguments.putSerializable("errorCode", errorCode);
                            genericErrorDialogFragment.setArguments(arguments);
                            FragmentManager childFragmentManager = accountSettingFragment.getChildFragmentManager();
                            genericErrorDialogFragment.show(childFragmentManager, "GenericErrorDialogFragment");
                            return;
                        }
                    } else if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.PrivacyPolicy.INSTANCE)) {
                        // Same null check and error dialog as for the terms URL, but with the
                        // privacy URL and its title.
                        if (accountSettingFragment.getViewModel().privacyUrl != null) {
                            accountSettingFragment.webOpener.open(String.valueOf(accountSettingFragment.getViewModel().privacyUrl), accountSettingFragment.getString(R.string.other_privacypolicy_010_title));
                            return;
                        } else {
                            ErrorCode errorCode = ErrorCode.UNDEFINED_APP_CONFIG;
                            DialogFragment genericErrorDialogFragment = GenericErrorDialogFragment.Companion.newInstance(errorCode);
                            Bundle arguments = new Bundle();
                            arguments.putSerializable("errorCode", errorCode);
                            genericErrorDialogFragment.setArguments(arguments);
                            FragmentManager childFragmentManager = accountSettingFragment.getChildFragmentManager();
                            genericErrorDialogFragment.show(childFragmentManager, "GenericErrorDialogFragment");
                            return;
                        }
                    } else if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.SupportPage.INSTANCE)) {
                        // Same as the settings URL branch: no title, and the error dialog is shown
                        // when the URL is null.
                        if (accountSettingFragment.getViewModel().supportUrl != null) {
                            accountSettingFragment.webOpener.open(String.valueOf(accountSettingFragment.getViewModel().supportUrl), null);
                            return;
                        } else {
                            ErrorCode errorCode = ErrorCode.UNDEFINED_APP_CONFIG;
                            DialogFragment genericErrorDialogFragment = GenericErrorDialogFragment.Companion.newInstance(errorCode);
                            Bundle arguments = new Bundle();
                            arguments.putSerializable("errorCode", errorCode);
                            genericErrorDialogFragment.setArguments(arguments);
                            FragmentManager childFragmentManager = accountSettingFragment.getChildFragmentManager();
                            genericErrorDialogFragment.show(childFragmentManager, "GenericErrorDialogFragment");
                            return;
                        }
                    } else if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.UseOfData.INSTANCE)) {
                        NavHostFragment.findNavController(accountSettingFragment).navigate(new ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_useOfDataActivity));
                        return;
                    } else if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.Licenses.INSTANCE)) {
                        NavHostFragment.findNavController(accountSettingFragment).navigate(new ActionOnlyNavDirections(R.id.action_accountSettingFragment_to_licenseFragment));
                        return;
                    } else if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.LogoutConfirm.INSTANCE)) {
                        // The logout confirmation dialog gets an empty arguments bundle and is
                        // shown on the child fragment manager.
                        LogoutDialogFragment logoutDialogFragment = new LogoutDialogFragment();
                        logoutDialogFragment.setArguments(new Bundle());
                        FragmentManager childFragmentManager = accountSettingFragment.getChildFragmentManager();
                        logoutDialogFragment.show(childFragmentManager, "LogoutDialogFragment");
                        return;
                    } else {
                        // Any other event is dropped here, including RestartApp, which this
                        // fragment handles only on uiEvents.
                        return;
                    }
                }
            }
        });
        // The second stream carries values that onLoggedOut sets, wrapped in LoadingResult.
        LiveData<LoadingResult<AccountSettingViewModel.UiEvent>> uiEvents = getViewModel().uiEvents;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        uiEvents.observe(viewLifecycleOwner2, new Observer<LoadingResult<AccountSettingViewModel.UiEvent>>() {
            @Override
            public void onChanged(LoadingResult<AccountSettingViewModel.UiEvent> result) {
                if (result != null) {
                    // When the result holds no data, nothing happens.
                    AccountSettingViewModel.UiEvent uiEvent = result.getData();
                    if (uiEvent != null) {
                        // getActivity returns null once the fragment is detached; the restart is
                        // then skipped.
                        Activity activity = AccountSettingFragment.this.getActivity();
                        if (activity != null) {
                            if (Intrinsics.areEqual(uiEvent, AccountSettingViewModel.UiEvent.RestartApp.INSTANCE)) {
                                // The boot activity is started first and this activity is finished
                                // afterwards, so back navigation cannot return to the settings
                                // screen.
                                BootActivity.start(activity);
                                activity.finish();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view is recorded on every resume, so coming back from a sub-page counts again.
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        FragmentActivity requireActivity = requireActivity();
        analyticsWrapper.trackScreen(requireActivity, new AnalyticsEvent.ScreenViewEvent(MyPageScreen.mypage_set));
        AccountSettingViewModel viewModel = getViewModel();
        // The refresh runs in the view model's own CoroutineScope, whose context comes from
        // mainCoroutineScope, so it is not tied to this fragment's lifecycle.
        BuildersKt.launch(viewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumeRefreshBlock(viewModel, null));
    }

    public final AccountSettingViewModel getViewModel() {
        // Every access goes through the lazy value, so the fragment and the adapter share one view
        // model instance.
        return (AccountSettingViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        LayoutInflater layoutInflater2 = getLayoutInflater();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        AccountSettingViewModel viewModel = getViewModel();
        // The adapter gets the view model as well, so its rows can reach the same instance the
        // screen observes.
        this.listAdapter = new AccountSettingAdapter(layoutInflater2, viewLifecycleOwner, viewModel);
        // BindingInitializer is passed in to set up the new binding for this layout.
        return FragmentBinding.inflate(this, R.layout.my_page_set_fragment, viewGroup, new BindingInitializer());
    }

    /**
     * Function of one argument that wires the binding: it sets the view model, gives the recycler
     * view the adapter and a vertical LinearLayoutManager, and sets the screen title.
     */
    public final class BindingInitializer extends Lambda<Unit> implements Function1<MyPageSetFragmentBinding, Unit> {
        public BindingInitializer() {
            super(1);
        }

        @Override
        public Unit invoke(MyPageSetFragmentBinding binding) {
            binding.setViewModel(AccountSettingFragment.this.getViewModel());
            RecyclerView recyclerView = binding.recyclerView;
            // This reads listAdapter, which onCreateView must have set before this runs.
            recyclerView.setAdapter(AccountSettingFragment.this.listAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            binding.setTitle(AccountSettingFragment.this.getString(R.string.mypage_set_010_title));
            return Unit.INSTANCE;
        }
    }
}
