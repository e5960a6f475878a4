/*
 * Turns user actions on a promotion video detail screen into analytics tracking and one-shot view
 * events. Each click handler first records an analytics event built from the video's data and then
 * sends the matching UiEvent on a channel whose scope is this view model. That event opens either
 * a custom tab for the video's detail URL or a YouTube player for its id. A reload request becomes
 * a Reload event, while retry and visibility callbacks are accepted but do nothing.
 */
package jp.co.jaldavan.entry.ui.main.news.promotiondetail;

import analytics.AnalyticsWrapper;

import analyticsevent.AnalyticsEvent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import coroutine.CoroutineContextProvider;

import direct.DirectDetail;
import directlist.DirectListModel;

import directlist.DirectListener;

import event.EventChannel;
import event.RetryListener;
import event.ViewEvent;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class PromotionVideoDetailViewModel extends ViewModel implements RetryListener, DirectListener, CoroutineScope {
    public final AnalyticsWrapper analytics;
    public final CoroutineContextProvider contextProvider;
    public final EventChannel<UiEvent> events;
    /**
     * Created empty; no method here writes it, so observers get a value only from code outside
     * this class.
     */
    public final MutableLiveData<DirectListModel.PromotionVideo> videoDetail;

    /**
     * Events consumed by the view; the two open events carry the string needed to open the target,
     * and Reload is a shared singleton.
     */
    public static abstract class UiEvent implements ViewEvent {

        public static final class OpenChromeCustomTab extends UiEvent {
            public final String url;

            public OpenChromeCustomTab(String url) {
                this.url = url;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenChromeCustomTab)) {
                    return false;
                }
                OpenChromeCustomTab openChromeCustomTab = (OpenChromeCustomTab) other;
                // Equality depends only on url, compared null-safely, so two events for the same
                // link are equal.
                return Intrinsics.areEqual(url, openChromeCustomTab.url);
            }

            @Override
            public int hashCode() {
                return url.hashCode();
            }

            @Override
            public String toString() {
                // Wraps the url in parentheses after the type name, for example
                // OpenChromeCustomTab(url=X) for a url X.
                return new StringBuilder("OpenChromeCustomTab(url=").append(url).append(')').toString();
            }
        }

        public static final class OpenYouTubePlayer extends UiEvent {
            public final String youTubeId;

            public OpenYouTubePlayer(String youTubeId) {
                this.youTubeId = youTubeId;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenYouTubePlayer)) {
                    return false;
                }
                OpenYouTubePlayer openYouTubePlayer = (OpenYouTubePlayer) other;
                return Intrinsics.areEqual(youTubeId, openYouTubePlayer.youTubeId);
            }

            @Override
            public int hashCode() {
                return youTubeId.hashCode();
            }

            @Override
            public String toString() {
                return new StringBuilder("OpenYouTubePlayer(youTubeId=").append(youTubeId).append(')').toString();
            }
        }

        public static final class Reload extends UiEvent {

            public static final Reload INSTANCE = new Reload();
        }
    }

    public PromotionVideoDetailViewModel(AnalyticsWrapper analyticsWrapper, CoroutineContextProvider contextProvider) {
        this.analytics = analyticsWrapper;
        this.contextProvider = contextProvider;
        // contextProvider is assigned on the line before, so this scope can already supply its
        // coroutine context when it is handed to the channel.
        this.events = new EventChannel<>(this);
        this.videoDetail = new MutableLiveData<>();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return contextProvider.getCoroutineContext();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onVideoLinkClick(DirectListModel.PromotionVideo promotionVideo) {
        DirectDetail detail = promotionVideo.getDetail();
        // Without detail there is no url or title, so the click is ignored and neither analytics
        // nor an event is sent.
        if (detail != null) {
            String url = detail.url;
            // Tracking happens before the event is sent, so the link open is recorded even if the
            // view never handles the event.
            analytics.track(new AnalyticsEvent.AnalyticsOpenLink(detail.title, url));
            events.send(new UiEvent.OpenChromeCustomTab(url));
        }
    }

    @Override
    public void onVideoVisible(DirectListModel.PromotionVideo promotionVideo) {
    }

    @Override
    public void onYouTubeVideoClick(DirectListModel.PromotionVideo promotionVideo) {
        // Title and YouTube id go to analytics first, then the id is sent to the view to open the
        // player; no detail null check is needed because only the video's own fields are read.
        analytics.track(new AnalyticsEvent.AnalyticsPromotionView(promotionVideo.getTitle(), promotionVideo.getYouTubeId()));
        events.send(new UiEvent.OpenYouTubePlayer(promotionVideo.getYouTubeId()));
    }

    /**
     * Sends the shared Reload instance, unlike onRetry, which is left empty.
     */
    @Override
    public void onReload() {
        events.send(UiEvent.Reload.INSTANCE);
    }
}
