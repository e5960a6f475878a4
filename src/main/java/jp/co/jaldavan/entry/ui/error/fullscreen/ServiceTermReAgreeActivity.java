/*
 * Hosts a screen that asks the user to agree to the service terms again. It inflates a data-bound
 * layout, gives the binding a lazily resolved view model, and observes that view model's event
 * channel. Each event maps to one UI action: finishing, opening the terms or privacy page with a
 * localized title, or showing the re-agree dialog or a generic error dialog. Every branch except
 * the error dialog sends an analytics event first. The analytics wrapper and web opener are
 * assigned after construction, and reading either while it is unset throws.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import jp.co.jaldavan.entry.ui.checkin.qr.LiveDataObserverAdapter;

import errordialog.GenericErrorDialogFragment;

import databinding.OtherReagreeActivityBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import base.BaseActivity;

import analytics.AnalyticsWrapper;

import analyticsevent.AnalyticsEvent;
import tracking.AnalyticsScreen;

import web.WebOpener;

import dialog.ReAgreeDialogFragment;

import kotlin.Unit;

public final class ServiceTermReAgreeActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned from outside after construction and read only through getAnalyticsWrapper, which
     * throws while it is null.
     */
    public AnalyticsWrapper analyticsWrapper;
    /**
     * Resolves the view model on its first getValue, using the activity's store, default factory
     * and default creation extras through the three helper functions; later reads return the same
     * instance.
     */
    public final ViewModelLazy viewModel;
    /**
     * Assigned from outside; the observer throws if a link event arrives while this is still null.
     */
    public WebOpener webOpener;

    public ServiceTermReAgreeActivity() {
        ServiceTermReAgreeActivityViewModelFactory factoryProducer = new ServiceTermReAgreeActivityViewModelFactory(this);
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ServiceTermReAgreeViewModel.class), new ServiceTermReAgreeActivityViewModelStore(this), factoryProducer, new ServiceTermReAgreeActivityCreationExtras(this));
    }

    // Back closes the whole task instead of returning to the previous screen.
    @Override
    public final void onBackPressed() {
        finishAffinity();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        OtherReagreeActivityBinding binding = (OtherReagreeActivityBinding) DataBindingUtil.setContentView(this, jp.co.jaldavan.entry.R.layout.other_reagree_activity);
        // Lets LiveData used in the layout's binding expressions update in step with this
        // activity's lifecycle.
        binding.setLifecycleOwner(this);
        ViewModelLazy viewModelLazy = this.viewModel;
        binding.setViewModel((ServiceTermReAgreeViewModel) viewModelLazy.getValue());
        // The observer is a one-argument Kotlin function so the adapter below can wrap it; it
        // returns Unit because a Function1 must return a value.
        final class EventObserver extends Lambda implements Function1 {
            EventObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // A null event is ignored.
                if (o != null) {
                    ServiceTermReAgreeViewModel.Event event = (ServiceTermReAgreeViewModel.Event) o;
                    ServiceTermReAgreeActivity activity = ServiceTermReAgreeActivity.this;
                    if (event instanceof ServiceTermReAgreeViewModel.Event.CloseScreen) {
                        // Closes only this activity, unlike back, which closes the whole task; the
                        // analytics event is sent before finishing.
                        activity.getAnalyticsWrapper().send(new AnalyticsEvent.Action(12));
                        activity.finish();
                    } else if (event instanceof ServiceTermReAgreeViewModel.Event.GoToTermsOfService) {
                        activity.getAnalyticsWrapper().send(new AnalyticsEvent.Tap(14));
                        // The same guard as getAnalyticsWrapper: an unset opener throws
                        // UninitializedPropertyAccessException, and the throw null after it is
                        // never reached.
                        WebOpener opener = activity.webOpener;
                        if (opener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("webOpener");
                            throw null;
                        }
                        String title = activity.getString(jp.co.jaldavan.entry.R.string.other_terms_service_010_title);
                        opener.open(((ServiceTermReAgreeViewModel.Event.GoToTermsOfService) event).url, title);
                    } else if (event instanceof ServiceTermReAgreeViewModel.Event.GoToPrivacyPolicy) {
                        activity.getAnalyticsWrapper().send(new AnalyticsEvent.Tap(15));
                        WebOpener opener = activity.webOpener;
                        if (opener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("webOpener");
                            throw null;
                        }
                        String title = activity.getString(jp.co.jaldavan.entry.R.string.other_privacypolicy_010_title);
                        opener.open(((ServiceTermReAgreeViewModel.Event.GoToPrivacyPolicy) event).url, title);
                    } else if (event instanceof ServiceTermReAgreeViewModel.Event.ShowDialog) {
                        activity.getAnalyticsWrapper().send(new AnalyticsEvent.Action(13));
                        // A new dialog is built for each event and shown under the tag "dialog".
                        DialogFragment fragment = new ReAgreeDialogFragment();
                        fragment.show(activity.getSupportFragmentManager(), "dialog");
                    } else if (event instanceof ServiceTermReAgreeViewModel.Event.ShowUrlErrorDialog) {
                        // This branch sends no analytics event; the dialog shows the error code
                        // carried by the event.
                        DialogFragment fragment = GenericErrorDialogFragment.Companion.newInstance(((ServiceTermReAgreeViewModel.Event.ShowUrlErrorDialog) event).errorCode);
                        fragment.show(activity.getSupportFragmentManager(), "GenericErrorDialogFragment");
                    }
                }
                // An event of any other type falls through with no action.
                return Unit.INSTANCE;
            }
        }
        ((ServiceTermReAgreeViewModel) viewModelLazy.getValue()).eventChannel.observe(this, new LiveDataObserverAdapter(new EventObserver()));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sent on each resume, not only the first.
        getAnalyticsWrapper().sendScreen(this, new AnalyticsScreen.Page(8));
    }

    public final AnalyticsWrapper getAnalyticsWrapper() {
        AnalyticsWrapper wrapper = this.analyticsWrapper;
        if (wrapper != null) {
            return wrapper;
        }
        // Reached only when the field was never assigned; the exception names the field, and the
        // throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
        throw null;
    }
}
