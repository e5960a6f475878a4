package jp.co.jaldavan.entry.ui.loginsequence.afterlogin;

import analytics.AnalyticsWrapper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.activity.result.d;
import androidx.constraintlayout.widget.i_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.c1_2;

import base.BaseFragment;

import com.google.android.gms.internal.measurement.x8_2;
import com.nintendo.znej.R;

import databinding.IntroWelcomeFragmentBinding;

import delegate.FragmentViewBindingDelegate;
import delegate.StringUtils;

import fragmentext.FragmentExtensions;

import functions.Function0;
import functions.Function1;

import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceActivityViewModel;
import jp.co.jaldavan.entry.ui.main.MainActivity;

import lang.Lazy;
import lang.SaveHiddenTitleListSequence;

import observer.Observer;

import reflect.Property;

import runtime.ClassReferences;
import runtime.FunctionBase;
import runtime.PropertyReference;

import support.StateFlowsKt;

import tracking.AnalyticsEvent;

import viewmodel.CreationExtras;

/**
 * Welcome screen shown after login; once it gets the Next event it starts MainActivity and
 * finishes the login activity.
 */
public final class AfterLoginFragment extends BaseFragment {
    public final FragmentViewBindingDelegate binding;
    public final c1_2 viewModel;
    public final c1_2 loginSequenceViewModel;
    public AnalyticsWrapper analyticsWrapper;
    public static final Property<Object>[] delegatedProperties;

    public final class AfterLoginObserver extends FunctionBase implements Function1 {
        public AfterLoginObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // A null event is ignored but still returns the unit value.
            if (obj != null) {
                AfterLoginViewModel.Event event = (AfterLoginViewModel.Event) obj;
                Property<Object>[] properties = AfterLoginFragment.delegatedProperties;
                AfterLoginFragment afterLoginFragment = AfterLoginFragment.this;
                // Next is the only event handled; any other subtype throws rather than being
                // silently dropped.
                if (!event.equals(AfterLoginViewModel.Event.Next.INSTANCE)) {
                    throw new x8_2();
                }
                AnalyticsWrapper analyticsWrapper = afterLoginFragment.analyticsWrapper;
                analyticsWrapper.send(new AnalyticsEvent.ScreenTransition(11));
                // The activity can be null if the fragment is already detached; in that case no
                // navigation happens.
                FragmentActivity activity = afterLoginFragment.getActivity();
                if (activity != null) {
                    int launchState = MainActivity.launchState;
                    // finish() follows startActivity so that Back from MainActivity does not
                    // return to the login sequence.
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
            }
            return SaveHiddenTitleListSequence.INSTANCE;
        }
    }

    static {
        // Property handle for the binding delegate; delegatedProperties[0] must stay the binding
        // entry used in onViewCreated.
        PropertyReference bindingProperty = new PropertyReference(AfterLoginFragment.class, "binding", "getBinding()Ljp/co/jaldavan/entry/ui/databinding/IntroWelcomeFragmentBinding;");
        delegatedProperties = new Property[]{bindingProperty};
    }

    public AfterLoginFragment() {
        super(R.layout.intro_welcome_fragment);
        final Function0 ownerProducer = new Function0() {
            @Override
            public final Object invoke() {
                return AfterLoginFragment.this;
            }
        };
        // The owner is resolved lazily, so the fragment itself is not touched while the
        // constructor runs.
        final Lazy lazyOwner = StateFlowsKt.lazy(3, new Function0() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        this.viewModel = StateFlowsKt.createViewModelLazy(this, ClassReferences.kotlinClass(AfterLoginViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                return StringUtils.viewModelStore(lazyOwner, "owner.viewModelStore");
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                // Creation extras come from the owner if it supplies defaults; otherwise the Empty
                // extras are used instead of null.
                ViewModelStoreOwner storeOwner = StateFlowsKt.resolveOwner(lazyOwner);
                CreationExtras extras = null;
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                ViewModelProvider.Factory factory;
                ViewModelStoreOwner storeOwner = StateFlowsKt.resolveOwner(lazyOwner);
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // This falls back to the fragment's own default factory when the owner has none.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = AfterLoginFragment.this.getDefaultViewModelProviderFactory();
                }
                return factory;
            }
        });
        // This is scoped to the activity, so it is the same LoginSequenceActivityViewModel
        // instance that other fragments in the sequence share.
        this.loginSequenceViewModel = StateFlowsKt.createViewModelLazy(this, ClassReferences.kotlinClass(LoginSequenceActivityViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                return d.i(AfterLoginFragment.this, "requireActivity().viewModelStore");
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                return com.salesforce.marketingcloud.events.i_2.c(AfterLoginFragment.this, "requireActivity().defaultViewModelCreationExtras");
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                return FragmentExtensions.activityFactory(AfterLoginFragment.this, "requireActivity().defaultViewModelProviderFactory");
            }
        });
        this.binding = i_2.H(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        FragmentActivity activity = requireActivity();
        d.p(activity, "requireActivity()", 6, analyticsWrapper, activity);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((IntroWelcomeFragmentBinding) this.binding.getValue(this, delegatedProperties[0])).setViewModel((AfterLoginViewModel) this.viewModel.getValue());
        AfterLoginViewModel afterLoginViewModel = (AfterLoginViewModel) this.viewModel.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Events are observed with the view lifecycle, so they stop when the view is destroyed and
        // are not duplicated when it is recreated.
        afterLoginViewModel.events.observe(viewLifecycleOwner, new Observer(4, new AfterLoginObserver()));
        View view2 = ((IntroWelcomeFragmentBinding) this.binding.getValue(this, delegatedProperties[0])).content;
        // The content starts transparent and shifted down, then slides up and fades in; the
        // duration reuses the login overlay fade-out time.
        view2.setAlpha(0.0f);
        view2.setTranslationY(view2.getResources().getDimension(R.dimen.move_small));
        view2.animate().translationY(0.0f).alpha(1.0f).setDuration(view2.getResources().getInteger(R.integer.time_login_loading_overlay_fade_out)).setInterpolator(AnimationUtils.loadInterpolator(requireContext(), R.anim.curve_easeout)).start();
        ((LoginSequenceActivityViewModel) this.loginSequenceViewModel.getValue()).loginInProgress.l(Boolean.FALSE);
    }
}
