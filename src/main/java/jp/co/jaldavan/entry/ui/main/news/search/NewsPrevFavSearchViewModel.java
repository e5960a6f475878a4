/*
 * Builds the preview tiles for a news search screen from a cached search response, and sends
 * screen events that open a preview or a favourites search. load() first builds from whatever
 * response the cache holds. When nothing is cached, it raises the loading flag and asks the cache
 * to refresh, then rebuilds in the callback once a response exists. Each search item goes through
 * the repository's item mapper together with one ConfigEnum entry chosen from the stored app
 * config value, and is compacted when the compact property is set. The view observes searchResults
 * and loadingState; loadingState also feeds the combined isEmpty stream, and coroutine launching
 * goes to the injected launcher.
 */
package jp.co.jaldavan.entry.ui.main.news.search;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import storage.AppPropertiesStorage;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import preview.PreviewItem;

import analytics.AnalyticsWrapper;

import kotlin.random.Random;

import ml.SearchFilter;

import of.ConfigEnum;

import ol.SearchActions;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import kotlin.Unit;

import tl.SearchItem;
import tl.SearchResponse;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import event.EventChannel;
import event.ViewEvent;

import xf.ConfigRepository;
import xf.FavoriteStore;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class NewsPrevFavSearchViewModel extends ViewModel implements SearchActions, CoroutineLauncher {
    public final AnalyticsWrapper analytics;
    public final ConfigRepository configRepository;
    public final FavoriteStore favoriteStore;
    /**
     * Handles every CoroutineLauncher call this class makes for itself, including the asLiveData
     * call that builds isEmpty.
     */
    public final CoroutineLauncher scopeDelegate;
    /**
     * Created on viewModelScope; openPreview and openFavSearch send through it.
     */
    public final EventChannel<UiEvent> events;
    /**
     * Null until buildSearchResults finds a cached response, and set back to null whenever it
     * finds none; a response with no items gives an empty list, not null.
     */
    public final MutableLiveData<List<PreviewItem>> searchResults;
    /**
     * Starts false; buildSearchResults raises it when nothing is cached, and only the refresh
     * callback in load lowers it.
     */
    public final MutableStateFlow<Boolean> loadingState;
    /**
     * Combines the favourites item flow and loadingState through a SearchFilter transform,
     * collected in viewModelScope.
     */
    public final LiveData<Boolean> isEmpty;
    /**
     * The store's own favourites LiveData, so its updates come from the store and not from this
     * class.
     */
    public final MutableLiveData favorites;

    public abstract static class UiEvent implements ViewEvent {
        public static final class Cancelled extends UiEvent {
            public static final Cancelled INSTANCE = new Cancelled();
        }

        public static final class Refreshed extends UiEvent {
            public static final Refreshed INSTANCE = new Refreshed();
        }

        public static final class OpenFavSearch extends UiEvent {
            public static final OpenFavSearch INSTANCE = new OpenFavSearch();
        }

        /**
         * Carries the whole result list and the tapped index, both taken from searchResults at the
         * moment of the tap.
         */
        public static final class OpenSoftInfoPreview extends UiEvent {
            public final int position;
            public final List<PreviewItem> dataList;

            public OpenSoftInfoPreview(List<PreviewItem> dataList, int position) {
                this.position = position;
                this.dataList = dataList;
            }

            /**
             * Two events are equal when the index matches and the lists are equal by their own
             * equals.
             */
            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenSoftInfoPreview)) {
                    return false;
                }
                OpenSoftInfoPreview preview = (OpenSoftInfoPreview) other;
                if (this.position != preview.position) {
                    return false;
                }
                return Intrinsics.areEqual(this.dataList, preview.dataList);
            }

            @Override
            public final int hashCode() {
                // Works out as 31 * position + list hash; position 2 with an empty list gives 62 +
                // 1 = 63.
                int result = Integer.hashCode(this.position) * 31;
                return this.dataList.hashCode() + result;
            }

            @Override
            public final String toString() {
                return new StringBuilder("OpenSoftInfoPreview(position=").append(this.position).append(", dataList=").append(this.dataList).append(')').toString();
            }
        }
    }

    /**
     * Each of the four CoroutineLauncher methods checks its arguments, throwing on any null, then
     * passes them to scopeDelegate unchanged.
     */
    @Override // se.CoroutineLauncher
    public final Job launchInLifecycle(LifecycleOwner receiver, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        return this.scopeDelegate.launchInLifecycle(receiver, block);
    }

    @Override // se.CoroutineLauncher
    public final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        return this.scopeDelegate.launch(scope, context, start, block);
    }

    @Override // se.CoroutineLauncher
    public final Job launchWithLoading(CoroutineScope scope, MutableLiveData<Boolean> isLoading, long delayMillis, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(isLoading, "isLoading");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        return this.scopeDelegate.launchWithLoading(scope, isLoading, delayMillis, context, start, block);
    }

    @Override // se.CoroutineLauncher
    public final <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        return this.scopeDelegate.asLiveData(flow, coroutineScope);
    }

    /**
     * Only analyticsWrapper is null-checked; favoriteStore is read here to wire isEmpty and
     * favorites, so its flow and LiveData must already exist.
     */
    public NewsPrevFavSearchViewModel(ScopeLauncherImpl scopeDelegate, AnalyticsWrapper analyticsWrapper, ConfigRepository configRepository, FavoriteStore favoriteStore) {
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        this.analytics = analyticsWrapper;
        this.configRepository = configRepository;
        this.favoriteStore = favoriteStore;
        this.scopeDelegate = scopeDelegate;
        this.events = new EventChannel<>(ViewModelKt.getViewModelScope(this));
        this.searchResults = new MutableLiveData<>(null);
        this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        SearchFilter searchFilter = new SearchFilter(null);
        this.isEmpty = asLiveData(FlowKt.combine(favoriteStore.itemsFlow, this.loadingState, searchFilter), ViewModelKt.getViewModelScope(this));
        this.favorites = favoriteStore.favoritesLiveData;
    }

    /**
     * Maps every item of the cached response to a PreviewItem, or clears the results and raises
     * the loading flag when nothing is cached. Throws IllegalArgumentException when the stored
     * config value is non-zero but matches the code of no ConfigEnum entry, or of more than one.
     */
    public final void buildSearchResults() {
        ArrayList arrayList;
        ConfigRepository configRepository = this.configRepository;
        AppPropertiesStorage appProperties = configRepository.appProperties;
        // Read once per build; zero means no configured entry and switches to random choice below.
        int value = appProperties.getAppConfigValue();
        boolean isCompact = appProperties.isCompact();
        SearchResponse fetch = configRepository.responseCache.getCachedResponse();
        List list = null;
        if (fetch == null) {
            arrayList = null;
        } else {
            Iterable<SearchItem> iterable = fetch.items;
            // Presized to the item count, or to 10 when the iterable is not a Collection.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (SearchItem searchItem : iterable) {
                // The random pick below is redrawn for every item, so items in one build can get
                // different entries when the config value is zero.
                ConfigEnum[] values = ConfigEnum.values();
                ConfigEnum configEnum;
                if (value != 0) {
                    // Exactly one entry has to match the configured value.
                    configEnum = null;
                    boolean found = false;
                    // A second match clears the pick and stops the loop, so duplicates fail like
                    // no match: with codes 1, 2, 2 a value of 2 throws, and so does a value of 3.
                    for (ConfigEnum candidate : values) {
                        if (candidate.code != value) {
                            continue;
                        }
                        if (found) {
                            configEnum = null;
                            break;
                        }
                        configEnum = candidate;
                        found = true;
                    }
                    if (configEnum == null) {
                        throw new IllegalArgumentException("appConfig value is invalid.");
                    }
                } else {
                    // No configured value: pick a random entry.
                    Random.Default random = Random.Default;
                    // An enum with no entries has nothing to pick and fails here before nextInt is
                    // called.
                    if (values.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    configEnum = values[random.nextInt(values.length)];
                }
                PreviewItem convert = configRepository.itemMapper.map(configEnum, searchItem);
                // The compacted item replaces the mapped one in the list.
                if (isCompact) {
                    convert = convert.compact();
                }
                arrayList2.add(convert);
            }
            arrayList = arrayList2;
        }
        MutableLiveData<List<PreviewItem>> results = this.searchResults;
        // No cached response: results become null and loading is flagged. An empty response still
        // gives an empty list and leaves the flag as it was.
        if (arrayList == null) {
            this.loadingState.setValue(Boolean.TRUE);
        } else {
            list = arrayList;
        }
        results.setValue(list);
    }

    /**
     * Does nothing while results are null; otherwise the event takes the current list and the
     * position as given.
     */
    @Override // ol.SearchActions
    public final void openPreview(int position) {
        List<PreviewItem> list = this.searchResults.getValue();
        if (list == null) {
            return;
        }
        this.events.send(new UiEvent.OpenSoftInfoPreview(list, position));
    }

    @Override // ol.SearchActions
    public final void openFavSearch() {
        this.events.send(UiEvent.OpenFavSearch.INSTANCE);
    }

    /**
     * Shows the tiles from the cached response; with none cached, fetches it first, with the
     * loading flag up until it has come.
     */
    public final void load() {
        buildSearchResults();
        // An empty list is non-null, so an empty cached response stops here without a refresh.
        if (this.searchResults.getValue() != null) {
            return;
        }
        // The callback lowers the loading flag before it checks the cache, so the flag drops even
        // when the cache is still empty; results then stay null.
        this.configRepository.responseCache.refresh(ViewModelKt.getViewModelScope(this), () -> {
            this.loadingState.setValue(Boolean.FALSE);
            if (this.configRepository.responseCache.getCachedResponse() != null) {
                buildSearchResults();
            }
            return Unit.INSTANCE;
        });
    }
}
