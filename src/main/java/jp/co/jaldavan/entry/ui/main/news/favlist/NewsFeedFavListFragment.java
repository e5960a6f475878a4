/*
 * Shows the user's favourites inside the news tab and turns list and tab events into navigation.
 * Two view models are resolved lazily: the list view model lives in this fragment's own store,
 * while MainActivityViewModel comes from the host activity's store, so events raised by the
 * activity reach here. Inflation binds the list view model and header text to the layout and fills
 * a vertical RecyclerView from its favs. Once the view exists, FavObserver instances watch both
 * event streams, and each resume records a screen view.
 */
package jp.co.jaldavan.entry.ui.main.news.favlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.lib.core.databinding.NewsFeedFavListBinding;
import analytics.AnalyticsWrapper;
import analyticsevent.AnalyticsEvent;
import analyticsevent.MyPageScreen;
import app.shared.lib.core.ui.screen.main.fav.BaseFavListFragment;
import app.shared.lib.core.ui.screen.main.fav.list.FavListAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import jp.co.jaldavan.entry.R;

import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import support.binding.ext.ViewBindingHelper;

public final class NewsFeedFavListFragment extends BaseFavListFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Must be set before the first onResume; if it is still null there, an uninitialized-property
     * exception is thrown.
     */
    public AnalyticsWrapper analyticsWrapper;
    /**
     * The store comes from ViewModelStoreSupplier index 1 over FragmentSupplier, which is this
     * fragment; the factory argument is null, so the library falls back to this fragment's default
     * factory.
     */
    public final kotlin.Lazy favListViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NewsFeedFavListViewModel.class), new ViewModelStoreSupplier(1, new FragmentSupplier(this)), this::getDefaultViewModelCreationExtras, null);
    /**
     * Store index 0 takes the activity's store and the factory is the activity's, so this instance
     * is shared with the activity rather than created per fragment.
     */
    public final kotlin.Lazy mainViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class), new ViewModelStoreSupplier(0, this), this::getDefaultViewModelCreationExtras, new FragmentFactorySupplier(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ViewBindingHelper.inflateBinding(this, R.layout.news_feed_fav_list_fragment, container, new Function1<NewsFeedFavListBinding, Unit>() {
            @Override
            public Unit invoke(NewsFeedFavListBinding newsFeedFavListBinding) {
                NewsFeedFavListBinding newsFeedFavListBinding2 = newsFeedFavListBinding;
                Intrinsics.checkNotNullParameter(newsFeedFavListBinding2, "binding");
                // The view lifecycle owner lets LiveData bound in the layout update the views only
                // while this view exists.
                newsFeedFavListBinding2.setLifecycleOwner(NewsFeedFavListFragment.this.getViewLifecycleOwner());
                newsFeedFavListBinding2.setViewModel(NewsFeedFavListFragment.favListViewModelOf(NewsFeedFavListFragment.this));
                newsFeedFavListBinding2.setHeaderText(NewsFeedFavListFragment.this.getString(R.string.news_feed_010_header_favlist));
                LayoutInflater layoutInflater = NewsFeedFavListFragment.this.getLayoutInflater();
                Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
                RecyclerView recyclerView = newsFeedFavListBinding2.favList;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "this");
                Context requireContext = NewsFeedFavListFragment.this.requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext));
                // The adapter gets the view lifecycle owner, the view model and its favs LiveData,
                // so the list follows changes to favs while the view is alive.
                recyclerView.setAdapter(new FavListAdapter(layoutInflater, NewsFeedFavListFragment.this.getViewLifecycleOwner(), NewsFeedFavListFragment.favListViewModelOf(NewsFeedFavListFragment.this), NewsFeedFavListFragment.favListViewModelOf(NewsFeedFavListFragment.this).favs));
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsWrapper analyticsWrapper2 = this.analyticsWrapper;
        if (analyticsWrapper2 != null) {
            FragmentActivity activity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            analyticsWrapper2.trackScreen(activity, new AnalyticsEvent.ScreenViewEvent(MyPageScreen.news_feed_favlist));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observers use the view lifecycle owner, so they are dropped with the old view and
        // registered again for each new one.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((NewsFeedFavListViewModel) this.favListViewModel.getValue()).events.observe(getViewLifecycleOwner(), new FavObserver<>(0, this));
        ((MainActivityViewModel) this.mainViewModel.getValue()).getEvents().observe(getViewLifecycleOwner(), new FavObserver<>(1, this));
    }

    public static final NewsFeedFavListViewModel favListViewModelOf(NewsFeedFavListFragment newsFeedFavListFragment) {
        // Resolves the lazy on first use; called from the inflation callback, so the view model
        // exists before the binding and adapter use it.
        return (NewsFeedFavListViewModel) newsFeedFavListFragment.favListViewModel.getValue();
    }
}
