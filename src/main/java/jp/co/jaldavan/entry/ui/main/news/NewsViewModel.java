/*
 * Holds the state for a news screen with several tabs. The tab list is read once from the news tab
 * repository when the view model is built, while newsTab exposes the repository's live tab info
 * for later changes. Selecting a tab does nothing locally beyond asking the shared refresh
 * repository to refresh that tab. All coroutine work, including the event channel, runs in the
 * context supplied by the context provider.
 */
package jp.co.jaldavan.entry.ui.main.news;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import coroutine.CoroutineContextProvider;

import event.EventChannel;
import event.ViewEvent;

import feed.FeedRepository;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import nas.NasRepository;

import newstab.NewsTab;
import newstab.NewsTabInfo;
import newstab.NewsTabRepository;
import newstab.SharedNewsTabRefreshInfoRepository;

public final class NewsViewModel extends ViewModel implements CoroutineScope {
    public final FeedRepository feedRepository;
    public final SharedNewsTabRefreshInfoRepository sharedNewsTabRefreshInfoRepository;
    public final NasRepository nasRepository;
    public final LiveData<Boolean> loading;
    public final CoroutineContextProvider contextProvider;
    /**
     * Snapshot taken at construction; later updates to tab info reach observers through newsTab,
     * not through this list.
     */
    public final List<NewsTab> tabs;
    public final LiveData<NewsTabInfo> newsTab;
    /**
     * Created empty and not changed by selectTab.
     */
    public final MutableLiveData<Integer> selectedTabIndex;
    public final EventChannel<UiEvent> events;
    public final NewsTabRepository newsTabRepository;

    public static abstract class UiEvent implements ViewEvent {

        public static final class ShowFeedTab extends UiEvent {

            public static final ShowFeedTab INSTANCE = new ShowFeedTab();
        }

        public static final class ShowNasTab extends UiEvent {

            public static final ShowNasTab INSTANCE = new ShowNasTab();
        }

        public static final class ShowNewsTab extends UiEvent {

            public static final ShowNewsTab INSTANCE = new ShowNewsTab();
        }
    }

    public NewsViewModel(CoroutineContextProvider contextProvider, FeedRepository feedRepository, NasRepository nasRepository, NewsTabRepository newsTabRepository, SharedNewsTabRefreshInfoRepository sharedNewsTabRefreshInfoRepository) {
        // Assigned before the constructor passes this as a scope to EventChannel, so
        // getCoroutineContext already has a provider when the channel is created.
        this.contextProvider = contextProvider;
        this.feedRepository = feedRepository;
        this.nasRepository = nasRepository;
        this.newsTabRepository = newsTabRepository;
        this.sharedNewsTabRefreshInfoRepository = sharedNewsTabRefreshInfoRepository;
        NewsTabInfo data = newsTabRepository.getCurrentNewsTabInfo();
        List tabs;
        // Falls back to an empty list when there is no current tab info or it has no tabs, so tabs
        // is never null.
        if (data == null || (tabs = data.tabs) == null) {
            tabs = EmptyList.INSTANCE;
        }
        this.tabs = tabs;
        this.loading = feedRepository.getLoading();
        this.events = new EventChannel<>(this);
        this.newsTab = newsTabRepository.getNewsTabInfo();
        this.selectedTabIndex = new MutableLiveData<>();
    }

    /**
     * Asks the provider on every call instead of caching, so the scope follows whatever context
     * the provider returns.
     */
    @Override
    public CoroutineContext getCoroutineContext() {
        return contextProvider.getCoroutineContext();
    }

    /**
     * Only forwards the tab to requestRefresh; it neither updates selectedTabIndex nor sends a
     * UiEvent.
     */
    public final void selectTab(NewsTab currentTab) {
        sharedNewsTabRefreshInfoRepository.requestRefresh(currentTab);
    }
}
