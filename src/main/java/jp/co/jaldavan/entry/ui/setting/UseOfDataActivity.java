/*
 * Data-use opt-out screen, backed by UseOfDataViewModel. onCreate subscribes to the view model's
 * events before inflating the layout, then binds that same view model into the layout. An Accept
 * or Close event finishes the activity. onResume logs a screen view, and needs analyticsWrapper to
 * be assigned by outside code before the activity resumes.
 */
package jp.co.jaldavan.entry.ui.setting;

import android.os.Bundle;

import app.shared.entry.core.analytics.firebase.AnalyticsWrapper;
import app.shared.entry.core.analytics.firebase.event.MyPageScreen;
import app.shared.entry.core.analytics.firebase.event.screenview.ScreenViewEvent;
import app.shared.entry.core.databinding.OtherOptoutActivityBinding;
import app.shared.entry.core.ui.setting.BaseUseOfDataActivity;

import b0.d;
import b0.s.c.j;
import b0.s.c.v_2;

import com.nintendo.znej.R;

import java.util.Objects;

import w.k.e;
import w.p.j0;
import w.p.t0;

public final class UseOfDataActivity extends BaseUseOfDataActivity {
    public static final int ZERO = 0;
    public AnalyticsWrapper analyticsWrapper;
    /**
     * The holder is built from the view-model class, a callback that returns this activity's store
     * and a callback that returns its default factory; both getValue() calls in onCreate read
     * through it.
     */
    public final d viewModelDelegate = new t0<>(v_2.a(UseOfDataViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((UseOfDataViewModel) this.viewModelDelegate.getValue()).events.f(this, new j0() {
            @Override
            public final void d(Object obj) {
                boolean z;
                UseOfDataActivity useOfDataActivity = UseOfDataActivity.this;
                UseOfDataViewModel.UseOfDataEvent event = (UseOfDataViewModel.UseOfDataEvent) obj;
                int i = UseOfDataActivity.ZERO;
                Objects.requireNonNull(useOfDataActivity);
                boolean z2 = false;
                // A null event leaves both flags false. Any event other than Accept or Close also
                // leaves z2 false, so those events do nothing.
                if (event == null) {
                    z = false;
                } else {
                    z = j.a(event, UseOfDataViewModel.UseOfDataEvent.Accept.INSTANCE);
                }
                if (z) {
                    z2 = true;
                } else if (event != null) {
                    z2 = j.a(event, UseOfDataViewModel.UseOfDataEvent.Close.INSTANCE);
                }
                // Both events close the screen.
                if (z2) {
                    useOfDataActivity.finish();
                }
            }
        });
        // e.g inflates the opt-out layout for this activity and returns its binding; j.d fails
        // with the name "binding" if that binding is null.
        OtherOptoutActivityBinding binding = (OtherOptoutActivityBinding) e.g(this, R.layout.other_optout_activity);
        j.d(binding, "binding");
        binding.w(this);
        // The layout gets the same view-model instance whose events are observed above.
        binding.setViewModel((UseOfDataViewModel) this.viewModelDelegate.getValue());
        binding.setTitle(getString(R.string.other_optout_010_title));
    }

    @Override
    public void onResume() {
        super.onResume();
        // If analyticsWrapper was never assigned, j.k is called and then null is thrown, so
        // onResume ends in an exception and no screen view is logged.
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            analyticsWrapper.logScreenView(this, new ScreenViewEvent(MyPageScreen.other_optout));
        } else {
            j.k("analyticsWrapper");
            throw null;
        }
    }
}
