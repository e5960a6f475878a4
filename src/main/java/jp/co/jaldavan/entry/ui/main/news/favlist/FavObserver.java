package jp.co.jaldavan.entry.ui.main.news.favlist;

import androidx.navigation.fragment.NavHostFragment;

import app.shared.lib.core.ui.screen.main.fav.FavDetailDirections;
import app.shared.lib.core.ui.screen.main.fav.FavJson;
import app.shared.lib.core.ui.util.CommonUtils;

import b0.s.c.j;

import com.nintendo.znej.R;

import jp.co.jaldavan.entry.ui.common.fav.model.Fav;
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import w.m.a;
import w.p.j0;

import y.h.a.f;

/* index 0 handles fav list events, index 1 handles main navigation events. */
public final class FavObserver<T> implements j0<T> {
    /**
     * 0 selects list event handling and 1 selects main navigation handling; any other value throws
     * when an event arrives.
     */
    public final int index;
    public final Object target;

    public FavObserver(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // w.p.j0
    public final void d(T value) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                // Reached only for an index other than 0 or 1.
                throw null;
            } else if (value != null && (MainActivityViewModel.NavigationEvent) value instanceof MainActivityViewModel.NavigationEvent.OpenNews) {
                // OpenNews pops back to the news screen and keeps it on the stack; all other
                // navigation events are ignored.
                a.h((NewsFeedFavListFragment) this.target).i(R.id.newsFragment, false);
            }
        } else if (value != null) {
            NewsFeedFavListViewModel.FavListEvent favListEvent2 = (NewsFeedFavListViewModel.FavListEvent) value;
            if (j.a(favListEvent2, NewsFeedFavListViewModel.FavListEvent.Back.INSTANCE)) {
                NavHostFragment.findNavController((NewsFeedFavListFragment) this.target).g();
            } else if (favListEvent2 instanceof NewsFeedFavListViewModel.FavListEvent.OpenFav) {
                // Encodes the favourite to a JSON string, because the detail screen receives it as
                // a string argument.
                String encode = CommonUtils.createJson$default(null, FavJson.DEFAULT, 1).encodeToString(Fav.Companion.serializer(), ((NewsFeedFavListViewModel.FavListEvent.OpenFav) favListEvent2).fav);
                j.e(encode, "fav");
                FavDetailDirections directions = new FavDetailDirections(encode);
                f.M(NavHostFragment.findNavController((NewsFeedFavListFragment) this.target), directions);
            }
        }
    }
}
