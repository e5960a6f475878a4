/*
 * Shows the vibration setting screen. onCreateView builds the list adapter from the view model,
 * then inflates the layout. BindingInitializer binds the view model, adapter, layout manager and
 * title, and also subscribes FragmentEventObserver to the view model's events. Event handling is
 * therefore set up inside binding setup, tied to the view's lifecycle owner, and not in a later
 * lifecycle callback.
 */
package jp.co.jaldavan.entry.ui.setting.vibration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.entry.mobile.core.databinding.VibrationSettingBinding;
import base.BaseFragment;
import app.entry.mobile.core.ui.setting.vibration.FragmentEventObserver;
import app.entry.mobile.core.ui.setting.vibration.list.VibrationSettingAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import jp.co.jaldavan.entry.R;

import androidx.lifecycle.LifecycleOwner;

import base.FragmentBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;

public final class VibrationSettingFragment extends BaseFragment {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Null until onCreateView assigns it; BindingInitializer throws
     * UninitializedPropertyAccessException if it runs before then.
     */
    public VibrationSettingAdapter listAdapter;
    /**
     * Created on first getValue and kept in this fragment's own ViewModelStore; the default
     * factory builds it because no factory producer is given.
     */
    public final Lazy viewModelLazy;

    public final class BindingInitializer extends Lambda<Object> implements Function1<Object, Object> {
        public BindingInitializer() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            VibrationSettingBinding vibrationSettingBinding = (VibrationSettingBinding) obj;
            Intrinsics.checkNotNullParameter(vibrationSettingBinding, "binding");
            vibrationSettingBinding.setViewModel((VibrationSettingViewModel) VibrationSettingFragment.this.viewModelLazy.getValue());
            RecyclerView recyclerView = vibrationSettingBinding.recyclerView;
            VibrationSettingAdapter adapter = VibrationSettingFragment.this.listAdapter;
            if (adapter != null) {
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                vibrationSettingBinding.setTitle(VibrationSettingFragment.this.getString(R.string.mypage_set_vibration));
                ((VibrationSettingViewModel) VibrationSettingFragment.this.viewModelLazy.getValue()).events.observeEvent(VibrationSettingFragment.this.getViewLifecycleOwner(), new FragmentEventObserver<>(VibrationSettingFragment.this));
                return Unit.INSTANCE;
            }
            // Reached only when listAdapter is null; this call always throws, so the throw null
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
            throw null;
        }
    }

    public VibrationSettingFragment() {
        VibrationFragmentProvider vibrationFragmentProvider = new VibrationFragmentProvider(this);
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VibrationSettingViewModel.class), new VibrationViewModelStoreProvider(vibrationFragmentProvider), this::getDefaultViewModelCreationExtras, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Built before the inflate below because BindingInitializer reads listAdapter.
        this.listAdapter = new VibrationSettingAdapter(layoutInflater, viewLifecycleOwner, (VibrationSettingViewModel) this.viewModelLazy.getValue());
        return FragmentBinding.inflate(this, R.layout.my_page_set_vibration_fragment, group, new BindingInitializer());
    }
}
