/*
 * Shows the welcome pager, a ViewPager2 whose pages move only when WelcomePagerViewModel sends
 * events, because swiping is turned off. The constructor sets up two lazy view models, one kept in
 * this fragment's store and one in the host activity's store, plus a ViewBindingProperty for the
 * layout binding. onViewCreated wires the adapter, page callback, fade transformer, close button
 * and back handling, then observes the view model's events. Each event becomes a page change, a
 * navigation, an activity start or a dialog, and every event except Back also sends an analytics
 * tap. PageChangeCallback writes per-page alpha and visibility back into the view model as pages
 * scroll.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager;

import common.ViewBindingProperty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.NoWhenBranchMatchedException;

import databinding.IntroPagerFragmentBinding;

import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceActivityViewModel;
import jp.co.jaldavan.entry.ui.main.MainActivity;

import analytics.AnalyticsWrapper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import analyticsevent.AnalyticsEvent;

import base.BaseFragment;
import welcome.WelcomePagerAdapter;

import dialogs.CommonDialogFragment;

import jp.co.jaldavan.entry.ui.checkin.qr.LiveDataObserverAdapter;

import events.BackPressedCallback;

import java.util.ArrayList;

public final class WelcomePagerFragment extends BaseFragment {

    public WelcomePagerFragment() {
        super(jp.co.jaldavan.entry.R.layout.intro_pager_fragment);
        WelcomePagerFragment$FragmentProvider fragmentProvider = new WelcomePagerFragment$FragmentProvider(this);
        // One Lazy resolves the owner (this fragment) the first time any of the three providers
        // below needs it. LazyThreadSafetyMode.NONE takes no lock. The store, extras and factory
        // then all come from that same owner.
        Lazy owner$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new WelcomePagerFragment$OwnerViewModelStoreProvider(fragmentProvider));
        // The returned lazy builds or fetches WelcomePagerViewModel on its first getValue and
        // keeps it in this fragment's store, so it survives configuration changes but not the
        // fragment's final destruction.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(WelcomePagerViewModel.class),
                new WelcomePagerFragment$OwnerViewModelStoreFactory(owner$delegate),
                new WelcomePagerFragment$OwnerCreationExtrasProvider(owner$delegate),
                new WelcomePagerFragment$OwnerViewModelFactoryProvider(this, owner$delegate)
        );
        // This one is kept in the activity's store, so it is the same
        // LoginSequenceActivityViewModel the activity uses. Its providers call requireActivity, so
        // it must not be read before the fragment is attached.
        this.loginSequenceViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(LoginSequenceActivityViewModel.class),
                new WelcomePagerFragment$ViewModelStoreProvider(this),
                new WelcomePagerFragment$CreationExtrasProvider(this),
                new WelcomePagerFragment$ViewModelFactoryProvider(this)
        );
        // getBinding reads the layout binding through this property, keyed by the property
        // reference in bindingDelegates.
        bindingProperty = new ViewBindingProperty(this);
    }

    /**
     * Not assigned in this class, so it must be set before any tracked event arrives; otherwise
     * getAnalyticsWrapper throws UninitializedPropertyAccessException.
     */
    public AnalyticsWrapper analyticsWrapper;

    public final AnalyticsWrapper getAnalyticsWrapper() {
        AnalyticsWrapper wrapper = this.analyticsWrapper;
        if (wrapper != null) {
            return wrapper;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
            throw null;
        }
    }

    /**
     * Recreated in each onViewCreated, so a recreated view gets a fresh adapter; it stays null
     * before the first call.
     */
    public WelcomePagerAdapter welcomePagerAdapter;

    public final ViewModelLazy viewModel;
    public final ViewModelLazy loginSequenceViewModel;

    public static final KProperty<Object>[] bindingDelegates;

    static {
        KProperty[] properties = new KProperty[1];
        // The single entry names the binding property with getBinding's return type and is passed
        // to ViewBindingProperty.getValue as the property being read.
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(
                WelcomePagerFragment.class,
                "binding",
                "getBinding()Ldatabinding/IntroPagerFragmentBinding;",
                0
        );
        properties[0] = bindingReference;
        bindingDelegates = properties;
    }

    public final ViewBindingProperty bindingProperty;

    public final IntroPagerFragmentBinding getBinding() {
        return (IntroPagerFragmentBinding) bindingProperty.getValue(this, bindingDelegates[0]);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Because it is assigned here, the null check before setAdapter always passes on this
        // path.
        this.welcomePagerAdapter = new WelcomePagerAdapter(this);

        IntroPagerFragmentBinding binding = this.getBinding();
        binding.setViewModel((WelcomePagerViewModel) this.viewModel.getValue());
        ViewPager2 viewPager = binding.viewPager;
        // 0 is ViewPager2.ORIENTATION_HORIZONTAL.
        viewPager.setOrientation(0);
        WelcomePagerAdapter adapter = this.welcomePagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("welcomePagerAdapter");
            throw null;
        }
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0, false);
        // From here on, every scroll frame rewrites the view model's per-page alpha and
        // visibility, including frames from programmatic setCurrentItem moves.
        viewPager.registerOnPageChangeCallback(new WelcomePagerFragment.PageChangeCallback((WelcomePagerViewModel) this.viewModel.getValue()));
        // With swiping off, pages change only through the setCurrentItem calls in the event
        // handler below.
        viewPager.setUserInputEnabled(false);
        // Pages fade with their distance from the centre while they slide; see
        // FadePageTransformer.
        viewPager.setPageTransformer((ViewPager2.PageTransformer) (new WelcomePagerFragment.FadePageTransformer()));

        binding = this.getBinding();
        // Closing finishes the whole host activity, not just this fragment.
        binding.closeButton.setOnClickListener(v -> requireActivity().finish());

        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner backPressOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(backPressOwner, "viewLifecycleOwner");
        // Registered against the view's lifecycle owner, so the dispatcher removes the callback
        // when this view is destroyed, and a recreated view adds a new one.
        dispatcher.addCallback(backPressOwner, new BackPressedCallback(this));

        WelcomePagerViewModel value = (WelcomePagerViewModel) this.viewModel.getValue();
        LifecycleOwner eventsOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(eventsOwner, "viewLifecycleOwner");
        Function1 onEvent = new Function1() {
            @Override
            public Object invoke(Object event) {
                if (event != null) {
                    WelcomePagerViewModel.Event it = (WelcomePagerViewModel.Event) event;
                    // Last jumps to index 2. When scrolling settles there, PageChangeCallback sets
                    // useOfDataAgreed to true.
                    boolean isEvent = Intrinsics.areEqual(it, WelcomePagerViewModel.Event.Last.INSTANCE);
                    IntroPagerFragmentBinding pagerBinding;
                    int page;
                    if (isEvent) {
                        WelcomePagerFragment.this.getAnalyticsWrapper().track((AnalyticsEvent) (new AnalyticsEvent.Tap(5)));
                        pagerBinding = WelcomePagerFragment.this.getBinding();
                        page = 2;
                        pagerBinding.viewPager.setCurrentItem(page);
                    } else {
                        isEvent = Intrinsics.areEqual(it, WelcomePagerViewModel.Event.Next.INSTANCE);
                        if (isEvent) {
                            WelcomePagerFragment.this.getAnalyticsWrapper().track((AnalyticsEvent) (new AnalyticsEvent.Tap(1)));
                            // Next always targets index 1, whatever the current page is, while
                            // Back is relative.
                            WelcomePagerFragment.this.getBinding().viewPager.setCurrentItem(1);
                        } else {
                            isEvent = Intrinsics.areEqual(it, WelcomePagerViewModel.Event.Back.INSTANCE);
                            if (isEvent) {
                                pagerBinding = WelcomePagerFragment.this.getBinding();
                                // Back goes to the previous index, for example from 2 to 1, and
                                // sends no analytics tap.
                                page = WelcomePagerFragment.this.getBinding().viewPager.getCurrentItem() - 1;
                                pagerBinding.viewPager.setCurrentItem(page);
                            } else {
                                isEvent = Intrinsics.areEqual(it, WelcomePagerViewModel.Event.UseOfData.INSTANCE);
                                if (isEvent) {
                                    WelcomePagerFragment.this.getAnalyticsWrapper().track((AnalyticsEvent) (new AnalyticsEvent.Tap(2)));
                                    NavController navController = NavHostFragment.findNavController(WelcomePagerFragment.this);
                                    Bundle args = new Bundle();

                                    try {
                                        // NavController throws IllegalArgumentException when it
                                        // cannot resolve the action from the current destination;
                                        // that exception is dropped here, so such a tap does
                                        // nothing instead of crashing.
                                        navController.navigate(jp.co.jaldavan.entry.R.id.action_welcomePagerFragment_to_useOfDataActivity, args, null);
                                    } catch (IllegalArgumentException ignored) {
                                    }
                                } else {
                                    isEvent = Intrinsics.areEqual(it, WelcomePagerViewModel.Event.MainScreen.INSTANCE);
                                    if (isEvent) {
                                        WelcomePagerFragment.this.getAnalyticsWrapper().track((AnalyticsEvent) (new AnalyticsEvent.Tap(10)));
                                        Context context = WelcomePagerFragment.this.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                                        Intent intent = new Intent(context, MainActivity.class);
                                        context.startActivity(intent);
                                        // MainActivity is started before the host activity
                                        // finishes, so going back from MainActivity does not
                                        // return to the intro.
                                        WelcomePagerFragment.this.requireActivity().finish();
                                    } else {
                                        isEvent = Intrinsics.areEqual(it, WelcomePagerViewModel.Event.Login.INSTANCE);
                                        if (isEvent) {
                                            // Login is handed to the activity-scoped
                                            // LoginSequenceActivityViewModel through
                                            // advanceLoginState, so the next step is decided
                                            // outside this fragment.
                                            WelcomePagerFragment.this.getAnalyticsWrapper().track((AnalyticsEvent) (new AnalyticsEvent.Tap(9)));
                                            ((LoginSequenceActivityViewModel) WelcomePagerFragment.this.loginSequenceViewModel.getValue()).advanceLoginState();
                                        } else {
                                            isEvent = Intrinsics.areEqual(it, WelcomePagerViewModel.Event.Dialog2.INSTANCE);
                                            if (!isEvent) {
                                                // Every Event subclass in the view model has a
                                                // branch above, so this throw is reached only by an
                                                // Event subclass with no branch here.
                                                throw new NoWhenBranchMatchedException();
                                            }

                                            // The dialog goes into the child fragment manager
                                            // under the tag dialog, so it belongs to this fragment
                                            // rather than to the activity.
                                            WelcomePagerFragment.this.getAnalyticsWrapper().track((AnalyticsEvent) (new AnalyticsEvent.Tap(6)));
                                            (new CommonDialogFragment()).show(WelcomePagerFragment.this.getChildFragmentManager(), "dialog");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                return Unit.INSTANCE;
            }
        };
        // The handler is adapted into an observer and tied to the view's lifecycle owner, the same
        // owner the back callback uses, matching the binding the handler reads.
        value.events.observe(eventsOwner, new LiveDataObserverAdapter(onEvent));
        // savedInstanceState is non-null after recreation, so on that path the fade-in is skipped.
        if (savedInstanceState == null) {
            float translationY = this.getResources().getDimension(jp.co.jaldavan.entry.R.dimen.intro_anim_transition_login_and_010_translation_y);
            long duration = this.getResources().getInteger(jp.co.jaldavan.entry.R.integer.time_long);
            // The fade-in waits as long as the splash_screen_fade_out animation lasts; that length
            // is read from the loaded animation.
            long startDelay = AnimationUtils.loadAnimation(this.requireContext(), jp.co.jaldavan.entry.R.anim.splash_screen_fade_out).getDuration();
            ViewGroup[] containers = new ViewGroup[2];
            ViewPager2 fadeInPager = this.getBinding().viewPager;
            Intrinsics.checkNotNullExpressionValue(fadeInPager, "binding.viewPager");
            containers[0] = fadeInPager;
            ConstraintLayout fadeInContainer = this.getBinding().fadeInAnimationContainer;
            Intrinsics.checkNotNullExpressionValue(fadeInContainer, "binding.fadeInAnimationContainer");
            containers[1] = fadeInContainer;

            // 画面の初回表示時のみフェードインさせる
            for (View container : containers) {
                // Each view starts fully transparent and shifted by translationY. After startDelay
                // ms it animates back to alpha 1 and translation 0 over duration ms, using the
                // curve_easeout interpolator.
                container.setAlpha(0.0F);
                container.setTranslationY(translationY);
                container.animate().setStartDelay(startDelay).alpha(1.0F).translationY(0.0F).setDuration(duration).setInterpolator(AnimationUtils.loadInterpolator(this.requireContext(), jp.co.jaldavan.entry.R.anim.curve_easeout)).start();
            }
        }
    }

    /**
     * Mirrors scroll progress into the view model. On every onPageScrolled call it resets all
     * pages to alpha 1 and hidden, then shows only the page or pages on screen.
     */
    public static final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
        public final WelcomePagerViewModel viewModel;

        public PageChangeCallback(WelcomePagerViewModel viewModel) {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            this.viewModel = viewModel;
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            WelcomePagerViewModel vm = this.viewModel;
            ArrayList<MutableLiveData<Float>> pageAlphas = vm.pageAlphas;
            for (MutableLiveData<Float> alpha : pageAlphas) {
                alpha.setValue(1.0F);
            }

            ArrayList<MutableLiveData<Integer>> pageVisibilities = vm.pageVisibilities;
            for (MutableLiveData<Integer> visibility : pageVisibilities) {
                // 8 is View.GONE. Every page is hidden first, so a page visible on the previous
                // frame does not stay visible.
                visibility.setValue(8);
            }

            // An offset of 0 pixels means the pager rests exactly on position. Only that page is
            // shown (0 is View.VISIBLE), and useOfDataAgreed becomes true on index 2 and false on
            // any other page.
            if (positionOffsetPixels == 0) {
                pageVisibilities.get(position).setValue(0);
                vm.useOfDataAgreed.setValue(position == 2);
            } else {
                // Mid-scroll, position and position + 1 are both on screen. The next page's alpha
                // follows the offset: 30% of the way from page 0 to page 1 gives page 1 alpha 0.3,
                // while page 0 stays at 1.
                pageVisibilities.get(position).setValue(0);
                pageVisibilities.get(position + 1).setValue(0);
                pageAlphas.get(position + 1).setValue(positionOffset);
            }

        }
    }

    /**
     * Sets alpha to 1 - |position| within [-1, 1] and 0 outside that range; for example, position
     * -0.25 gives 0.75 and 1.5 gives 0.
     */
    public static final class FadePageTransformer implements ViewPager2.PageTransformer {
        @Override
        public final void transformPage(View page, float position) {
            if (-1.0F <= position && position <= 1.0F) {
                page.setAlpha(1 - Math.abs(position));
            } else {
                page.setAlpha(0.0F);
            }

        }
    }
}
