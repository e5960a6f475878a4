package jp.co.jaldavan.entry.ui.setting;

import android.webkit.WebView;

import androidx.lifecycle.ViewModel;

import context.TaskContext;

import events.EventChannel;
import events.NavigationHandler;
import events.UiEvent;

import runtime.Checks;

import scope.CoroutineContextProvider;

import storage.WhiteListRepository;

import tasks.TaskScope;

import text.StringUtils;

import tracking.ScreenTracker;

import web.BaseWebViewClient;

/**
 * Settings screen that shows license pages in a WebView. Closing and back presses are sent as
 * events rather than handled here, so the screen decides how to leave.
 */
public final class LicenseViewModel extends ViewModel implements NavigationHandler, TaskScope {
    public final ScreenTracker analyticsWrapper;
    public final CoroutineContextProvider coroutineScopeOwner;
    public final EventChannel<LicenseEvent> events;
    public final WhiteListRepository whiteListRepository;

    public class LicenseWebViewClient extends BaseWebViewClient {
        public LicenseWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL type of 2 stays in the WebView (returning false lets it load). Every other
            // type is handed to the screen as OpenNonWebView and blocked here by returning true.
            if (LicenseViewModel.this.whiteListRepository.getUrlType(url) == 2) {
                return false;
            }
            LicenseEvent.OpenNonWebView openNonWebView = new LicenseEvent.OpenNonWebView(url);
            LicenseViewModel.this.events.send(openNonWebView);
            return true;
        }
    }

    public static abstract class LicenseEvent implements UiEvent {

        public static final class CloseScreen extends LicenseEvent {
            public static final CloseScreen INSTANCE = new CloseScreen();
        }

        public static final class NavigateBack extends LicenseEvent {
            public static final NavigateBack INSTANCE = new NavigateBack();
        }

        /**
         * Carries the link that the license WebView refused to load itself.
         */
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
                // Equality is by URL alone, so two events for the same link compare equal.
                return Checks.areSame(this.url, ((OpenNonWebView) obj).url);
            }

            public int hashCode() {
                // This throws if url is null, even though equals tolerates a null url.
                return this.url.hashCode();
            }

            public String toString() {
                return StringUtils.appendAndBuild(new StringBuilder("OpenNonWebView(url="), this.url, ')');
            }
        }
    }

    public LicenseViewModel(CoroutineContextProvider coroutineContextProvider, WhiteListRepository whiteListRepository, ScreenTracker analyticsWrapper) {
        Checks.checkParameter(whiteListRepository, "whiteListRepository");
        this.whiteListRepository = whiteListRepository;
        this.analyticsWrapper = analyticsWrapper;
        this.coroutineScopeOwner = coroutineContextProvider;
        // Events run in this ViewModel's own task scope, which getTaskContext supplies.
        this.events = new EventChannel<>(this);
    }

    @Override
    public void onClose() {
        this.events.send(LicenseEvent.CloseScreen.INSTANCE);
    }

    @Override
    public TaskContext getTaskContext() {
        return this.coroutineScopeOwner.getTaskContext();
    }

    @Override
    public void onBack() {
        this.events.send(LicenseEvent.NavigateBack.INSTANCE);
    }
}
