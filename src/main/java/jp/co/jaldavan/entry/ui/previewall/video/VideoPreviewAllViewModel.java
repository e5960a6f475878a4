/*
 * Keeps the video preview's page state, one PlayerController per page and a channel for close
 * events. The screen fills the players list and sets the first PageState; after that,
 * onPageSelected and onNextPage move between pages through setPage, which records the previous and
 * current page in LiveData. onPageChanged does not change the page: it tracks analytics and hands
 * a PageChanged state to the player of the page shown now. Player callbacks arrive by position and
 * go to the matching controller, so every position must lie inside the players list.
 */
package jp.co.jaldavan.entry.ui.previewall.video;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import player.PlayerController;
import player.PlayerState;
import player.PreviewPageListener;

import tracking.ScreenTracking;

import analytics.AnalyticsWrapper;

import analyticsevent.AnalyticsEvent;

import previewstate.PageState;
import previewstate.PreviewActions;

import kotlinx.coroutines.CoroutineScope;

import coroutine.CoroutineContextProvider;

import event.EventChannel;
import event.ViewEvent;

import kotlin.coroutines.CoroutineContext;

import java.util.ArrayList;

import kotlinx.coroutines.JobKt;

public final class VideoPreviewAllViewModel extends ViewModel implements PreviewActions, ScreenTracking, CoroutineScope, PlayerController.Listener, PreviewPageListener {

    public final AnalyticsWrapper analytics;

    public final CoroutineContextProvider scope;

    /**
     * Indexed by page and empty until the screen fills it; each index lookup here assumes its size
     * equals the number of videos.
     */
    public final ArrayList<PlayerController> players;

    // イベント
    public abstract static class Event implements ViewEvent {

        // ページを閉じる
        public static final class CloseEvent extends Event {
            public static final CloseEvent instance = new CloseEvent();
        }
    }

    // Fragment から ViewModel ⇒ ViewModel から Fragment へのイベントを扱うチャネル
    public final EventChannel<Event> events;

    // 直前のページと現在のページの状態
    public final MutableLiveData<PageState> pageState;

    public VideoPreviewAllViewModel(AnalyticsWrapper analyticsWrapper, CoroutineContextProvider c) {
        analytics = analyticsWrapper;
        scope = c;
        events = new EventChannel<>(this);
        pageState = new MutableLiveData<>();
        players = new ArrayList<>();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    // ViewModel が破棄されるときにコルーチンスコープも破棄する
    @Override
    public final void onCleared() {
        JobKt.cancel(getCoroutineContext(), null);
    }

    @Override
    public final void onPlayerStateChanged(int playerPosition, PlayerState playerState) {
        // Throws IndexOutOfBoundsException when the position has no controller, for example before
        // the players are created.
        players.get(playerPosition).updateState(playerState);
    }

    // ページの状態の LiveData
    @Override
    public final LiveData<PageState> getPageLiveData() {
        return pageState;
    }

    // 動画プレビュー画面を閉じる
    @Override
    public final void onClose() {
        events.send(Event.CloseEvent.instance);
    }

    @Override
    public final void onPageSelected(int index) {
        setPage(index);
    }

    // 動画のページを変更する
    @Override
    public final void onPageChanged(int currentPage) {
        PageState currentState = pageState.getValue();

        // Does nothing until a page state exists. Moving from page 0 to 2 tracks page 2 and sets
        // PageChanged(2) on player 0, while pageState still says 0 until setPage runs.
        if (currentState == null) {
            return;
        }

        if (currentState.currentPage == currentPage) {
            // 遷移先が同じ場合は無視する
            return;
        }

        analytics.track(new AnalyticsEvent.VideoPageChanged(currentPage));

        PlayerController playerController = players.get(currentState.currentPage);

        playerController.state.setValue(new PlayerState.PageChanged(currentPage));
    }

    // 新しいページに遷移する
    public final void setPage(int currentPage) {
        PageState currentState = pageState.getValue();

        int lastPage = currentPage;

        if (currentState != null) {
            if (currentState.currentPage == currentPage) {
                return; // 遷移先が同じ場合は無視する
            }

            lastPage = currentState.currentPage;
        }

        pageState.setValue(new PageState(lastPage, currentPage));
    }

    @Override
    public final void onNextPage() {
        PageState currentState = pageState.getValue();

        if (currentState == null) {
            return;
        }

        int next = currentState.currentPage + 1;

        // Stops at the last page: with 3 players and current page 2, next is 3 and nothing
        // changes.
        if (next >= players.size()) {
            return;
        }

        setPage(next);
    }
}
