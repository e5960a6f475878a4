/*
 * Hosts the use-of-data screen. It creates UseOfDataViewModel lazily through ViewModelLazy, using
 * the activity's own store, factory and creation extras. It binds the view model to the opt-out
 * layout and finishes the activity when a Close or NavigateBack event arrives. Each resume reports
 * a screen view to analytics.
 */
package jp.co.jaldavan.entry.ui.setting.useofdata;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;

import base.BaseActivity;

import analytics.AnalyticsWrapper;

import analyticsevent.AnalyticsEvent;
import analyticsevent.MyPageScreen;

import bindings.OtherOptoutActivityBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

public final class UseOfDataActivity extends BaseActivity {
    public static final int NO_RESULT = 0;
    /**
     * Must be assigned before onResume runs, or onResume throws.
     */
    public AnalyticsWrapper analyticsWrapper;
    /**
     * Nothing is built until getValue is first called. The instance then lives in the activity's
     * ViewModelStore, so later calls return the same object.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UseOfDataViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(this));

    public final class EventHandler extends Lambda<Unit> implements Function1<Object, Unit> {
        public EventHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Object event) {
            // Null events are dropped; anything else is cast to UseOfDataEvent.
            if (event != null) {
                UseOfDataActivity.this.handleEvent((UseOfDataViewModel.UseOfDataEvent) event);
            }
            return Unit.INSTANCE;
        }
    }

    private final UseOfDataViewModel getViewModel() {
        return (UseOfDataViewModel) this.viewModel.getValue();
    }

    public final void handleEvent(UseOfDataViewModel.UseOfDataEvent useOfDataEvent) {
        // Both event kinds end the screen the same way; any other value is ignored.
        if (Intrinsics.areEqual(useOfDataEvent, UseOfDataViewModel.UseOfDataEvent.Close.INSTANCE) || Intrinsics.areEqual(useOfDataEvent, UseOfDataViewModel.UseOfDataEvent.NavigateBack.INSTANCE)) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This first getViewModel call creates the view model, and observing with this activity
        // ties event delivery to its lifecycle.
        getViewModel().events.observeEvent(this, new EventHandler()::invoke);
        OtherOptoutActivityBinding binding = (OtherOptoutActivityBinding) DataBindingUtil.setContentView(this, jp.co.jaldavan.entry.R.layout.other_optout_activity);
        // Without a lifecycle owner, LiveData bindings in the layout would not update.
        binding.setLifecycleOwner(this);
        binding.setViewModel(getViewModel());
        binding.setTitle(getString(jp.co.jaldavan.entry.R.string.other_optout_010_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        // A missing wrapper throws UninitializedPropertyAccessException instead of skipping the
        // screen-view report.
        if (analyticsWrapper != null) {
            analyticsWrapper.trackScreen(this, new AnalyticsEvent.ScreenViewEvent(MyPageScreen.other_optout));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
            throw null;
        }
    }
}
