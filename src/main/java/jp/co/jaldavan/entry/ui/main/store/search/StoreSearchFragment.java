/*
 * Store search screen. Its SearchViewModel is created lazily from a store owner that resolves back
 * to this fragment. The layout is inflated through ViewBindingHelper with BindingConfigurator,
 * which wires the search field, the suggestion list and the event stream to that view model. One
 * owner lazy feeds the store, creation-extras and factory producers given to createViewModelLazy,
 * so the view model first exists when viewModelOf or the binding step reads it. analyticsWrapper
 * must be assigned before onResume runs.
 */
package jp.co.jaldavan.entry.ui.main.store.search;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.AnalyticsWrapper;
import support.binding.ext.ViewBindingHelper;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import jp.co.jaldavan.entry.R;

import ee.ImageLoader;

import fj.StoreSearchFragmentBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import jp.co.jaldavan.entry.ui.main.store.FragmentProvider;

import searchmodel.SearchResult;

import qf.Sharer;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.LazyKt;

import base.BaseFragment;
import ym.SearchEditorActionListener;
import ym.SearchResultsHandler;

import zm.SuggestionListAdapter;

public final class StoreSearchFragment extends BaseFragment {
    /**
     * Starts null and is not set in this class; onResume throws
     * UninitializedPropertyAccessException if it is still unset.
     */
    public AnalyticsWrapper analyticsWrapper;
    /**
     * Replaced with a new adapter each time the binding is configured; it is read back from this
     * field before being given to the RecyclerView.
     */
    public SuggestionListAdapter suggestionListAdapter;
    public ImageLoader imageLoader;
    public Sharer sharer;
    /**
     * Lazy SearchViewModel; after the first getValue, every read returns the same instance.
     */
    public final Lazy viewModel;

    /**
     * Only builds lazies; the owner, store, extras and factory are not resolved until the view
     * model is first read.
     */
    public StoreSearchFragment() {
        FragmentProvider ownerProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE resolves the owner without locking. The same lazy is shared by
        // all three producers, so they all see one owner.
        final Lazy lazyOwner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new jp.co.jaldavan.entry.ui.main.store.ViewModelStoreOwnerProvider(ownerProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchViewModel.class), new jp.co.jaldavan.entry.ui.main.store.OwnerViewModelStoreProvider(lazyOwner), new jp.co.jaldavan.entry.ui.main.store.OwnerCreationExtrasProvider(lazyOwner), new jp.co.jaldavan.entry.ui.main.store.OwnerViewModelFactoryProvider(this, lazyOwner));
    }

    /**
     * Static accessor that forces the view-model lazy and returns its value.
     */
    public static SearchViewModel viewModelOf(StoreSearchFragment storeSearchFragment) {
        return (SearchViewModel) storeSearchFragment.viewModel.getValue();
    }

    /**
     * Hands the layout id, the container and BindingConfigurator to
     * ViewBindingHelper.inflateBinding and returns the view it gives back.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return ViewBindingHelper.inflateBinding(this, R.layout.store_search_fragment, viewGroup, new BindingConfigurator());
    }

    /**
     * Reports the screen through analyticsWrapper with the current activity on every resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper != null) {
            FragmentActivity activity = requireActivity();
            analyticsWrapper.sendScreen(activity, 24);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
        throw null;
    }

    /**
     * Wires a StoreSearchFragmentBinding to the view model. Every getValue on viewModelLazy below
     * returns the one SearchViewModel, so all the calls address the same object.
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
            final Lazy viewModelLazy = storeSearchFragment.viewModel;
            SearchViewModel watcherViewModel = (SearchViewModel) viewModelLazy.getValue();
            final TextInputEditText editTextSearchWord = binding.searchEditText;
            // Removing the watcher before adding it keeps a repeated binding from registering it
            // twice; removing one that is not registered does nothing.
            editTextSearchWord.removeTextChangedListener(watcherViewModel.getTextWatcher());
            editTextSearchWord.addTextChangedListener(((SearchViewModel) viewModelLazy.getValue()).getTextWatcher());
            LayoutInflater layoutInflater = storeSearchFragment.getLayoutInflater();
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
            SearchViewModel searchViewModel = (SearchViewModel) viewModelLazy.getValue();
            MediatorLiveData<List<SearchResult>> searchResults = ((SearchViewModel) viewModelLazy.getValue()).getSearchResults();
            // The adapter receives the inflater, this fragment, the view model and the
            // search-results MediatorLiveData it displays.
            storeSearchFragment.suggestionListAdapter = new SuggestionListAdapter(layoutInflater, storeSearchFragment, searchViewModel, searchResults);
            RecyclerView recyclerView = binding.suggestionRecyclerView;
            storeSearchFragment.requireContext();
            // A vertical list that is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(storeSearchFragment.requireContext(), RecyclerView.VERTICAL, false));
            SuggestionListAdapter suggestionListAdapter = storeSearchFragment.suggestionListAdapter;
            if (suggestionListAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("suggestionListAdapter");
                throw null;
            }
            recyclerView.setAdapter(suggestionListAdapter);
            // Editor actions on the search field, such as the keyboard's search key, go to
            // SearchEditorActionListener with this fragment.
            editTextSearchWord.setOnEditorActionListener(new SearchEditorActionListener(storeSearchFragment));
            // Puts the cursor in the search field as soon as the view is set up.
            editTextSearchWord.requestFocus();
            SearchViewModel searchViewModel2 = (SearchViewModel) viewModelLazy.getValue();
            LifecycleOwner viewLifecycleOwner = storeSearchFragment.getViewLifecycleOwner();
            Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            SearchResultsHandler action = new SearchResultsHandler(storeSearchFragment);
            // The method reference adapts SearchResultsHandler to the Observer interface that
            // observeEvent takes.
            Observer observerAdapter = action::invoke;
            // Observes with the view's lifecycle owner rather than the fragment's, so the
            // observation follows the view that the binding belongs to.
            searchViewModel2.getEvents().observeEvent(viewLifecycleOwner, observerAdapter);
            return Unit.INSTANCE;
        }
    }
}
