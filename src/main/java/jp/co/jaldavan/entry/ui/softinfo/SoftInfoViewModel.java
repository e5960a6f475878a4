/*
 * Backs the soft-info screen. A state machine built by the injected factory, with this view model
 * as its listener, exposes display, content and tag flows, which are turned into LiveData on this
 * scope's coroutine context; the topics state is passed through unchanged. Clicks on news, topics
 * and promotion videos each log an analytics event first and then send a navigation event through
 * the event channel. refresh launches a coroutine on this scope, and onDispose cancels the job in
 * that same context. tagId and tagName must be assigned before onOpenCurrentWeb reaches its
 * logging step, or their getters throw.
 */
package jp.co.jaldavan.entry.ui.softinfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsWrapper;

import analyticsevent.AnalyticsEvent;

import appnews.AppNewsDetail;

import coroutine.CoroutineContextProvider;

import event.EventChannel;
import event.ViewEvent;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import imagepreview.ImagePreviewUiModel;

import java.util.ArrayList;
import java.util.List;

import listener.NewsActionListener;
import listener.VideoActionListener;

import directlist.DirectListModel;

import repository.SoftInfoRepository;

import softcontent.SoftInfo;
import softcontent.SoftInfoContent;
import softcontent.WebLink;

import videopreview.VideoPreviewUiModel;

/**
 * The class is its own coroutine scope, so launches, LiveData conversions and cancellation all go
 * through the context from scopeProvider.
 */
public final class SoftInfoViewModel extends ViewModel implements SoftInfoStateMachine.Listener, NewsActionListener, VideoActionListener, CoroutineScope {

    public final SoftInfoRepository softInfoRepository;
    public final AnalyticsWrapper analyticsWrapper;
    public final CoroutineContextProvider scopeProvider;
    public final SoftInfoStateMachine stateMachine;
    public final LiveData appNewsState;
    public final LiveData promotionState;
    public final SoftInfoStateMachine.TopicsState topicsState;
    public final LiveData tagState;
    /**
     * Assigned from outside after construction; getTagId throws while it is still null, and
     * tagName behaves the same way.
     */
    public String tagId;
    public String tagName;
    public final EventChannel<SoftInfoEvent> events;
    public final MutableLiveData<List<Object>> softInfo = new MutableLiveData<>();

    public SoftInfoViewModel(SoftInfoRepository softInfoRepository, SoftInfoStateMachine.Factory softInfoStateMachineFactory, AnalyticsWrapper analyticsWrapper, CoroutineContextProvider scopeProvider) {
        Intrinsics.checkNotNullParameter(softInfoRepository, "softInfoRepository");
        Intrinsics.checkNotNullParameter(softInfoStateMachineFactory, "softInfoStateMachineFactory");
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        this.softInfoRepository = softInfoRepository;
        this.analyticsWrapper = analyticsWrapper;
        this.scopeProvider = scopeProvider;
        // The machine must exist before the fields below, because they all read from it.
        SoftInfoStateMachine machine = softInfoStateMachineFactory.create(this);
        this.stateMachine = machine;
        // getCoroutineContext reads scopeProvider, so scopeProvider has to be assigned first, as
        // it is a few lines above; each conversion collects on that context.
        this.appNewsState = FlowLiveDataConversions.asLiveData(machine.displayState, getCoroutineContext());
        this.promotionState = FlowLiveDataConversions.asLiveData(machine.contentState, getCoroutineContext());
        // Kept as the machine's own object rather than converted to LiveData like the other three.
        this.topicsState = machine.topicsState;
        this.tagState = FlowLiveDataConversions.asLiveData(machine.tagState, getCoroutineContext());
        this.events = new EventChannel<>(this);
    }

    @Override
    public void onAppNewsClicked(DirectListModel.AppNews appNews) {
        Intrinsics.checkNotNullParameter(appNews, "appNews");
        // The news id goes into both the first and third arguments; topics clicks put their URL in
        // the third slot instead.
        AnalyticsEvent.AnalyticsOpenNews analyticsOpenNews = new AnalyticsEvent.AnalyticsOpenNews(appNews.getId(), appNews.getTitle(), appNews.getId());
        AnalyticsWrapper analytics = this.analyticsWrapper;
        // Analytics is always logged before the navigation event is sent.
        analytics.logEvent(analyticsOpenNews);
        SoftInfoEvent.OpenAppNewsDetail openAppNewsDetail = new SoftInfoEvent.OpenAppNewsDetail(appNews.getDetail());
        this.events.send(openAppNewsDetail);
    }

    @Override
    public void onTopicsClicked(DirectListModel.Topics topics) {
        Intrinsics.checkNotNullParameter(topics, "topics");
        // Same event type as app news, but the third argument is the topic URL; that URL also
        // becomes the article event below.
        AnalyticsEvent.AnalyticsOpenNews analyticsOpenNews = new AnalyticsEvent.AnalyticsOpenNews(topics.getId(), topics.getTitle(), topics.getUrl());
        AnalyticsWrapper analytics = this.analyticsWrapper;
        analytics.logEvent(analyticsOpenNews);
        SoftInfoEvent.OpenArticleDetail openArticleDetail = new SoftInfoEvent.OpenArticleDetail(topics.getUrl());
        this.events.send(openArticleDetail);
    }

    @Override
    public void onPromotionVideoClicked(DirectListModel.PromotionVideo promotionVideo) {
        Intrinsics.checkNotNullParameter(promotionVideo, "promotionVideo");
        // Logged with the title and YouTube id, while the player event carries only the id.
        AnalyticsEvent.AnalyticsPromotionView analyticsPromotionView = new AnalyticsEvent.AnalyticsPromotionView(promotionVideo.getTitle(), promotionVideo.getYouTubeId());
        AnalyticsWrapper analytics = this.analyticsWrapper;
        analytics.logEvent(analyticsPromotionView);
        SoftInfoEvent.OpenYouTubePlayer openYouTubePlayer = new SoftInfoEvent.OpenYouTubePlayer(promotionVideo.getYouTubeId());
        this.events.send(openYouTubePlayer);
    }

    @Override
    public void onPromotionVideoDetailClicked(DirectListModel.PromotionVideo promotionVideo) {
        Intrinsics.checkNotNullParameter(promotionVideo, "promotionVideo");
        // The last argument is a fixed 0 for every detail click.
        AnalyticsEvent.AnalyticsOpenPromotionVideo analyticsOpenPromotionVideo = new AnalyticsEvent.AnalyticsOpenPromotionVideo(promotionVideo.getYouTubeId(), promotionVideo.getId(), 0);
        AnalyticsWrapper analytics = this.analyticsWrapper;
        analytics.logEvent(analyticsOpenPromotionVideo);
        // The whole promotion model travels with the event, not just its ids.
        SoftInfoEvent.OpenPromotionVideoDetail openPromotionVideoDetail = new SoftInfoEvent.OpenPromotionVideoDetail(promotionVideo);
        this.events.send(openPromotionVideoDetail);
    }

    @Override
    public void onPromotionVideoShown(DirectListModel.PromotionVideo promotionVideo) {
        // Only validates the argument; showing a video logs nothing and sends no event.
        Intrinsics.checkNotNullParameter(promotionVideo, "promotionVideo");
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // Read from the provider on every call rather than cached, so all uses share the
        // provider's context.
        return scopeProvider.getCoroutineContext();
    }

    @Override
    public void onDispose() {
        // Cancels the Job in the provider's context, if there is one, with no cause; coroutines
        // launched on this scope are its children and stop with it.
        JobKt.cancel(getCoroutineContext(), null);
    }

    public final String getTagId() {
        String str = this.tagId;
        if (str != null) {
            return str;
        }
        // Always throws while tagId is null, so the throw on the next line is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("tagId");
        throw null;
    }

    public final String getTagName() {
        String str = this.tagName;
        if (str != null) {
            return str;
        }
        // Same guard as getTagId: it throws while tagName is unassigned.
        Intrinsics.throwUninitializedPropertyAccessException("tagName");
        throw null;
    }

    // Moves a settled display state into its transition and notifies the listener; other states are left alone.
    public final void toggleExpanded() {
        SoftInfoStateMachine machine = this.stateMachine;
        // Reads the machine's displayState flow directly rather than the appNewsState LiveData
        // built from it.
        SoftInfoDisplayState value = (SoftInfoDisplayState) machine.displayState.getValue();
        SoftInfoDisplayState.Collapsed collapsed = SoftInfoDisplayState.Collapsed.INSTANCE;
        // Collapsed becomes Expanding and Expanded becomes Collapsing; Expanding or Collapsing
        // take the early return, so no refresh happens mid-transition.
        if (Intrinsics.areEqual(value, collapsed)) {
            machine.displayState.setValue(SoftInfoDisplayState.Expanding.INSTANCE);
        } else if (Intrinsics.areEqual(value, SoftInfoDisplayState.Expanded.INSTANCE)) {
            machine.displayState.setValue(SoftInfoDisplayState.Collapsing.INSTANCE);
        } else {
            return;
        }
        // The listener is notified only after a state change.
        machine.listener.refresh();
    }

    // Opens the web link of the loaded content, if it has one.
    public final void onOpenCurrentWeb() {
        // Proceeds only while promotionState holds a SoftInfoContent; with no value or any other
        // type, the method does nothing.
        SoftInfoContent valueAsContent = valueAsContent(this.promotionState);
        if (valueAsContent != null) {
            SoftInfo softInfo = valueAsContent.softInfo;
            if (softInfo != null) {
                WebLink link = softInfo.link;
                if (link != null) {
                    String str = link.url;
                    if (str != null) {
                        // After the URL checks pass, getTagId and getTagName throw if the tags
                        // were never assigned, and neither logging nor sending takes place.
                        AnalyticsEvent.AnalyticsOpenWeb analyticsOpenWeb = new AnalyticsEvent.AnalyticsOpenWeb(getTagId(), getTagName(), str);
                        AnalyticsWrapper analytics = this.analyticsWrapper;
                        analytics.logEvent(analyticsOpenWeb);
                        SoftInfoEvent.OpenWeb openWeb = new SoftInfoEvent.OpenWeb(str);
                        this.events.send(openWeb);
                    }
                }
            }
        }
    }

    @Override
    public void refresh() {
        // Launches on this scope with no extra context and the default start; refreshBlock
        // supplies the body, and refreshDone runs on completion whether the job finishes, fails or
        // is cancelled.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, SoftInfoRefresh.refreshBlock(this)).invokeOnCompletion(SoftInfoRefresh.refreshDone(this));
    }

    /**
     * Singletons carry no data; the other events compare by their fields, so two events with equal
     * payloads are equal.
     */
    public static abstract class SoftInfoEvent implements ViewEvent {

        public static final class Dismissed extends SoftInfoEvent {
            public static final Dismissed INSTANCE = new Dismissed();
        }

        public static final class OpenWeb extends SoftInfoEvent {
            public final String url;

            public OpenWeb(String url) {
                this.url = url;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof OpenWeb && Intrinsics.areEqual(this.url, ((OpenWeb) obj).url);
            }

            public final int hashCode() {
                // Calls url.hashCode(), so it needs a non-null url.
                return this.url.hashCode();
            }

            public final String toString() {
                return new StringBuilder("OpenWeb(url=").append(this.url).append(')').toString();
            }
        }

        public static final class Retry extends SoftInfoEvent {
            public static final Retry INSTANCE = new Retry();
        }

        public static final class OpenYouTubePlayer extends SoftInfoEvent {
            public final String youTubeId;

            public OpenYouTubePlayer(String youTubeId) {
                Intrinsics.checkNotNullParameter(youTubeId, "youTubeId");
                this.youTubeId = youTubeId;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof OpenYouTubePlayer && Intrinsics.areEqual(this.youTubeId, ((OpenYouTubePlayer) obj).youTubeId);
            }

            public final int hashCode() {
                return this.youTubeId.hashCode();
            }

            public final String toString() {
                return new StringBuilder("OpenYouTubePlayer(youTubeId=").append(this.youTubeId).append(')').toString();
            }
        }

        public static final class OpenAppNewsDetail extends SoftInfoEvent {
            public final AppNewsDetail appNewsDetail;

            public OpenAppNewsDetail(AppNewsDetail appNewsDetail) {
                Intrinsics.checkNotNullParameter(appNewsDetail, "appNewsDetail");
                this.appNewsDetail = appNewsDetail;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof OpenAppNewsDetail && Intrinsics.areEqual(this.appNewsDetail, ((OpenAppNewsDetail) obj).appNewsDetail);
            }

            public final int hashCode() {
                return this.appNewsDetail.hashCode();
            }

            public final String toString() {
                return "OpenAppNewsDetail(appNewsDetail=" + this.appNewsDetail + ')';
            }
        }

        public static final class OpenArticleDetail extends SoftInfoEvent {
            public final String url;

            public OpenArticleDetail(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof OpenArticleDetail && Intrinsics.areEqual(this.url, ((OpenArticleDetail) obj).url);
            }

            public final int hashCode() {
                return this.url.hashCode();
            }

            public final String toString() {
                return new StringBuilder("OpenArticleDetail(url=").append(this.url).append(')').toString();
            }
        }

        public static final class OpenPromotionVideoDetail extends SoftInfoEvent {
            public final DirectListModel.PromotionVideo promotionVideo;

            public OpenPromotionVideoDetail(DirectListModel.PromotionVideo promotionVideo) {
                Intrinsics.checkNotNullParameter(promotionVideo, "promotionVideo");
                this.promotionVideo = promotionVideo;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof OpenPromotionVideoDetail && Intrinsics.areEqual(this.promotionVideo, ((OpenPromotionVideoDetail) obj).promotionVideo);
            }

            public final int hashCode() {
                return this.promotionVideo.hashCode();
            }

            public final String toString() {
                return "OpenPromotionVideoDetail(promotionVideo=" + this.promotionVideo + ')';
            }
        }

        public static final class OpenImagePreviewAll extends SoftInfoEvent {
            public final int position;
            public final List<ImagePreviewUiModel> uiModels;

            /**
             * The constructor takes the list first and the position second, while equals, hashCode
             * and toString handle the position first.
             */
            public OpenImagePreviewAll(ArrayList uiModels, int position) {
                this.position = position;
                this.uiModels = uiModels;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenImagePreviewAll)) {
                    return false;
                }
                OpenImagePreviewAll openImagePreviewAll = (OpenImagePreviewAll) obj;
                return this.position == openImagePreviewAll.position && Intrinsics.areEqual(this.uiModels, openImagePreviewAll.uiModels);
            }

            public final int hashCode() {
                // Computed as list hash plus 31 times the position hash; for example, position 2
                // and a list hash of 5 give 5 + 62 = 67.
                return this.uiModels.hashCode() + (Integer.hashCode(this.position) * 31);
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder("OpenImagePreviewAll(position=");
                sb.append(this.position);
                sb.append(", uiModels=");
                return sb.append(this.uiModels).append(')').toString();
            }
        }

        public static final class OpenVideoPreviewAll extends SoftInfoEvent {
            public final int position;
            public final List<VideoPreviewUiModel> uiModels;

            /**
             * Same argument order as OpenImagePreviewAll: list first, then position.
             */
            public OpenVideoPreviewAll(ArrayList uiModels, int position) {
                this.position = position;
                this.uiModels = uiModels;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenVideoPreviewAll)) {
                    return false;
                }
                OpenVideoPreviewAll openVideoPreviewAll = (OpenVideoPreviewAll) obj;
                return this.position == openVideoPreviewAll.position && Intrinsics.areEqual(this.uiModels, openVideoPreviewAll.uiModels);
            }

            public final int hashCode() {
                // Same formula as the image variant, so an image event and a video event with
                // equal fields hash alike, although equals still tells them apart by type.
                return this.uiModels.hashCode() + (Integer.hashCode(this.position) * 31);
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder("OpenVideoPreviewAll(position=");
                sb.append(this.position);
                sb.append(", uiModels=");
                return sb.append(this.uiModels).append(')').toString();
            }
        }
    }

    // Returns the live data's current value when it holds loaded content, otherwise null.
    public static SoftInfoContent valueAsContent(LiveData liveData) {
        // Accepts any LiveData; a null value or a non-content value fails the instanceof test, and
        // the method returns null.
        Object value = liveData.getValue();
        if (value instanceof SoftInfoContent) {
            return (SoftInfoContent) value;
        }
        return null;
    }
}
