/*
 * Shows the welcome screen that follows login and moves the user to the main screen. It owns an
 * AfterLoginViewModel scoped to the fragment and shares LoginSequenceActivityViewModel through the
 * host activity. When the view is created, the fragment binds the view model into the layout and
 * starts observing its events with the view's lifecycle. It then fades and slides the content in
 * and clears the activity's login-in-progress flag. A Next event sends an analytics transition,
 * starts MainActivity and finishes the host activity.
 */
package jp.co.jaldavan.entry.ui.loginsequence.afterlogin;

import analytics.AnalyticsWrapper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelLazy;

import base.BaseFragment;

import kotlin.NoWhenBranchMatchedException;
import jp.co.jaldavan.entry.R;

import databinding.IntroWelcomeFragmentBinding;

import common.ViewBindingProperty;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceActivityViewModel;
import jp.co.jaldavan.entry.ui.main.MainActivity;

import jp.co.jaldavan.entry.ui.checkin.qr.LiveDataObserverAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;

import analyticsevent.AnalyticsEvent;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class AfterLoginFragment extends BaseFragment {
    public final ViewBindingProperty binding;
    public final ViewModelLazy viewModel;
    public final ViewModelLazy loginSequenceViewModel;
    /**
     * Read without a null check in onResume and in the event observer, so it must be set before
     * either runs.
     */
    public AnalyticsWrapper analyticsWrapper;
    /**
     * Holds the property reference for binding; index 0 is passed to binding.getValue every time
     * the binding is read.
     */
    public static final KProperty<Object>[] delegatedProperties;

    /**
     * Handles events from AfterLoginViewModel. Null values are ignored and still return Unit.
     */
    public final class AfterLoginObserver extends Lambda implements Function1 {
        public AfterLoginObserver() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            if (obj != null) {
                AfterLoginViewModel.Event event = (AfterLoginViewModel.Event) obj;
                KProperty<Object>[] properties = AfterLoginFragment.delegatedProperties;
                AfterLoginFragment afterLoginFragment = AfterLoginFragment.this;
                // Next is the only Event subtype defined, so any other value ends in
                // NoWhenBranchMatchedException.
                if (!event.equals(AfterLoginViewModel.Event.Next.INSTANCE)) {
                    throw new NoWhenBranchMatchedException();
                }
                AnalyticsWrapper analyticsWrapper = afterLoginFragment.analyticsWrapper;
                analyticsWrapper.send(new AnalyticsEvent.ScreenTransition(11));
                FragmentActivity activity = afterLoginFragment.getActivity();
                // When the fragment is no longer attached, getActivity returns null and navigation
                // is skipped, although the analytics event has already been sent.
                if (activity != null) {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    // Finishing the host activity removes the login sequence from the back stack,
                    // so Back from MainActivity does not return here.
                    activity.finish();
                }
            }
            return Unit.INSTANCE;
        }
    }

    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(AfterLoginFragment.class, "binding", "getBinding()Ldatabinding/IntroWelcomeFragmentBinding;", 0);
        delegatedProperties = new KProperty[]{bindingProperty};
    }

    public AfterLoginFragment() {
        super(R.layout.intro_welcome_fragment);
        // The owner of AfterLoginViewModel is the fragment itself, so the instance lives in the
        // fragment's ViewModelStore and is cleared with the fragment.
        final Function0 ownerProducer = new Function0() {
            @Override
            public final Object invoke() {
                return AfterLoginFragment.this;
            }
        };
        // Resolved lazily without synchronisation. The store owner is only looked up the first
        // time one of the providers below asks for it.
        final Lazy lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            @Override
            public final Object invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AfterLoginViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyOwner.getValue();
                CreationExtras extras = null;
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                }
                // Falls back to CreationExtras.Empty when the owner provides no default extras, so
                // the factory never receives null.
                return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                ViewModelProvider.Factory factory;
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Uses the owner's default factory when available, and otherwise the fragment's
                // own default factory.
                if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                    factory = AfterLoginFragment.this.getDefaultViewModelProviderFactory();
                }
                return factory;
            }
        });
        // Scoped to the host activity's ViewModelStore, so this fragment shares one instance with
        // the activity and any other fragment scoped the same way. requireActivity throws if the
        // lazy is first read while detached.
        this.loginSequenceViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginSequenceActivityViewModel.class), new Function0() {
            @Override
            public final Object invoke() {
                return AfterLoginFragment.this.requireActivity().getViewModelStore();
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                return AfterLoginFragment.this.requireActivity().getDefaultViewModelCreationExtras();
            }
        }, new Function0() {
            @Override
            public final Object invoke() {
                return AfterLoginFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        });
        // Backs the binding property; each read goes through getValue with delegatedProperties[0].
        this.binding = new ViewBindingProperty(this);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        super.onResume();
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        FragmentActivity activity = requireActivity();
        // Sends the screen view on every resume, not just the first display.
        analyticsWrapper.sendScreen(activity, 6);
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((IntroWelcomeFragmentBinding) this.binding.getValue(this, delegatedProperties[0])).setViewModel((AfterLoginViewModel) this.viewModel.getValue());
        AfterLoginViewModel afterLoginViewModel = (AfterLoginViewModel) this.viewModel.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Observes with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed and re-added when the view is recreated.
        afterLoginViewModel.events.observe(viewLifecycleOwner, new LiveDataObserverAdapter(new AfterLoginObserver()));
        View view2 = ((IntroWelcomeFragmentBinding) this.binding.getValue(this, delegatedProperties[0])).content;
        // The content starts fully transparent and shifted down by move_small. It then animates to
        // zero offset and full opacity with an ease-out curve, over the duration of the
        // time_login_loading_overlay_fade_out integer resource.
        view2.setAlpha(0.0f);
        view2.setTranslationY(view2.getResources().getDimension(R.dimen.move_small));
        // After the animation starts, the shared view model's loginInProgress is set to false,
        // which ends the activity-wide login state once this screen is shown.
        view2.animate().translationY(0.0f).alpha(1.0f).setDuration(view2.getResources().getInteger(R.integer.time_login_loading_overlay_fade_out)).setInterpolator(AnimationUtils.loadInterpolator(requireContext(), R.anim.curve_easeout)).start();
        ((LoginSequenceActivityViewModel) this.loginSequenceViewModel.getValue()).getLoginInProgress().setValue(Boolean.FALSE);
    }
}
