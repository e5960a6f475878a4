/*
 * Holds the image preview's page state and turns close requests into events for the screen.
 * onPageChanged records an analytics event and then calls setPage, which stores a PageState
 * holding the previous and the new page in the LiveData returned by getPageLiveData; asking for
 * the page already shown changes nothing. onClose sends the single CloseEvent through the event
 * channel. onCleared cancels the job of the coroutine context supplied by the provider.
 */
package jp.co.jaldavan.entry.ui.previewall.image;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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

import kotlinx.coroutines.JobKt;

// ImagePreviewAllFragment の ViewModel
public final class ImagePreviewAllViewModel extends ViewModel implements PreviewActions, ScreenTracking, CoroutineScope {

    // イベント
    public abstract static class Event implements ViewEvent {

        // ページを閉じる
        public static final class CloseEvent extends Event {
            /**
             * Shared single instance: CloseEvent has no fields, so every close request sends this
             * same object.
             */
            public static final CloseEvent instance = new CloseEvent();
        }
    }

    public final AnalyticsWrapper analytics;

    public final CoroutineContextProvider scope;

    // Fragment から ViewModel ⇒ ViewModel から Fragment へのイベントを扱うチャネル
    public final EventChannel<Event> events;

    // 直前のページと現在のページの状態
    public final MutableLiveData<PageState> pageState;

    public ImagePreviewAllViewModel(
            AnalyticsWrapper analyticsWrapper,
            CoroutineContextProvider scope
    ) {
        analytics = analyticsWrapper;
        this.scope = scope;
        // The channel receives this ViewModel, which is itself the CoroutineScope whose context
        // onCleared cancels.
        events = new EventChannel<>(this);
        pageState = new MutableLiveData<>();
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

    // ページの状態の LiveData
    @Override
    public final LiveData<PageState> getPageLiveData() {
        return pageState;
    }

    // 画像プレビュー画面を閉じる
    @Override
    public final void onClose() {
        events.send(Event.CloseEvent.instance);
    }

    // 画像のページを変更する
    @Override
    public final void onPageChanged(int currentPage) {
        // Tracking runs before the duplicate check in setPage, so a repeat of the current page is
        // still recorded.
        analytics.track(new AnalyticsEvent.ImagePageChanged(currentPage));

        setPage(currentPage);
    }

    // 新しいページに遷移する
    public final void setPage(int currentPage) {
        // With no prior state the first page counts as both last and current: setPage(2) on an
        // empty LiveData stores PageState(2, 2), a later setPage(4) stores PageState(2, 4), and a
        // second setPage(4) leaves it unchanged.
        int lastPage = currentPage;
        PageState value = pageState.getValue();

        if (value != null) {
            if (value.currentPage == currentPage) {
                return; // 遷移先の page が同じ場合は無視する
            } else {
                lastPage = value.currentPage;
            }
        }

        pageState.setValue(new PageState(lastPage, currentPage));
    }
}
