/*
 * Opinion (feedback) screen fragment. onCreateView builds the list adapter and then inflates the
 * layout through FragmentBinding, binding the view model, the adapter and the title.
 * onActivityCreated observes the view model's events and, depending on the event, shows one of
 * four dialogs, finishes the activity or navigates up. It also registers a back-press callback
 * that asks for confirmation before discarding input. The view model is scoped to this fragment
 * through OwnerViewModelStoreProvider(FragmentProvider(this)), and analyticsWrapper must be
 * assigned from outside before onResume.
 */
package jp.co.jaldavan.entry.ui.setting.opinion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsWrapper;
import analyticsevent.MyPageScreen;
import analyticsevent.AnalyticsEvent;
import app.shared.entry.core.databinding.MyPageSetOpinionFragmentBinding;
import base.BaseFragment;
import app.shared.entry.core.ui.setting.opinion.MessageDialogFragment;
import app.shared.entry.core.ui.setting.opinion.list.OpinionListAdapter;
import app.shared.entry.core.ui.setting.opinion.type.OpinionTypeDialogFragment;
import event.EventChannel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import jp.co.jaldavan.entry.R;

import java.util.Objects;

import jp.co.jaldavan.entry.ui.common.dialog.CommonTwoButtonDialogFragment;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import base.FragmentBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * Dialogs go into the child fragment manager, so they are tied to this fragment rather than to the
 * activity.
 */
public final class OpinionFragment extends BaseFragment {
    public static final int ZERO = 0;
    /**
     * Created enabled (true), so once registered it consumes every back press while the view is
     * started.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // z is true when isTextEmpty holds FALSE or a rating is selected; a null isTextEmpty
            // value counts as empty. Example: text empty TRUE and rating null gives z false and a
            // plain navigateUp.
            boolean z;
            // Ask for confirmation before discarding entered input.
            if (OpinionFragment.this.getViewModel().isTextEmpty().getValue() != null && Intrinsics.areEqual((Boolean) OpinionFragment.this.getViewModel().isTextEmpty().getValue(), Boolean.FALSE)) {
                z = true;
            } else {
                z = OpinionFragment.this.getViewModel().selectedRating != null;
            }
            if (z) {
                CommonTwoButtonDialogFragment.Companion companion = CommonTwoButtonDialogFragment.Companion;
                String string = OpinionFragment.this.getString(R.string.cmn_input_cancel_dlg_header);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cmn_input_cancel_dlg_header)");
                String string2 = OpinionFragment.this.getString(R.string.cmn_input_cancel_dlg_description);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.cmn_i\u2026t_cancel_dlg_description)");
                String string3 = OpinionFragment.this.getString(R.string.cmn_input_cancel_dlg_continue);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.cmn_input_cancel_dlg_continue)");
                String string4 = OpinionFragment.this.getString(R.string.cmn_input_cancel_dlg_quit);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.cmn_input_cancel_dlg_quit)");
                DialogFragment dialog = companion.newInstance(string, string2, string3, string4, OpinionViewModel.class, null);
                FragmentManager childFragmentManager = OpinionFragment.this.getChildFragmentManager();
                // The dialog is shown under CommonTwoButtonDialogFragment.TAG, the same tag the
                // Close event uses; the return skips navigation while it is open.
                dialog.show(childFragmentManager, CommonTwoButtonDialogFragment.TAG);
                return;
            }
            // With no input the back press navigates up at once; because the callback is still
            // enabled, the system back action does not run as well.
            NavHostFragment.findNavController(OpinionFragment.this).navigateUp();
        }
    };
    /**
     * The store comes from this fragment, the creation extras from
     * getDefaultViewModelCreationExtras, and the null factory producer makes createViewModelLazy
     * fall back to the fragment's default factory.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OpinionViewModel.class), new OwnerViewModelStoreProvider(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras, null);
    /**
     * Assigned in onCreateView; the binding initializer throws an uninitialized-property exception
     * if it is still unset.
     */
    public OpinionListAdapter listAdapter;
    /**
     * Never assigned in this class; onResume throws if it is still null.
     */
    public AnalyticsWrapper analyticsWrapper;

    /**
     * The first call creates the view model in this fragment's store, or fetches the existing one;
     * later calls reuse it through the Lazy.
     */
    public final OpinionViewModel getViewModel() {
        return (OpinionViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observed with the view lifecycle owner, which is only available once the view exists, so
        // this registration must come after onCreateView.
        EventChannel eventLiveData = getViewModel().getEvents();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        eventLiveData.observeEvent(viewLifecycleOwner, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                // Null events are dropped without any action.
                if (obj == null) {
                    return;
                }
                OpinionEvent event = (OpinionEvent) obj;
                OpinionFragment opinionFragment = OpinionFragment.this;
                int i = OpinionFragment.ZERO;
                Objects.requireNonNull(opinionFragment);
                // dialog and tag stay null for Back and for Close without input; both cases then
                // fall through to navigateUp at the end.
                DialogFragment dialog = null;
                String tag = null;
                if (Intrinsics.areEqual(event, OpinionEvent.Close.INSTANCE)) {
                    // Uses the same input test as the back callback: text not empty (FALSE) or a
                    // selected rating.
                    boolean hasInput = (opinionFragment.getViewModel().isTextEmpty().getValue() != null
                            && Intrinsics.areEqual((Boolean) opinionFragment.getViewModel().isTextEmpty().getValue(), Boolean.FALSE))
                            || opinionFragment.getViewModel().selectedRating != null;
                    if (hasInput) {
                        CommonTwoButtonDialogFragment.Companion companion = CommonTwoButtonDialogFragment.Companion;
                        String string = opinionFragment.getString(R.string.cmn_input_cancel_dlg_header);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.cmn_input_cancel_dlg_header)");
                        String string2 = opinionFragment.getString(R.string.cmn_input_cancel_dlg_description);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.cmn_i\u2026t_cancel_dlg_description)");
                        String string3 = opinionFragment.getString(R.string.cmn_input_cancel_dlg_continue);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.cmn_input_cancel_dlg_continue)");
                        String string4 = opinionFragment.getString(R.string.cmn_input_cancel_dlg_quit);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.cmn_input_cancel_dlg_quit)");
                        dialog = companion.newInstance(string, string2, string3, string4, OpinionViewModel.class, null);
                        tag = CommonTwoButtonDialogFragment.TAG;
                    }
                } else if (Intrinsics.areEqual(event, OpinionEvent.Finish.INSTANCE)) {
                    // Finish ends the hosting activity directly and skips dialogs and navigation.
                    opinionFragment.requireActivity().finish();
                    return;
                } else if (Intrinsics.areEqual(event, OpinionEvent.SelectType.INSTANCE)) {
                    dialog = new OpinionTypeDialogFragment();
                    // The type picker is shown under the literal tag "opinion_type".
                    tag = "opinion_type";
                } else if (!Intrinsics.areEqual(event, OpinionEvent.Back.INSTANCE)) {
                    if (Intrinsics.areEqual(event, OpinionEvent.ConfirmSend.INSTANCE)) {
                        String string = opinionFragment.getString(R.string.mypage_set_opinion_send_dlg_010_header);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.mypag\u2026nion_send_dlg_010_header)");
                        String string2 = opinionFragment.getString(R.string.cmn_send);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.cmn_send)");
                        String string3 = opinionFragment.getString(R.string.cmn_cancel);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.cmn_cancel)");
                        // Send confirmation: a header with an empty description, Send as the first
                        // button and Cancel as the second.
                        dialog = MessageDialogFragment.newInstance(string, "", string2, string3);
                    } else if (Intrinsics.areEqual(event, OpinionEvent.Sent.INSTANCE)) {
                        String string = opinionFragment.getString(R.string.mypage_set_opinion_done_dlg_010_header);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.mypag\u2026nion_done_dlg_010_header)");
                        String string2 = opinionFragment.getString(R.string.mypage_set_opinion_done_dlg_010_description);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.mypag\u2026done_dlg_010_description)");
                        String string3 = opinionFragment.getString(R.string.cmn_close);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.cmn_close)");
                        // Sent notice: header and description with only a Close button; the second
                        // button text is empty.
                        dialog = MessageDialogFragment.newInstance(string, string2, string3, "");
                    } else {
                        return;
                    }
                    // Both message dialogs share MessageDialogFragment.TAG.
                    tag = MessageDialogFragment.TAG;
                }
                // Example: Close with isTextEmpty TRUE and no rating leaves dialog null, so the
                // screen navigates up the same way Back does.
                if (dialog == null) {
                    Intrinsics.checkNotNullParameter(opinionFragment, "$this$findNavController");
                    NavController controller = NavHostFragment.findNavController(opinionFragment);
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    controller.navigateUp();
                    return;
                }
                FragmentManager childFragmentManager = opinionFragment.getChildFragmentManager();
                // Shown under the tag chosen above, which is null for none of the reachable
                // branches.
                dialog.show(childFragmentManager, tag);
            }
        });
        ComponentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The callback is tied to the view lifecycle, so it only handles back presses while this
        // view is started and is removed when the view is destroyed.
        activity.getOnBackPressedDispatcher().addCallback(viewLifecycleOwner, this.backPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Uses the fragment's own layout inflater; the inflater parameter is only null-checked.
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        OpinionViewModel viewModel = getViewModel();
        // The adapter must exist before the binding initializer runs, because the initializer
        // reads it.
        this.listAdapter = new OpinionListAdapter(layoutInflater, viewLifecycleOwner, viewModel);
        // Binding initializer: it sets the view model, attaches the adapter with a vertical
        // LinearLayoutManager, sets the title and returns Unit.
        final class BindingInitializer extends Lambda<Object> implements Function1<Object, Object> {
            public BindingInitializer() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                MyPageSetOpinionFragmentBinding binding = (MyPageSetOpinionFragmentBinding) obj;
                Intrinsics.checkNotNullParameter(binding, "binding");
                binding.setViewModel(OpinionFragment.this.getViewModel());
                RecyclerView recyclerView = binding.recyclerView;
                OpinionListAdapter adapter = OpinionFragment.this.listAdapter;
                if (adapter != null) {
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    binding.setTitle(OpinionFragment.this.getString(R.string.mypage_set_opinion));
                    return Unit.INSTANCE;
                }
                // Reached only when listAdapter is still null; it throws, and the throw null after
                // it cannot run.
                Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
                throw null;
            }
        }
        // Hands the layout, the container and the initializer to FragmentBinding.inflate, which
        // returns the root view.
        return FragmentBinding.inflate(this, R.layout.my_page_set_opinion_fragment, container, new BindingInitializer());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the back callback from every dispatcher it was added to when the fragment
        // itself is destroyed.
        this.backPressedCallback.remove();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reports a mypage_other_opinion screen view against the hosting activity.
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            analyticsWrapper.trackScreen(requireActivity, new AnalyticsEvent.ScreenViewEvent(MyPageScreen.mypage_other_opinion));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
            throw null;
        }
    }
}
