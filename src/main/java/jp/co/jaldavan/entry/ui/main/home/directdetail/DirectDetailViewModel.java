package jp.co.jaldavan.entry.ui.main.home.directdetail;

import analytics.AnalyticsWrapper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;
import androidx.lifecycle.x_2;

import com.salesforce.marketingcloud.events.i_2;

import event.EventChannel;
import event.ViewEvent;

import fp.p_2;

import gp.k_2;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import rp.b0_2;
import rp.d0_2;
import rp.i1_2;

import sequence.PlayHomeDirectSequence;

import so.v_2;

import up.e_2;

import xo.d;
import xo.f_2;

/**
 * ViewModel for the direct detail screen. Coroutine launching is forwarded to the injected
 * delegate, so this class adds no launch behaviour of its own.
 */
public final class DirectDetailViewModel extends ViewModel implements CoroutineLauncher {
    public final PlayHomeDirectSequence playHomeDirectSequence;
    public final AnalyticsWrapper analyticsWrapper;
    public final CoroutineLauncher delegate;

    /**
     * One-shot UI events for the screen, bound to this ViewModel's scope, so the channel stops
     * when the ViewModel is cleared.
     */
    public final EventChannel<DirectDetailEvent> events;

    public DirectDetailViewModel(PlayHomeDirectSequence playHomeDirectSequence, AnalyticsWrapper analyticsWrapper,
                                 ScopeLauncherImpl delegate) {
        super();
        // Both collaborators are checked for null before they are stored. The delegate is stored
        // without that check.
        k_2.f(playHomeDirectSequence, "playHomeDirectSequence");
        k_2.f(analyticsWrapper, "analyticsWrapper");
        this.playHomeDirectSequence = playHomeDirectSequence;
        this.analyticsWrapper = analyticsWrapper;
        this.delegate = delegate;
        this.events = new EventChannel<>(a2.a_2.C(this));
    }

    /**
     * Events the screen sends to its view. Each event class has value equality on its single
     * string, so two events with the same text compare equal.
     */
    public interface DirectDetailEvent extends ViewEvent {

        /**
         * Asks the view to open a web page. The url must not be null, and hashCode relies on that.
         */
        final class OpenWeb implements DirectDetailEvent {

            public final String url;

            public OpenWeb(String url) {
                k_2.f(url, "url");
                this.url = url;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenWeb)) {
                    return false;
                }
                OpenWeb other = (OpenWeb) obj;
                if (!k_2.a(url, other.url)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return url.hashCode();
            }

            @Override
            public final String toString() {
                return ah.e_2.e(new StringBuilder("OpenWeb(url="), url, ')');
            }
        }

        /**
         * Asks the view to open a topics detail page at the given url. The url must not be null.
         */
        final class OpenTopicsDetail implements DirectDetailEvent {

            public final String newsDetailUrl;

            public OpenTopicsDetail(String newsDetailUrl) {
                k_2.f(newsDetailUrl, "newsDetailUrl");
                this.newsDetailUrl = newsDetailUrl;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenTopicsDetail)) {
                    return false;
                }
                OpenTopicsDetail other = (OpenTopicsDetail) obj;
                if (!k_2.a(newsDetailUrl, other.newsDetailUrl)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return newsDetailUrl.hashCode();
            }

            @Override
            public final String toString() {
                return ah.e_2.e(new StringBuilder("OpenTopicsDetail(newsDetailUrl="), newsDetailUrl, ')');
            }
        }

        /**
         * Asks the view to preview a news video by its id. The id must not be null.
         */
        final class OpenNewsVideoPreview implements DirectDetailEvent {

            public final String videoId;

            public OpenNewsVideoPreview(String videoId) {
                k_2.f(videoId, "videoId");
                this.videoId = videoId;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenNewsVideoPreview)) {
                    return false;
                }
                OpenNewsVideoPreview other = (OpenNewsVideoPreview) obj;
                if (!k_2.a(videoId, other.videoId)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return videoId.hashCode();
            }

            @Override
            public final String toString() {
                return ah.e_2.e(new StringBuilder("OpenNewsVideoPreview(videoId="), videoId, ')');
            }
        }

        /**
         * Has no data, so one shared INSTANCE is used. It keeps identity equality, which means
         * callers should compare against INSTANCE.
         */
        final class Close implements DirectDetailEvent {

            public static final DirectDetailEvent.Close INSTANCE = new DirectDetailEvent.Close();
        }
    }

    /**
     * The receiver, context, start and block are all checked for null before the call is handed to
     * the delegate.
     */
    @Override
    public final i1_2 launch(b0_2 receiver, f_2 context, d0_2 start,
            p_2<? super b0_2, ? super d<? super v_2>, ? extends Object> block) {
        i_2.g(receiver, "<this>", context, "context", start, "start", block, "block");
        return delegate.launch(receiver, context, start, block);
    }

    @Override
    public final i1_2 launchWithLifecycle(x_2 receiver,
            p_2<? super b0_2, ? super d<? super v_2>, ? extends Object> block) {
        k_2.f(receiver, "<this>");
        k_2.f(block, "block");
        return delegate.launchWithLifecycle(receiver, block);
    }

    /**
     * Only forwards to the delegate. The timeout is passed through unchecked, and how isLoading is
     * toggled is up to the delegate.
     */
    @Override
    public final i1_2 launchWithLoadingFlag(b0_2 receiver, j0_2<Boolean> isLoading, long timeout,
            f_2 context, d0_2 start,
            p_2<? super b0_2, ? super d<? super v_2>, ? extends Object> block) {
        i_2.f(receiver, "<this>", isLoading, "isLoading", context, "context", start, "start", block, "block");
        return delegate.launchWithLoadingFlag(receiver, isLoading, timeout, context, start, block);
    }

    /**
     * Turns the flow into LiveData inside the given scope. Both arguments must not be null.
     */
    @Override
    public final <T> LiveData<T> toLiveData(e_2<? extends T> flow,
            b0_2 coroutineScope) {
        k_2.f(flow, "<this>");
        k_2.f(coroutineScope, "coroutineScope");
        return delegate.toLiveData(flow, coroutineScope);
    }

}
