package jp.co.jaldavan.entry.ui.main.news.favlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.lib.core.databinding.NewsFeedFavListBinding;
import app.shared.lib.core.tracking.analytics.AnalyticsWrapper;
import app.shared.lib.core.tracking.analytics.event.AnalyticsEvent;
import app.shared.lib.core.tracking.analytics.event.MyPageScreen;
import app.shared.lib.core.ui.screen.main.fav.BaseFavListFragment;
import app.shared.lib.core.ui.screen.main.fav.list.FavListAdapter;

import b0.m;
import b0.s.b.l;
import b0.s.c.j;
import b0.s.c.v_2;

import com.nintendo.znej.R;

import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import w.m.a;
import w.m.c.o;

import y.h.a.f;

/**
 * Lists the user's favourites inside the news feed, forwards list events to navigation and reports
 * a screen view on each resume.
 */
public final class NewsFeedFavListFragment extends BaseFavListFragment {
    public static final int DEFAULT_INDEX = 0;
    public AnalyticsWrapper analyticsWrapper;
    /**
     * Scoped to this fragment's own store through the producer, using the default factory because
     * none is passed.
     */
    public final b0.d favListViewModel = a.d(this, v_2.a(NewsFeedFavListViewModel.class), new ViewModelStoreSupplier(1, new FragmentSupplier(this)), null);
    /**
     * Scoped to the activity so that navigation events from MainActivityViewModel reach this
     * fragment.
     */
    public final b0.d mainViewModel = a.d(this, v_2.a(MainActivityViewModel.class), new ViewModelStoreSupplier(0, this), new FragmentFactorySupplier(this));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j.e(inflater, "inflater");
        return f.y(this, R.layout.news_feed_fav_list_fragment, container, new l<NewsFeedFavListBinding, m>() {
            @Override
            public m k(NewsFeedFavListBinding newsFeedFavListBinding) {
                NewsFeedFavListBinding newsFeedFavListBinding2 = newsFeedFavListBinding;
                j.e(newsFeedFavListBinding2, "binding");
                // The view lifecycle owner keeps LiveData bindings from updating a destroyed view.
                newsFeedFavListBinding2.setLifecycleOwner(NewsFeedFavListFragment.this.getViewLifecycleOwner());
                newsFeedFavListBinding2.setViewModel(NewsFeedFavListFragment.favListViewModelOf(NewsFeedFavListFragment.this));
                newsFeedFavListBinding2.setHeaderText(NewsFeedFavListFragment.this.getString(R.string.news_feed_010_header_favlist));
                LayoutInflater layoutInflater = NewsFeedFavListFragment.this.getLayoutInflater();
                j.d(layoutInflater, "layoutInflater");
                RecyclerView recyclerView = newsFeedFavListBinding2.favList;
                j.d(recyclerView, "this");
                Context requireContext = NewsFeedFavListFragment.this.requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext));
                // The adapter receives the view lifecycle owner and the favs data from the same
                // view model the binding uses.
                recyclerView.setAdapter(new FavListAdapter(layoutInflater, NewsFeedFavListFragment.this.getViewLifecycleOwner(), NewsFeedFavListFragment.favListViewModelOf(NewsFeedFavListFragment.this), NewsFeedFavListFragment.favListViewModelOf(NewsFeedFavListFragment.this).favs));
                return m.a;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from a detail screen logs the screen view again.
        AnalyticsWrapper analyticsWrapper2 = this.analyticsWrapper;
        if (analyticsWrapper2 != null) {
            o activity = requireActivity();
            j.d(activity, "requireActivity()");
            analyticsWrapper2.trackScreen(activity, new AnalyticsEvent.ScreenViewEvent(MyPageScreen.news_feed_favlist));
            return;
        }
        // Throws when the analytics wrapper was never set.
        j.k("analyticsWrapper");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((NewsFeedFavListViewModel) this.favListViewModel.getValue()).events.f(getViewLifecycleOwner(), new FavObserver<>(0, this));
        ((MainActivityViewModel) this.mainViewModel.getValue()).navigationEvents.f(getViewLifecycleOwner(), new FavObserver<>(1, this));
    }

    public static final NewsFeedFavListViewModel favListViewModelOf(NewsFeedFavListFragment newsFeedFavListFragment) {
        return (NewsFeedFavListViewModel) newsFeedFavListFragment.favListViewModel.getValue();
    }
}
