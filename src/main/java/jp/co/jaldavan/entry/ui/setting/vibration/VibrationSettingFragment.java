package jp.co.jaldavan.entry.ui.setting.vibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.entry.mobile.core.databinding.VibrationSettingBinding;
import app.entry.mobile.core.ui.setting.vibration.BaseSettingFragment;
import app.entry.mobile.core.ui.setting.vibration.FragmentEventObserver;
import app.entry.mobile.core.ui.setting.vibration.list.VibrationSettingAdapter;

import b0.d;
import b0.m;
import b0.s.b.l;
import b0.s.c.j;
import b0.s.c.k;
import b0.s.c.v_2;

import com.nintendo.znej.R;

import w.p.a0_2;

import y.h.a.f;

/**
 * Vibration settings screen. Its view model is scoped to this fragment.
 */
public final class VibrationSettingFragment extends BaseSettingFragment {
    public static final int DEFAULT_POSITION = 0;
    public VibrationSettingAdapter listAdapter;
    public final d viewModelLazy;

    public final class BindingInitializer extends k implements l {
        public BindingInitializer() {
            super(1);
        }

        @Override
        public Object k(Object obj) {
            VibrationSettingBinding vibrationSettingBinding = (VibrationSettingBinding) obj;
            j.e(vibrationSettingBinding, "binding");
            // The view model must be set on the binding before the list is wired, and listAdapter
            // must already exist.
            vibrationSettingBinding.setViewModel((VibrationSettingViewModel) VibrationSettingFragment.this.viewModelLazy.getValue());
            RecyclerView recyclerView = vibrationSettingBinding.recyclerView;
            VibrationSettingAdapter adapter = VibrationSettingFragment.this.listAdapter;
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                vibrationSettingBinding.setTitle(VibrationSettingFragment.this.getString(R.string.mypage_set_vibration));
                ((VibrationSettingViewModel) VibrationSettingFragment.this.viewModelLazy.getValue()).events.f(VibrationSettingFragment.this.getViewLifecycleOwner(), new FragmentEventObserver<>(VibrationSettingFragment.this));
                return m.a;
            }
            // Reached only when listAdapter is still null; throw null then raises a
            // NullPointerException.
            j.k("listAdapter");
            throw null;
        }
    }

    public VibrationSettingFragment() {
        VibrationFragmentProvider vibrationFragmentProvider = new VibrationFragmentProvider(this);
        this.viewModelLazy = w.m.a.d(this, v_2.a(VibrationSettingViewModel.class), new VibrationViewModelStoreProvider(vibrationFragmentProvider), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        j.e(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        j.d(layoutInflater, "layoutInflater");
        a0_2 viewLifecycleOwner = getViewLifecycleOwner();
        j.d(viewLifecycleOwner, "viewLifecycleOwner");
        // The adapter must be assigned before the binding is built, because BindingInitializer
        // reads it and throws if it is null.
        this.listAdapter = new VibrationSettingAdapter(layoutInflater, viewLifecycleOwner, (VibrationSettingViewModel) this.viewModelLazy.getValue());
        return f.y(this, R.layout.my_page_set_vibration_fragment, group, new BindingInitializer());
    }
}
