package jp.co.jaldavan.entry.ui.softinfo;

import androidx.activity.q_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.h_2;

import analytics.AnalyticsWrapper;

import analyticsevent.AnalyticsEvent;

import appnews.AppNewsDetail;

import coroutine.CoroutineContextProvider;

import event.EventChannel;
import event.ViewEvent;

import gp.k_2;

import imagepreview.ImagePreviewUiModel;

import java.util.ArrayList;
import java.util.List;

import listener.NewsActionListener;
import listener.NintendoDirectListener;
import listener.VideoActionListener;

import model.DirectListModel;

import repository.SoftInfoRepository;

import rp.b0_2;

import softcontent.SoftInfo;
import softcontent.SoftInfoContent;
import softcontent.WebLink;

import videopreview.VideoPreviewUiModel;

import xo.f_2;

/**
 * View model for a software info screen; it routes news, topic and video clicks to analytics and
 * then to view events, and exposes the state machine's states.
 */
public final class SoftInfoViewModel extends ViewModel implements SoftInfoStateMachine.Listener, NintendoDirectListener, NewsActionListener, VideoActionListener, b0_2 {

    public final SoftInfoRepository softInfoRepository;
    public final AnalyticsWrapper analyticsWrapper;
    public final CoroutineContextProvider scopeProvider;
    public final SoftInfoStateMachine stateMachine;
    public final h_2 appNewsState;
    public final h_2 promotionState;
    public final SoftInfoStateMachine.TopicsState topicsState;
    public final h_2 tagState;
    public String tagId;
    public String tagName;
    public final EventChannel<SoftInfoEvent> events;

    public SoftInfoViewModel(SoftInfoRepository softInfoRepository, SoftInfoStateMachine.Factory softInfoStateMachineFactory, AnalyticsWrapper analyticsWrapper, CoroutineContextProvider scopeProvider) {
        k_2.f(softInfoRepository, "softInfoRepository");
        k_2.f(softInfoStateMachineFactory, "softInfoStateMachineFactory");
        k_2.f(analyticsWrapper, "analyticsWrapper");
        this.softInfoRepository = softInfoRepository;
        this.analyticsWrapper = analyticsWrapper;
        this.scopeProvider = scopeProvider;
        // The machine is given this view model as its listener, so its refresh calls come back to
        // refresh() below.
        SoftInfoStateMachine machine = softInfoStateMachineFactory.create(this);
        this.stateMachine = machine;
        // The states are wrapped with the scope from F(), which reads scopeProvider; it must be
        // assigned above before these lines run.
        this.appNewsState = a2.a_2.k(machine.displayState, F(), 2);
        this.promotionState = a2.a_2.k(machine.contentState, F(), 2);
        // Topics state is shared directly, not wrapped like the other three.
        this.topicsState = machine.topicsState;
        this.tagState = a2.a_2.k(machine.tagState, F(), 2);
        // Created last, after every state field is set.
        this.events = new EventChannel<>(this);
    }

    @Override
    public void onAppNewsClicked(DirectListModel.AppNews appNews) {
        k_2.f(appNews, "appNews");
        // Uses the news id both as the id and in the slot that onTopicsClicked fills with a URL,
        // because app news here carries a detail object rather than a link.
        AnalyticsEvent.AnalyticsOpenNews analyticsOpenNews = new AnalyticsEvent.AnalyticsOpenNews(appNews.getId(), appNews.getTitle(), appNews.getId(), 0, 56);
        AnalyticsWrapper analytics = this.analyticsWrapper;
        analytics.logEvent(analyticsOpenNews);
        // Analytics is logged before the event is sent, so the log entry exists even if the view
        // drops the event.
        SoftInfoEvent.OpenAppNewsDetail openAppNewsDetail = new SoftInfoEvent.OpenAppNewsDetail(appNews.getDetail());
        this.events.send(openAppNewsDetail);
    }

    @Override
    public void onTopicsClicked(DirectListModel.Topics topics) {
        k_2.f(topics, "topics");
        // Topics pass their URL where app news passes its id again; the URL is also the navigation
        // target below.
        AnalyticsEvent.AnalyticsOpenNews analyticsOpenNews = new AnalyticsEvent.AnalyticsOpenNews(topics.getId(), topics.getTitle(), topics.getUrl(), 0, 56);
        AnalyticsWrapper analytics = this.analyticsWrapper;
        analytics.logEvent(analyticsOpenNews);
        SoftInfoEvent.OpenArticleDetail openArticleDetail = new SoftInfoEvent.OpenArticleDetail(topics.getUrl());
        this.events.send(openArticleDetail);
    }

    @Override
    public void onPromotionVideoClicked(DirectListModel.PromotionVideo promotionVideo) {
        k_2.f(promotionVideo, "promotionVideo");
        // Only the title and YouTube id are given; the other fields stay null or 0.
        AnalyticsEvent.AnalyticsPromotionView analyticsPromotionView = new AnalyticsEvent.AnalyticsPromotionView(promotionVideo.getTitle(), promotionVideo.getYouTubeId(), null, 0, null, null, 60);
        AnalyticsWrapper analytics = this.analyticsWrapper;
        analytics.logEvent(analyticsPromotionView);
        // Plays the video in place; the detail screen is opened by onPromotionVideoDetailClicked
        // instead.
        SoftInfoEvent.OpenYouTubePlayer openYouTubePlayer = new SoftInfoEvent.OpenYouTubePlayer(promotionVideo.getYouTubeId());
        this.events.send(openYouTubePlayer);
    }

    @Override
    public void onPromotionVideoDetailClicked(DirectListModel.PromotionVideo promotionVideo) {
        k_2.f(promotionVideo, "promotionVideo");
        AnalyticsEvent.AnalyticsOpenPromotionVideo analyticsOpenPromotionVideo = new AnalyticsEvent.AnalyticsOpenPromotionVideo(promotionVideo.getYouTubeId(), promotionVideo.getId(), 0);
        AnalyticsWrapper analytics = this.analyticsWrapper;
        analytics.logEvent(analyticsOpenPromotionVideo);
        SoftInfoEvent.OpenPromotionVideoDetail openPromotionVideoDetail = new SoftInfoEvent.OpenPromotionVideoDetail(promotionVideo);
        this.events.send(openPromotionVideoDetail);
    }

    @Override
    public void onPromotionVideoShown(DirectListModel.PromotionVideo promotionVideo) {
        // Only the null check runs; showing a video logs nothing and sends no event.
        k_2.f(promotionVideo, "promotionVideo");
    }

    @Override
    public final f_2 F() {
        return scopeProvider.F();
    }

    @Override
    public void onDispose() {
        // Releases work under the scope from F() when the screen is disposed.
        a6.f_2.r(F(), null);
    }

    /**
     * Throws if tagId has not been assigned; it has no default, so callers need the tag set first.
     */
    public final String getTagId() {
        String str = this.tagId;
        if (str != null) {
            return str;
        }
        k_2.l("tagId");
        throw null;
    }

    /**
     * Throws if tagName has not been assigned, the same as getTagId.
     */
    public final String getTagName() {
        String str = this.tagName;
        if (str != null) {
            return str;
        }
        k_2.l("tagName");
        throw null;
    }

    // Moves a settled display state into its transition and notifies the listener; other states are left alone.
    public final void toggleExpanded() {
        SoftInfoStateMachine machine = this.stateMachine;
        SoftInfoDisplayState value = (SoftInfoDisplayState) machine.displayState.getValue();
        SoftInfoDisplayState.Collapsed collapsed = SoftInfoDisplayState.Collapsed.INSTANCE;
        // Only settled states change: Collapsed moves to Expanding and Expanded moves to
        // Collapsing. A tap during a transition is ignored and refreshes nothing.
        if (k_2.a(value, collapsed)) {
            machine.displayState.setValue(SoftInfoDisplayState.Expanding.INSTANCE);
        } else if (k_2.a(value, SoftInfoDisplayState.Expanded.INSTANCE)) {
            machine.displayState.setValue(SoftInfoDisplayState.Collapsing.INSTANCE);
        } else {
            return;
        }
        // Refresh runs only after a real state change, because the ignored case returns above.
        machine.listener.refresh();
    }

    // Opens the web link of the loaded content, if it has one.
    public final void onOpenCurrentWeb() {
        // Does nothing unless content is loaded and has a non-null link URL; the null checks stop
        // at the first missing level.
        SoftInfoContent valueAsContent = valueAsContent(this.promotionState);
        if (valueAsContent != null) {
            SoftInfo softInfo = valueAsContent.softInfo;
            if (softInfo != null) {
                WebLink link = softInfo.link;
                if (link != null) {
                    String str = link.url;
                    if (str != null) {
                        // Needs tagId and tagName set, otherwise the getters throw before anything
                        // is logged or sent.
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
        // Starts the refresh work in this view model's scope and attaches a completion handler to
        // the job.
        a6.f_2.Y(this, null, null, new zn.g_2(this, null), 3).e0(new zn.h_2(this));
    }

    /**
     * One-shot view events. Events with fields compare by value so equal events are equal, and
     * events without fields use a single instance.
     */
    public static abstract class SoftInfoEvent implements ViewEvent {

        public static final class Dismissed extends SoftInfoEvent {
            public static final Dismissed INSTANCE = new Dismissed();
        }

        public static final class OpenWeb extends SoftInfoEvent {
            /**
             * Not null-checked, unlike the other events' fields, yet hashCode reads it, so a null
             * URL fails only when hashed.
             */
            public final String url;

            public OpenWeb(String url) {
                this.url = url;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof OpenWeb && k_2.a(this.url, ((OpenWeb) obj).url);
            }

            public final int hashCode() {
                return this.url.hashCode();
            }

            public final String toString() {
                return ah.e_2.e(new StringBuilder("OpenWeb(url="), this.url, ')');
            }
        }

        public static final class Retry extends SoftInfoEvent {
            public static final Retry INSTANCE = new Retry();
        }

        public static final class OpenYouTubePlayer extends SoftInfoEvent {
            public final String youTubeId;

            public OpenYouTubePlayer(String youTubeId) {
                k_2.f(youTubeId, "youTubeId");
                this.youTubeId = youTubeId;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof OpenYouTubePlayer && k_2.a(this.youTubeId, ((OpenYouTubePlayer) obj).youTubeId);
            }

            public final int hashCode() {
                return this.youTubeId.hashCode();
            }

            public final String toString() {
                return ah.e_2.e(new StringBuilder("OpenYouTubePlayer(youTubeId="), this.youTubeId, ')');
            }
        }

        public static final class OpenAppNewsDetail extends SoftInfoEvent {
            public final AppNewsDetail appNewsDetail;

            public OpenAppNewsDetail(AppNewsDetail appNewsDetail) {
                k_2.f(appNewsDetail, "appNewsDetail");
                this.appNewsDetail = appNewsDetail;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof OpenAppNewsDetail && k_2.a(this.appNewsDetail, ((OpenAppNewsDetail) obj).appNewsDetail);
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
                k_2.f(url, "url");
                this.url = url;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof OpenArticleDetail && k_2.a(this.url, ((OpenArticleDetail) obj).url);
            }

            public final int hashCode() {
                return this.url.hashCode();
            }

            public final String toString() {
                return ah.e_2.e(new StringBuilder("OpenArticleDetail(url="), this.url, ')');
            }
        }

        public static final class OpenPromotionVideoDetail extends SoftInfoEvent {
            public final DirectListModel.PromotionVideo promotionVideo;

            public OpenPromotionVideoDetail(DirectListModel.PromotionVideo promotionVideo) {
                k_2.f(promotionVideo, "promotionVideo");
                this.promotionVideo = promotionVideo;
            }

            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                return obj instanceof OpenPromotionVideoDetail && k_2.a(this.promotionVideo, ((OpenPromotionVideoDetail) obj).promotionVideo);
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
             * Keeps the list as given, so later changes to it show through this event.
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
                return this.position == openImagePreviewAll.position && k_2.a(this.uiModels, openImagePreviewAll.uiModels);
            }

            public final int hashCode() {
                // Hash of position times 31 plus the list hash; with position 2 and a list hash of
                // 5 this gives 67.
                return this.uiModels.hashCode() + (Integer.hashCode(this.position) * 31);
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder("OpenImagePreviewAll(position=");
                sb.append(this.position);
                sb.append(", uiModels=");
                return q_2.j(sb, this.uiModels, ')');
            }
        }

        public static final class OpenVideoPreviewAll extends SoftInfoEvent {
            public final int position;
            public final List<VideoPreviewUiModel> uiModels;

            /**
             * Keeps the list as given, the same as OpenImagePreviewAll.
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
                return this.position == openVideoPreviewAll.position && k_2.a(this.uiModels, openVideoPreviewAll.uiModels);
            }

            public final int hashCode() {
                return this.uiModels.hashCode() + (Integer.hashCode(this.position) * 31);
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder("OpenVideoPreviewAll(position=");
                sb.append(this.position);
                sb.append(", uiModels=");
                return q_2.j(sb, this.uiModels, ')');
            }
        }
    }

    // Returns the live data's current value when it holds loaded content, otherwise null.
    public static SoftInfoContent valueAsContent(h_2 liveData) {
        // Reads the current value without observing it, so this returns null before any content
        // arrives and for non-content states.
        Object value = liveData.d();
        if (value instanceof SoftInfoContent) {
            return (SoftInfoContent) value;
        }
        return null;
    }
}
