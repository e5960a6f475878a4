/*
 * Backs the license screen by turning NavigationHandler callbacks into LicenseEvent values sent
 * over an EventChannel. Its inner WebViewClient decides, URL by URL, whether the WebView loads a
 * link itself or the screen is asked to open it elsewhere. Both paths feed the same channel, which
 * runs in this view model's coroutine scope; the scope's context comes from the supplied
 * CoroutineContextProvider.
 */
package jp.co.jaldavan.entry.ui.setting;

import android.webkit.WebView;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;

import event.EventChannel;
import events.NavigationHandler;
import event.ViewEvent;

import kotlin.jvm.internal.Intrinsics;

import coroutine.CoroutineContextProvider;

import data.WhiteListRepository;

import kotlinx.coroutines.CoroutineScope;

import analytics.AnalyticsWrapper;

import android.webkit.WebViewClient;

public final class LicenseViewModel extends ViewModel implements NavigationHandler, CoroutineScope {
    public final AnalyticsWrapper analyticsWrapper;
    public final CoroutineContextProvider coroutineScopeOwner;
    public final EventChannel<LicenseEvent> events;
    /**
     * Used only by LicenseWebViewClient to classify each URL the WebView is about to load.
     */
    public final WhiteListRepository whiteListRepository;

    /**
     * Inner rather than static so it can reach the enclosing view model's repository and channel;
     * it must be created from a LicenseViewModel instance.
     */
    public class LicenseWebViewClient extends WebViewClient {
        public LicenseWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself, which happens only when
            // getType returns 2. Any other result, for example 0 or 1, is sent as OpenNonWebView,
            // and returning true cancels the load in the WebView.
            if (LicenseViewModel.this.whiteListRepository.getType(url) == 2) {
                return false;
            }
            LicenseEvent.OpenNonWebView openNonWebView = new LicenseEvent.OpenNonWebView(url);
            LicenseViewModel.this.events.send(openNonWebView);
            return true;
        }
    }

    /**
     * CloseScreen and NavigateBack are shared singletons, while OpenNonWebView carries its URL and
     * compares by value.
     */
    public static abstract class LicenseEvent implements ViewEvent {

        public static final class CloseScreen extends LicenseEvent {
            public static final CloseScreen INSTANCE = new CloseScreen();
        }

        public static final class NavigateBack extends LicenseEvent {
            public static final NavigateBack INSTANCE = new NavigateBack();
        }

        public static final class OpenNonWebView extends LicenseEvent {
            public final String url;

            public OpenNonWebView(String url) {
                this.url = url;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenNonWebView)) {
                    return false;
                }
                // Two OpenNonWebView events are equal exactly when their URLs are equal, and
                // hashCode below uses the same URL, so the two stay consistent.
                return Intrinsics.areEqual(this.url, ((OpenNonWebView) obj).url);
            }

            public int hashCode() {
                return this.url.hashCode();
            }

            public String toString() {
                return new StringBuilder("OpenNonWebView(url=").append(this.url).append(')').toString();
            }
        }
    }

    public LicenseViewModel(CoroutineContextProvider coroutineContextProvider, WhiteListRepository whiteListRepository, AnalyticsWrapper analyticsWrapper) {
        // Only the repository is null-checked here; the context provider and analytics wrapper are
        // stored as given.
        Intrinsics.checkNotNullParameter(whiteListRepository, "whiteListRepository");
        this.whiteListRepository = whiteListRepository;
        this.analyticsWrapper = analyticsWrapper;
        this.coroutineScopeOwner = coroutineContextProvider;
        // Events run in this ViewModel's own task scope, which getCoroutineContext supplies.
        this.events = new EventChannel<>(this);
    }

    @Override
    public void onClose() {
        // Both callbacks send a singleton event, so repeated closes or backs send the same
        // instance each time.
        this.events.send(LicenseEvent.CloseScreen.INSTANCE);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineScopeOwner.getCoroutineContext();
    }

    @Override
    public void onBack() {
        this.events.send(LicenseEvent.NavigateBack.INSTANCE);
    }
}
