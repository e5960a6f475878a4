/*
 * Holds the state behind a browsing screen. Two inner clients write into this view model's
 * LiveData fields and event channel as the WebView reports history changes, link clicks and load
 * progress. Links that the whitelist repository rates as type 2 load in place. Any other link is
 * posted to openEvents as an OpenNonWebView event and is not loaded. The view model is its own
 * coroutine scope: it reads its context from the injected provider and cancels that context's job
 * when cleared.
 */
package jp.co.jaldavan.entry.ui.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import data.WhiteListRepository;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.JobKt;

import logging.Logger;

import coroutine.CoroutineContextProvider;

import ue.Event;

import event.EventChannel;
import event.ViewEvent;

import web.BaseWebViewClient;

public final class WebViewModel extends ViewModel implements CoroutineScope {
    public final WhiteListRepository whiteListRepository;
    public final CoroutineContextProvider host;
    public final EventChannel<WebViewEvent> openEvents;
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Event<String>> titleEvents;
    public final MutableLiveData<Boolean> canGoBack;
    public final MutableLiveData<Boolean> canGoForward;



    /**
     * Last URL passed to doUpdateVisitedHistory, null until the first call; a title event is
     * posted only when a new URL differs from it.
     */
    public String currentUrl;

    public WebViewModel(
            CoroutineContextProvider host,
            WhiteListRepository whiteListRepository,
            Logger logger
    ) {
        Intrinsics.checkNotNullParameter(whiteListRepository, "whiteListRepository");
        this.host = host;
        this.whiteListRepository = whiteListRepository;
        this.logger = logger;

        // The channel is given this view model itself, which is the CoroutineScope here.
        this.openEvents = new EventChannel<>(this);
        this.isLoading = new MutableLiveData<>();
        this.canGoBack = new MutableLiveData<>();
        this.canGoForward = new MutableLiveData<>();
        this.titleEvents = new MutableLiveData<>();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // No context is stored here; it is read from the provider on every call.
        return host.getCoroutineContext();
    }

    @Override
    public final void onCleared() {
        // Cancels the Job held in that context, so coroutines started in this scope stop once the
        // view model is cleared.
        JobKt.cancel(getCoroutineContext(), null);
    }

    public final Logger logger;

    public final class NavigationClient extends BaseWebViewClient {

        @Override
        public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            // A reload of the same page gives an equal url, so no duplicate title event is posted;
            // a null url posts nothing but still clears currentUrl below.
            if (!Intrinsics.areEqual(WebViewModel.this.currentUrl, url) && url != null) {
                WebViewModel.this.titleEvents.setValue(new Event<>(url));
            }
            WebViewModel.this.currentUrl = url;
            // With a null view, both navigation flags fall back to false.
            WebViewModel.this.canGoBack.setValue(view != null ? view.canGoBack() : false);
            WebViewModel.this.canGoForward.setValue(view != null ? view.canGoForward() : false);
        }

        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            int type = whiteListRepository.getType(url);
            // Whitelisted URLs stay inside the WebView
            if (type == 2) {
                return false;
            }
            // Every other type, including unexpected values, is handed to the screen; returning
            // true stops the WebView from loading the link itself.
            WebViewEvent.OpenNonWebView openEvent = new WebViewEvent.OpenNonWebView(url);
            openEvents.setValue(openEvent);
            return true;
        }
    }

    public final class ProgressChromeClient extends WebChromeClient {
        private static final int PROGRESS_MIN = 1;
        private static final int PROGRESS_MAX = 100;

        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            Intrinsics.checkNotNullParameter(view, "view");
            super.onProgressChanged(view, newProgress);
            // The flag is true only for progress 1 through 99. Progress 0 gives false, and 100
            // gives false, which marks a finished page as not loading.
            isLoading.setValue(PROGRESS_MIN <= newProgress && newProgress < PROGRESS_MAX);
        }
    }

    public abstract static class WebViewEvent implements ViewEvent {

        public static final class OpenNonWebView extends WebViewEvent {

            public final String url;

            public OpenNonWebView(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof WebViewEvent.OpenNonWebView)) {
                    return false;
                } else {
                    WebViewEvent.OpenNonWebView otherEvent = (WebViewEvent.OpenNonWebView) other;
                    // Equality and hashCode use only the url, so two events for the same URL
                    // compare equal.
                    return Intrinsics.areEqual(this.url, otherEvent.url);
                }
            }

            @Override
            public final int hashCode() {
                return this.url.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenNonWebView(url=" + this.url + ')';
            }
        }
    }
}
