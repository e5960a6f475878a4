package jp.co.jaldavan.entry.ui.main.store.search;

import a6.StateFlowsKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.d;
import androidx.constraintlayout.widget.i_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.i0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.nintendo.znej.R;

import ee.ImageLoader;

import fj.StoreSearchFragmentBinding;

import fp.Function1;

import gp.Intrinsics;
import gp.Lambda;
import gp.Reflection;

import java.util.List;

import ke.AnalyticsWrapper;

import pf.SearchItem;

import qf.Sharer;

import so.Lazy;
import so.Unit;

import th.ObserverAdapter;

import ym.BaseFragment;
import ym.SearchEditorActionListener;
import ym.SearchResultsHandler;

import zm.SuggestionListAdapter;

/**
 * Search screen; the view model, adapter and event observer are wired when the binding is created.
 */
public final class StoreSearchFragment extends BaseFragment {
    public AnalyticsWrapper analyticsWrapper;
    public SuggestionListAdapter suggestionListAdapter;
    public ImageLoader imageLoader;
    public Sharer sharer;
    public final ViewModelLazy viewModel;

    public StoreSearchFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // Owner resolution is lazy so the fragment is not touched as a store owner before the view
        // model is first requested.
        final Lazy lazyOwner = StateFlowsKt.lazy(3, new ViewModelStoreOwnerProvider(ownerProvider));
        // The view model is scoped to this fragment's own store, not to the activity.
        this.viewModel = StateFlowsKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new ViewModelStoreProvider(lazyOwner), new CreationExtrasProvider(lazyOwner), new ViewModelFactoryProvider(this, lazyOwner));
    }

    public static SearchViewModel viewModelOf(StoreSearchFragment storeSearchFragment) {
        return (SearchViewModel) storeSearchFragment.viewModel.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return i_2.v(this, R.layout.store_search_fragment, viewGroup, new BindingConfigurator());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // analyticsWrapper must be injected before onResume; otherwise an uninitialized-property
        // exception is thrown.
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            FragmentActivity activity = requireActivity();
            d.p(activity, "requireActivity()", 24, analyticsWrapper, activity);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
        throw null;
    }

    /**
     * Runs on each newly inflated binding to connect views to the view model.
     */
    public final class BindingConfigurator extends Lambda implements Function1 {
        public BindingConfigurator() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            StoreSearchFragmentBinding binding = (StoreSearchFragmentBinding) obj;
            Intrinsics.checkNotNullParameter(binding, "binding");
            StoreSearchFragment storeSearchFragment = StoreSearchFragment.this;
            binding.setViewModel(StoreSearchFragment.viewModelOf(storeSearchFragment));
            final ViewModelLazy viewModelLazy = storeSearchFragment.viewModel;
            SearchViewModel watcherViewModel = (SearchViewModel) viewModelLazy.getValue();
            final TextInputEditText editTextSearchWord = binding.searchEditText;
            // Removing first keeps a recreated view from holding the same watcher twice.
            editTextSearchWord.removeTextChangedListener(watcherViewModel.textWatcher);
            editTextSearchWord.addTextChangedListener(((SearchViewModel) viewModelLazy.getValue()).textWatcher);
            LayoutInflater layoutInflater = storeSearchFragment.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            SearchViewModel searchViewModel = (SearchViewModel) viewModelLazy.getValue();
            i0_2<List<SearchItem>> searchResults = ((SearchViewModel) viewModelLazy.getValue()).searchResults;
            storeSearchFragment.suggestionListAdapter = new SuggestionListAdapter(layoutInflater, storeSearchFragment, searchViewModel, searchResults);
            RecyclerView recyclerView = binding.suggestionRecyclerView;
            storeSearchFragment.requireContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            SuggestionListAdapter suggestionListAdapter = storeSearchFragment.suggestionListAdapter;
            if (suggestionListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("suggestionListAdapter");
                throw null;
            }
            recyclerView.setAdapter(suggestionListAdapter);
            editTextSearchWord.setOnEditorActionListener(new SearchEditorActionListener(storeSearchFragment));
            // Focuses the search field so typing can start right away.
            editTextSearchWord.requestFocus();
            SearchViewModel searchViewModel2 = (SearchViewModel) viewModelLazy.getValue();
            LifecycleOwner viewLifecycleOwner = storeSearchFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            SearchResultsHandler action = new SearchResultsHandler(storeSearchFragment);
            ObserverAdapter observerAdapter = new ObserverAdapter(22, action);
            // Observed with the view lifecycle so the observer stops when the view is destroyed,
            // while the fragment itself lives on.
            searchViewModel2.events.observe(viewLifecycleOwner, observerAdapter);
            return Unit.INSTANCE;
        }
    }
}
