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

import app.shared.entry.core.analytics.firebase.AnalyticsWrapper;
import app.shared.entry.core.analytics.firebase.event.MyPageScreen;
import app.shared.entry.core.analytics.firebase.event.screenview.ScreenViewEvent;
import app.shared.entry.core.databinding.MyPageSetOpinionFragmentBinding;
import app.shared.entry.core.ui.setting.opinion.BaseOpinionFragment;
import app.shared.entry.core.ui.setting.opinion.MessageDialogFragment;
import app.shared.entry.core.ui.setting.opinion.list.OpinionListAdapter;
import app.shared.entry.core.ui.setting.opinion.type.OpinionTypeDialogFragment;
import app.shared.entry.core.util.event.EventLiveData;

import b0.d;
import b0.s.c.j;
import b0.s.c.v_2;

import com.nintendo.znej.R;

import java.util.Objects;

import jp.co.jaldavan.entry.ui.common.dialog.CommonTwoButtonDialogFragment;

import w.a.b_2;
import w.m.c.l;
import w.m.c.o;
import w.p.a0_2;
import w.p.j0;

import y.h.a.f;

/**
 * Screen for sending an opinion: it confirms before discarding input and shows dialogs in response
 * to view-model events.
 */
public final class OpinionFragment extends BaseOpinionFragment {
    public static final int ZERO = 0;
    /**
     * The callback is enabled from the start, so it takes over back presses as soon as it is
     * registered.
     */
    public final b_2 backPressedCallback = new b_2(true) {
        @Override
        public void a() {
            boolean z;
            // Ask for confirmation before discarding entered input.
            if (OpinionFragment.this.getViewModel().isTextEmpty.d() != null && j.a((Boolean) OpinionFragment.this.getViewModel().isTextEmpty.d(), Boolean.FALSE)) {
                z = true;
            } else {
                z = OpinionFragment.this.getViewModel().selectedRating != null;
            }
            if (z) {
                CommonTwoButtonDialogFragment.Companion companion = CommonTwoButtonDialogFragment.Companion;
                String string = OpinionFragment.this.getString(R.string.cmn_input_cancel_dlg_header);
                j.d(string, "getString(R.string.cmn_input_cancel_dlg_header)");
                String string2 = OpinionFragment.this.getString(R.string.cmn_input_cancel_dlg_description);
                j.d(string2, "getString(R.string.cmn_i\u2026t_cancel_dlg_description)");
                String string3 = OpinionFragment.this.getString(R.string.cmn_input_cancel_dlg_continue);
                j.d(string3, "getString(R.string.cmn_input_cancel_dlg_continue)");
                String string4 = OpinionFragment.this.getString(R.string.cmn_input_cancel_dlg_quit);
                j.d(string4, "getString(R.string.cmn_input_cancel_dlg_quit)");
                // The owner class is passed so the dialog's answer reaches the shared opinion view
                // model.
                l dialog = CommonTwoButtonDialogFragment.Companion.newInstance$default(companion, string, string2, string3, string4, OpinionViewModel.class, null, 32);
                FragmentManager childFragmentManager = OpinionFragment.this.getChildFragmentManager();
                dialog.j(childFragmentManager, CommonTwoButtonDialogFragment.TAG);
                return;
            }
            // With no input, the fragment pops back without asking.
            w.m.a.h(OpinionFragment.this).g();
        }
    };
    /**
     * The view model is scoped to this fragment's own store, so the dialogs it hosts can share it.
     */
    public final d viewModelDelegate = w.m.a.d(this, v_2.a(OpinionViewModel.class), new OwnerViewModelStoreProvider(new FragmentProvider(this)), null);
    public OpinionListAdapter listAdapter;
    public AnalyticsWrapper analyticsWrapper;

    public final OpinionViewModel getViewModel() {
        return (OpinionViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventLiveData eventLiveData = getViewModel().events;
        a0_2 viewLifecycleOwner = getViewLifecycleOwner();
        j.d(viewLifecycleOwner, "viewLifecycleOwner");
        // Events are observed with the view lifecycle, so dialogs are not shown after the view is
        // destroyed.
        eventLiveData.f(viewLifecycleOwner, new j0() {
            @Override
            public final void d(Object obj) {
                if (obj == null) {
                    return;
                }
                OpinionViewModel.OpinionEvent event = (OpinionViewModel.OpinionEvent) obj;
                OpinionFragment opinionFragment = OpinionFragment.this;
                int i = OpinionFragment.ZERO;
                Objects.requireNonNull(opinionFragment);
                l dialog = null;
                String tag = null;
                // Close goes through the same input check as the back press; with no input the
                // dialog stays null and the screen navigates back.
                if (j.a(event, OpinionViewModel.OpinionEvent.Close.INSTANCE)) {
                    boolean hasInput = (opinionFragment.getViewModel().isTextEmpty.d() != null
                            && j.a((Boolean) opinionFragment.getViewModel().isTextEmpty.d(), Boolean.FALSE))
                            || opinionFragment.getViewModel().selectedRating != null;
                    if (hasInput) {
                        CommonTwoButtonDialogFragment.Companion companion = CommonTwoButtonDialogFragment.Companion;
                        String string = opinionFragment.getString(R.string.cmn_input_cancel_dlg_header);
                        j.d(string, "getString(R.string.cmn_input_cancel_dlg_header)");
                        String string2 = opinionFragment.getString(R.string.cmn_input_cancel_dlg_description);
                        j.d(string2, "getString(R.string.cmn_i\u2026t_cancel_dlg_description)");
                        String string3 = opinionFragment.getString(R.string.cmn_input_cancel_dlg_continue);
                        j.d(string3, "getString(R.string.cmn_input_cancel_dlg_continue)");
                        String string4 = opinionFragment.getString(R.string.cmn_input_cancel_dlg_quit);
                        j.d(string4, "getString(R.string.cmn_input_cancel_dlg_quit)");
                        dialog = CommonTwoButtonDialogFragment.Companion.newInstance$default(companion, string, string2, string3, string4, OpinionViewModel.class, null, 32);
                        tag = CommonTwoButtonDialogFragment.TAG;
                    }
                } else if (j.a(event, OpinionViewModel.OpinionEvent.Finish.INSTANCE)) {
                    // Finish ends the whole activity instead of popping one destination.
                    opinionFragment.requireActivity().finish();
                    return;
                } else if (j.a(event, OpinionViewModel.OpinionEvent.SelectType.INSTANCE)) {
                    dialog = new OpinionTypeDialogFragment();
                    tag = "opinion_type";
                } else if (!j.a(event, OpinionViewModel.OpinionEvent.Back.INSTANCE)) {
                    if (j.a(event, OpinionViewModel.OpinionEvent.ConfirmSend.INSTANCE)) {
                        String string = opinionFragment.getString(R.string.mypage_set_opinion_send_dlg_010_header);
                        j.d(string, "getString(R.string.mypag\u2026nion_send_dlg_010_header)");
                        String string2 = opinionFragment.getString(R.string.cmn_send);
                        j.d(string2, "getString(R.string.cmn_send)");
                        String string3 = opinionFragment.getString(R.string.cmn_cancel);
                        j.d(string3, "getString(R.string.cmn_cancel)");
                        dialog = MessageDialogFragment.newInstance(string, "", string2, string3);
                    } else if (j.a(event, OpinionViewModel.OpinionEvent.Done.INSTANCE)) {
                        String string = opinionFragment.getString(R.string.mypage_set_opinion_done_dlg_010_header);
                        j.d(string, "getString(R.string.mypag\u2026nion_done_dlg_010_header)");
                        String string2 = opinionFragment.getString(R.string.mypage_set_opinion_done_dlg_010_description);
                        j.d(string2, "getString(R.string.mypag\u2026done_dlg_010_description)");
                        String string3 = opinionFragment.getString(R.string.cmn_close);
                        j.d(string3, "getString(R.string.cmn_close)");
                        dialog = MessageDialogFragment.newInstance(string, string2, string3, "");
                    } else {
                        return;
                    }
                    tag = MessageDialogFragment.TAG;
                }
                // A null dialog means "navigate back" for both Close with no input and Back.
                if (dialog == null) {
                    j.f(opinionFragment, "$this$findNavController");
                    NavController controller = NavHostFragment.findNavController(opinionFragment);
                    j.b(controller, "NavHostFragment.findNavController(this)");
                    controller.g();
                    return;
                }
                FragmentManager childFragmentManager = opinionFragment.getChildFragmentManager();
                dialog.j(childFragmentManager, tag);
            }
        });
        ComponentActivity activity = requireActivity();
        j.d(activity, "requireActivity()");
        // The callback is tied to the activity, not to a lifecycle, so it is removed explicitly in
        // onDestroy.
        activity.o.a(this.backPressedCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        j.d(layoutInflater, "layoutInflater");
        a0_2 viewLifecycleOwner = getViewLifecycleOwner();
        j.d(viewLifecycleOwner, "viewLifecycleOwner");
        OpinionViewModel viewModel = getViewModel();
        this.listAdapter = new OpinionListAdapter(layoutInflater, viewLifecycleOwner, viewModel);
        // This fills in the inflated binding; the adapter must already exist, which holds because
        // it is created just above.
        final class BindingInitializer extends b0.s.c.k implements b0.s.b.l {
            public BindingInitializer() {
                super(1);
            }

            @Override
            public Object k(Object obj) {
                MyPageSetOpinionFragmentBinding binding = (MyPageSetOpinionFragmentBinding) obj;
                j.e(binding, "binding");
                binding.setViewModel(OpinionFragment.this.getViewModel());
                RecyclerView recyclerView = binding.recyclerView;
                OpinionListAdapter adapter = OpinionFragment.this.listAdapter;
                if (adapter != null) {
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    binding.setTitle(OpinionFragment.this.getString(R.string.mypage_set_opinion));
                    return b0.m.a;
                }
                j.k("listAdapter");
                throw null;
            }
        }
        return f.y(this, R.layout.my_page_set_opinion_fragment, container, new BindingInitializer());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregisters the back callback so it cannot outlive the fragment while the activity
        // lives on.
        this.backPressedCallback.b();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The wrapper must be set before the screen resumes; if it is still null, the reported
        // missing field is thrown.
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            o requireActivity = requireActivity();
            j.d(requireActivity, "requireActivity()");
            analyticsWrapper.logScreenView(requireActivity, new ScreenViewEvent(MyPageScreen.mypage_other_opinion));
        } else {
            j.k("analyticsWrapper");
            throw null;
        }
    }
}
