/*
 * Shows a detail screen built with Jetpack Compose inside a ComposeView and reacts to one-shot
 * events from three ViewModels. The constructor only sets up lazy delegates: DirectDetailViewModel
 * and FavViewModel are scoped to this fragment's own ViewModelStore, MainActivityViewModel to the
 * activity's store, and the navigation arguments are read from the fragment's Bundle on first use.
 * onCreateView installs the composable content, onViewCreated attaches observers tied to the view
 * lifecycle, and onResume logs a view event carrying the argument id. The webOpener and
 * analyticsWrapper fields must be assigned before they are read, or the access throws.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;

import jp.co.jaldavan.entry.R;

import androidx.navigation.NavArgsLazy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import activitystate.ActivityStateHolder;

import jp.co.jaldavan.entry.ui.common.fav.AboutFavDialogFragment;
import jp.co.jaldavan.entry.ui.common.fav.FavViewModel;
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceType;
import jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment;
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;
import jp.co.jaldavan.entry.ui.main.news.tab.direct.YouTubePlayerActivity;
import jp.co.jaldavan.entry.ui.web.topics.TopicsDetailWebActivity;

import analytics.AnalyticsWrapper;

import androidx.compose.runtime.Composer;

import analyticsevent.AnalyticsEvent;

import scaffold.DirectDetailScaffold;

import base.BaseFragment;
import base.DirectDetailArgs;

import web.WebOpener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import jp.co.jaldavan.entry.ui.checkin.qr.LiveDataObserverAdapter;

import androidx.navigation.fragment.NavHostFragment;

public final class DirectDetailFragment extends BaseFragment {
    public static final int $stable = 0;
    /**
     * Read only when an OpenWeb event arrives; if it is still null then, the handler throws
     * UninitializedPropertyAccessException.
     */
    public WebOpener webOpener;
    /**
     * Must be assigned before onResume runs; otherwise onResume throws
     * UninitializedPropertyAccessException.
     */
    public AnalyticsWrapper analyticsWrapper;
    /**
     * Builds the DirectDetailViewModel on the first getValue and returns the same instance
     * afterwards, for as long as this fragment's store keeps it.
     */
    public final Lazy directDetailViewModel$delegate;
    public final Lazy favViewModel$delegate;
    public final Lazy mainActivityViewModel$delegate;
    /**
     * Builds DirectDetailArgs from the fragment's arguments on first access; if the arguments
     * Bundle is null, FragmentArgumentsProvider throws IllegalStateException.
     */
    public final NavArgsLazy navArgs$delegate;

    public DirectDetailFragment() {
        FragmentOwnerProvider fragmentOwnerProvider = new FragmentOwnerProvider(this);
        // The owner is this fragment, resolved once and cached in an unsynchronized lazy (mode
        // NONE), so it must be read from a single thread. The store, extras and factory producers
        // all read this same cached owner.
        Lazy ownerLazyLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentOwnerProvider));
        // Nothing is created here: the ViewModel is built on the first getValue, using the owner's
        // default factory or, failing that, the fragment's.
        this.directDetailViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DirectDetailViewModel.class), new ViewModelStoreProvider(ownerLazyLazy), new ViewModelCreationExtrasProvider(ownerLazyLazy), new ViewModelFactoryProvider(this, ownerLazyLazy));
        FragmentOwnerProvider fragmentOwnerSourceProvider = new FragmentOwnerProvider(this);
        // FavViewModel gets its own owner lazy but resolves to the same fragment, so it also lives
        // in this fragment's store and is cleared with it.
        Lazy ownerLazyLazy2 = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentOwnerSourceProvider));
        this.favViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FavViewModel.class), new ViewModelStoreProvider(ownerLazyLazy2), new ViewModelCreationExtrasProvider(ownerLazyLazy2), new ViewModelFactoryProvider(this, ownerLazyLazy2));
        // Activity scope: the instance comes from the activity's store, so this fragment observes
        // the same MainActivityViewModel that other fragments of the activity get.
        this.mainActivityViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityCreationExtrasProvider(this), new ActivityViewModelFactoryProvider(this));
        this.navArgs$delegate = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(DirectDetailArgs.class), new FragmentArgumentsProvider(this));
    }

    /**
     * Root composable: renders DirectDetailScaffold.Content with the state returned by
     * ActivityStateHolder.rememberActivityState for the current activity, plus a nested composable
     * built from DirectDetailContent, which receives this fragment.
     */
    public final class ContentFunction extends Lambda implements Function2 {
        public ContentFunction() {
            super(2);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Composer composer = (Composer) obj;
            // Nothing changed since the last composition: skip this group
            if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                DirectDetailFragment directDetailFragment = DirectDetailFragment.this;
                FragmentActivity fragmentActivityRequireActivity = directDetailFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity()");
                // The nested lambda is remembered, so a recomposition reuses it instead of
                // wrapping a new DirectDetailContent each time.
                DirectDetailScaffold.Content(ActivityStateHolder.rememberActivityState(fragmentActivityRequireActivity, composer, 0), false, (Function2) ComposableLambdaKt.rememberComposableLambda(-961306035, true, new DirectDetailContent(directDetailFragment), composer, 6), composer, 384, 2);
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        // The ComposeView takes the place of an inflated layout; inflater and container are only
        // null-checked.
        ComposeView composeView = new ComposeView(contextRequireContext);
        // Ties disposal of the composition to the destruction of the view tree's lifecycle owner
        // rather than to window detachment.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // Only registers ContentFunction; it runs once the view is attached and composed.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-2061307158, true, new ContentFunction()));
        return composeView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
            throw null;
        }
        FragmentActivity fragmentActivityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity()");
        // Runs on every resume, including returns from activities started by this screen. The id
        // comes from the navigation arguments, which are parsed here if nothing read them earlier.
        analyticsWrapper.trackEvent(fragmentActivityRequireActivity, new AnalyticsEvent.ViewDirectDetail(48, ((DirectDetailArgs) this.navArgs$delegate.getValue()).params.id));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Reading the delegate creates the ViewModel if the store does not hold one yet.
        DirectDetailViewModel directDetailViewModel = (DirectDetailViewModel) this.directDetailViewModel$delegate.getValue();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Observers are bound to the view lifecycle, not the fragment's, so they are removed when
        // the view is destroyed and a recreated view does not add duplicates.
        directDetailViewModel.events.observe(viewLifecycleOwner, new LiveDataObserverAdapter(new DetailEventHandler()));
        FavViewModel favViewModel = (FavViewModel) this.favViewModel$delegate.getValue();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        // Fav dialog requests are shown from this fragment's child fragment manager.
        favViewModel.getDialogEvent().observe(viewLifecycleOwner2, new LiveDataObserverAdapter(new FavEventHandler()));
        MainActivityViewModel mainActivityViewModel = (MainActivityViewModel) this.mainActivityViewModel$delegate.getValue();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        // Activity-wide events; only NavigateToHome is acted on here.
        mainActivityViewModel.getEvents().observe(viewLifecycleOwner3, new LiveDataObserverAdapter(new NavigateHomeHandler()));
    }

    /**
     * Routes each DirectDetailEvent to its action; null and any event type not tested below are
     * ignored and Unit is returned.
     */
    public final class DetailEventHandler extends Lambda implements Function1 {
        public DetailEventHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            DirectDetailViewModel.DirectDetailEvent event = (DirectDetailViewModel.DirectDetailEvent) obj;
            if (event != null) {
                DirectDetailFragment directDetailFragment = DirectDetailFragment.this;
                if (Intrinsics.areEqual(event, DirectDetailViewModel.DirectDetailEvent.Close.INSTANCE)) {
                    // Pops only this screen; findNavController throws IllegalStateException if the
                    // fragment is not inside a NavHost.
                    NavHostFragment.findNavController(directDetailFragment).popBackStack();
                } else if (event instanceof DirectDetailViewModel.DirectDetailEvent.OpenNewsVideoPreview) {
                    Context context = directDetailFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // Starts the player activity with the video id carried by the event.
                    YouTubePlayerActivity.IntentLauncher.start(context, ((DirectDetailViewModel.DirectDetailEvent.OpenNewsVideoPreview) event).videoId);
                } else if (event instanceof DirectDetailViewModel.DirectDetailEvent.OpenWeb) {
                    WebOpener webOpener = directDetailFragment.webOpener;
                    if (webOpener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("webOpener");
                        throw null;
                    }
                    webOpener.open(((DirectDetailViewModel.DirectDetailEvent.OpenWeb) event).url, null);
                } else if (event instanceof DirectDetailViewModel.DirectDetailEvent.OpenTopicsDetail) {
                    Context context = directDetailFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    // Opens the news detail URL from the event in a separate activity.
                    TopicsDetailWebActivity.Companion.start(context, ((DirectDetailViewModel.DirectDetailEvent.OpenTopicsDetail) event).newsDetailUrl);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows the dialog that a FavDialogEvent asks for; null and other event types are ignored.
     */
    public final class FavEventHandler extends Lambda implements Function1 {
        public FavEventHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            FavViewModel.FavDialogEvent favDialogEvent = (FavViewModel.FavDialogEvent) obj;
            if (favDialogEvent != null) {
                boolean isLoginRequired = favDialogEvent instanceof FavViewModel.FavDialogEvent.LoginRequired;
                DirectDetailFragment directDetailFragment = DirectDetailFragment.this;
                if (isLoginRequired) {
                    FragmentManager childFragmentManager = directDetailFragment.getChildFragmentManager();
                    DialogFragment loginDialogFragmentNewInstance = LoginDialogFragment.Companion.newInstance(LoginSequenceType.USE_DIALOG, null);
                    // Shown through the child fragment manager under a fixed tag, so the dialog
                    // belongs to this fragment and can be found by that tag.
                    loginDialogFragmentNewInstance.show(childFragmentManager, "jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment");
                } else if (favDialogEvent instanceof FavViewModel.FavDialogEvent.ShowAboutFavDialog) {
                    FragmentManager childFragmentManager2 = directDetailFragment.getChildFragmentManager();
                    // The fav value carried by the event is passed on to the dialog.
                    DialogFragment aboutFavDialogFragmentNewInstance = AboutFavDialogFragment.Companion.newInstance(((FavViewModel.FavDialogEvent.ShowAboutFavDialog) favDialogEvent).getFav());
                    aboutFavDialogFragmentNewInstance.show(childFragmentManager2, "AboutFavDialogFragment");
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Reacts only to NavigateToHome; null and other MainActivityViewModel events fall through to
     * Unit.
     */
    public final class NavigateHomeHandler extends Lambda implements Function1 {
        public NavigateHomeHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            if (obj != null && Intrinsics.areEqual((MainActivityViewModel.Event) obj, MainActivityViewModel.Event.NavigateToHome.INSTANCE)) {
                // Pops back to homeFragment while keeping it (inclusive is false), removing every
                // screen above it, this one included. If homeFragment is not on the back stack,
                // popBackStack returns false and nothing is popped.
                NavHostFragment.findNavController(DirectDetailFragment.this).popBackStack(R.id.homeFragment, false);
            }
            return Unit.INSTANCE;
        }
    }
}
