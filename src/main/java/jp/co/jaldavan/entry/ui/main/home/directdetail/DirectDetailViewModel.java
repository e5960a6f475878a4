/*
 * Backs a detail screen whose content taps become one-shot navigation events. Each tap is wrapped
 * in a small event object and sent through an EventChannel built on this view model's own
 * coroutine scope. The screen reacts to those events. The CoroutineLauncher methods check their
 * arguments for null and then hand the same arguments to the launcher passed to the constructor,
 * so coroutine launching is done entirely by that delegate. OpenWeb, OpenTopicsDetail and
 * OpenNewsVideoPreview each carry one non-null string and compare by that value; Close is a
 * stateless singleton.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail;

import analytics.AnalyticsWrapper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;


import event.EventChannel;
import event.ViewEvent;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import sequence.PlayHomeDirectSequence;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DirectDetailViewModel extends ViewModel implements CoroutineLauncher {
    public final PlayHomeDirectSequence playHomeDirectSequence;
    public final AnalyticsWrapper analyticsWrapper;
    /**
     * Target of every CoroutineLauncher call below; this class adds only null checks before
     * forwarding.
     */
    public final CoroutineLauncher delegate;

    /**
     * The tap handlers send events here; they are the only code shown that writes to it.
     */
    public final EventChannel<DirectDetailEvent> events;

    public DirectDetailViewModel(PlayHomeDirectSequence playHomeDirectSequence, AnalyticsWrapper analyticsWrapper,
                                 ScopeLauncherImpl delegate) {
        super();
        Intrinsics.checkNotNullParameter(playHomeDirectSequence, "playHomeDirectSequence");
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        this.playHomeDirectSequence = playHomeDirectSequence;
        this.analyticsWrapper = analyticsWrapper;
        this.delegate = delegate;
        // Has to run in the constructor body rather than as a field initializer before super(),
        // because getViewModelScope needs this instance.
        this.events = new EventChannel<>(ViewModelKt.getViewModelScope(this));
    }

    /**
     * Event set the screen observes; each nested class is one kind of request.
     */
    public interface DirectDetailEvent extends ViewEvent {

        final class OpenWeb implements DirectDetailEvent {

            public final String url;

            /**
             * A null url fails here via checkNotNullParameter, so equals and hashCode can rely on
             * url being non-null.
             */
            public OpenWeb(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
            }

            /**
             * Value equality: two OpenWeb events with the same url string are equal even when they
             * are different objects.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenWeb)) {
                    return false;
                }
                OpenWeb other = (OpenWeb) obj;
                if (!Intrinsics.areEqual(url, other.url)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Matches equals because it uses the same single field.
                return url.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenWeb(url=" + url + ')';
            }
        }

        final class OpenTopicsDetail implements DirectDetailEvent {

            public final String newsDetailUrl;

            /**
             * A null newsDetailUrl fails here, before any event can be sent.
             */
            public OpenTopicsDetail(String newsDetailUrl) {
                Intrinsics.checkNotNullParameter(newsDetailUrl, "newsDetailUrl");
                this.newsDetailUrl = newsDetailUrl;
            }

            /**
             * Equal when both are OpenTopicsDetail with equal newsDetailUrl strings.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenTopicsDetail)) {
                    return false;
                }
                OpenTopicsDetail other = (OpenTopicsDetail) obj;
                if (!Intrinsics.areEqual(newsDetailUrl, other.newsDetailUrl)) {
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
                return "OpenTopicsDetail(newsDetailUrl=" + newsDetailUrl + ')';
            }
        }

        final class OpenNewsVideoPreview implements DirectDetailEvent {

            public final String videoId;

            /**
             * A null videoId fails here, so onVideoClick(null) throws instead of sending.
             */
            public OpenNewsVideoPreview(String videoId) {
                Intrinsics.checkNotNullParameter(videoId, "videoId");
                this.videoId = videoId;
            }

            /**
             * Equal when both are OpenNewsVideoPreview with equal videoId strings.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenNewsVideoPreview)) {
                    return false;
                }
                OpenNewsVideoPreview other = (OpenNewsVideoPreview) obj;
                if (!Intrinsics.areEqual(videoId, other.videoId)) {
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
                return "OpenNewsVideoPreview(videoId=" + videoId + ')';
            }
        }

        /**
         * Carries no data, so a single shared INSTANCE is used. It does not override equals, so
         * comparing against INSTANCE works by identity.
         */
        final class Close implements DirectDetailEvent {

            public static final DirectDetailEvent.Close INSTANCE = new DirectDetailEvent.Close();
        }
    }

    /**
     * The receiver is checked under the name "<this>" because the interface method takes it as an
     * extension receiver. The returned Job comes straight from the delegate.
     */
    @Override
    public final Job launch(CoroutineScope receiver, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        return delegate.launch(receiver, context, start, block);
    }

    /**
     * Same forwarding pattern, with the LifecycleOwner as the extension receiver.
     */
    @Override
    public final Job launchInLifecycle(LifecycleOwner receiver,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        return delegate.launchInLifecycle(receiver, block);
    }

    /**
     * isLoading and timeout are passed through unchanged; any loading-flag handling or timeout
     * behaviour belongs to the delegate.
     */
    @Override
    public final Job launchWithLoading(CoroutineScope receiver, MutableLiveData<Boolean> isLoading, long timeout,
            CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(isLoading, "isLoading");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(block, "block");
        return delegate.launchWithLoading(receiver, isLoading, timeout, context, start, block);
    }

    /**
     * The Flow is the extension receiver, hence "<this>"; conversion to LiveData is done by the
     * delegate in the given scope.
     */
    @Override
    public final <T> LiveData<T> asLiveData(Flow<? extends T> flow,
            CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        return delegate.asLiveData(flow, coroutineScope);
    }

    // What the detail's content asks for: each sends the event the screen answers.
    public final void onVideoClick(String videoId) {
        // The event is built before sending, so a null id throws in the constructor and nothing
        // reaches the channel.
        events.send(new DirectDetailEvent.OpenNewsVideoPreview(videoId));
    }

    public final void onLinkClick(String url) {
        events.send(new DirectDetailEvent.OpenWeb(url));
    }

    public final void onTopicsClick(String newsDetailUrl) {
        events.send(new DirectDetailEvent.OpenTopicsDetail(newsDetailUrl));
    }

    /**
     * Sends the shared singleton rather than a new object, so observers can match it by identity.
     */
    public final void onCloseClick() {
        events.send(DirectDetailEvent.Close.INSTANCE);
    }

}
