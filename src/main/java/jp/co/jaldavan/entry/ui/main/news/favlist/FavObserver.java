/*
 * Reacts to LiveData values for the favourites list screen, picking its behaviour by the index
 * fixed at construction and acting on the fragment held as target. For list events, Back navigates
 * up and OpenFav serialises the chosen favourite to JSON and opens its detail screen. For main
 * events, a reselected news tab pops the nested navigation back to the news screen. Null values
 * are ignored in both modes.
 */
package jp.co.jaldavan.entry.ui.main.news.favlist;

import androidx.navigation.fragment.NavHostFragment;

import app.shared.lib.core.ui.screen.main.fav.FavDetailDirections;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.Json;

import jp.co.jaldavan.entry.R;

import jp.co.jaldavan.entry.ui.common.fav.model.Fav;
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import androidx.lifecycle.Observer;

/* index 0 handles fav list events, index 1 handles main navigation events. */
public final class FavObserver<T> implements Observer<T> {
    public final int index;
    /**
     * Cast to NewsFeedFavListFragment whenever a value is handled, so it must be that fragment for
     * both indexes.
     */
    public final Object target;

    public FavObserver(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // w.p.j0
    public final void onChanged(T value) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (value != null && (MainActivityViewModel.Event) value instanceof MainActivityViewModel.Event.NewsTabReselected) {
                NavHostFragment.findNavController((NewsFeedFavListFragment) this.target).popBackStack(R.id.newsFragment, false);
            }
        } else if (value != null) {
            NewsFeedFavListViewModel.FavListEvent favListEvent2 = (NewsFeedFavListViewModel.FavListEvent) value;
            if (Intrinsics.areEqual(favListEvent2, NewsFeedFavListViewModel.FavListEvent.Back.INSTANCE)) {
                NavHostFragment.findNavController((NewsFeedFavListFragment) this.target).navigateUp();
            } else if (favListEvent2 instanceof NewsFeedFavListViewModel.FavListEvent.OpenFav) {
                // The favourite travels to the detail destination as a JSON string, since the
                // directions only take a String argument.
                String encode = Json.Default.encodeToString(Fav.Companion.serializer(), ((NewsFeedFavListViewModel.FavListEvent.OpenFav) favListEvent2).fav);
                Intrinsics.checkNotNullParameter(encode, "fav");
                FavDetailDirections directions = new FavDetailDirections(encode);
                NavHostFragment.findNavController((NewsFeedFavListFragment) this.target).navigate(directions);
            }
        }
    }
}
