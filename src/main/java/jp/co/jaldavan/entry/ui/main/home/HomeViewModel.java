/*
 * Holds the home screen's state and turns user taps into one-off navigation events. The
 * constructor wires three outputs. homeData merges uiState with the app info, recommendation, play
 * history and app info list flows through LoadDataFunction. recordState pairs the play-record and
 * check-in caches into a HomeContentHolder, and loading is a LiveData fed by the NAS repository's
 * loading state. updateLoadingState writes a new loading state into uiState and then starts
 * LoadingSequence, so homeData recomputes from that state while it is collected; click handlers
 * push UiEvent objects onto events.
 */
package jp.co.jaldavan.entry.ui.main.home;

import analytics.AnalyticsWrapper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import appinfo.AppInfoRepository;

import checkin.CheckInRecordCaches;

import checkinrecord.CheckInRecord;

import errorhandling.ErrorController;

import event.EventChannel;
import event.ViewEvent;

import homestate.AppInfoState;
import homestate.CheckInState;
import homestate.DirectState;
import homestate.NewsState;
import homestate.PlayRecordState;
import homestate.RecommendState;
import homestate.UiState;

import java.util.List;

import jp.co.jaldavan.entry.repository.store.StoreCache;
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag;
import jp.co.jaldavan.entry.ui.main.appinfo.data.ApiAppInfoData;
import jp.co.jaldavan.entry.ui.main.home.direct.model.HomeDirect;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import loadable.Loadable;

import loading.LoadDataFunction;
import loading.LoadingConsumer;

import nas.NasRepository;

import appnews.AppNewsDetail;

import notification.NotificationSettings;

import permission.NotificationPermissionCache;

import platform.PlatformType;

import playrecord.PlayRecord;

import playrecordcache.PlayRecordCaches;
import playrecordcache.PlayRecordCachesImpl;

import recommend.HomeRecommendStorage;

import recommenddata.HomeRecommendData;

import sequence.LoadDataSequence;
import sequence.PlayHomeDirectSequence;

import session.UserSession;

import source.SourceType;

import bg.VibratorSettingStorage;

/**
 * Implements CoroutineLauncher by forwarding each of its four methods to scopeLauncher, so callers
 * can launch through the view model while the launching behaviour stays in one injected object.
 */
public final class HomeViewModel extends ViewModel implements CoroutineLauncher {
    public final LoadDataSequence loadDataSequence;
    public final NasRepository nasRepository;
    public final AppInfoRepository appInfoRepository;
    /**
     * Typed UserSession; in the shown code only its play history flow is read, as the fourth input
     * to homeData.
     */
    public final UserSession playHistory;
    /**
     * Source of the play records flow; the constructor also reads that flow's current value to
     * seed the first HomeContentHolder in recordState.
     */
    public final PlayRecordCaches playRecordCaches;
    /**
     * Written by onStoreProductClick before a product detail event is sent, so the shelf shown on
     * home is available under the Home key.
     */
    public final StoreCache storeCache;
    public final ErrorController errorController;
    public final NotificationPermissionCache notificationPermissionCache;
    public final HomeRecommendStorage homeRecommendStorage;
    public final CoroutineDispatcher ioDispatcher;
    public final NotificationSettings notificationSettings;
    public final VibratorSettingStorage vibratorSettingStorage;
    public final AnalyticsWrapper analyticsWrapper;
    public final bf.VibratorWrapper uiHelper;
    public final PlayHomeDirectSequence playHomeDirectSequence;
    public final CoroutineLauncher scopeLauncher;
    /**
     * Writable screen state and the first input to homeData, so each write here makes homeData
     * recompute while it has collectors; updateLoadingState changes it with a compare-and-set
     * loop.
     */
    public final MutableStateFlow uiState;
    /**
     * Read-only result of combining five flows; it starts as UiState.INITIAL and keeps its last
     * value after collection stops.
     */
    public final StateFlow homeData;
    /**
     * One-off navigation requests for the screen; the click handlers set a new UiEvent here for
     * each tap.
     */
    public final EventChannel<UiEvent> events;
    /**
     * Latest pair of play records and check-in records, collected from the moment the view model
     * is built.
     */
    public final StateFlow recordState;
    /**
     * Mirrors the NAS repository's loading state as Loadable values while the mediator has active
     * observers.
     */
    public final MediatorLiveData<Loadable<Boolean>> loading;

    /**
     * Wraps the day's play and check-in records for recordState; initialLoadDone is the only
     * mutable part and starts true for every instance made through this constructor.
     */
    public static final class HomeContentHolder {
        public final Content content;
        public boolean initialLoadDone;

        public HomeContentHolder(List<PlayRecord> playRecords, List<CheckInRecord> checkInRecords) {
            this.content = new Content(playRecords, checkInRecords);
            this.initialLoadDone = true;
        }

        /**
         * Value type whose equality covers both lists, so two holders built from equal lists carry
         * equal content even when they are different objects.
         */
        public static final class Content {
            public final List<PlayRecord> dailyPlayRecordsList;
            public final List<CheckInRecord> dailyCheckInRecords;

            public Content(List<PlayRecord> dailyPlayRecordsList, List<CheckInRecord> dailyCheckInRecords) {
                this.dailyPlayRecordsList = dailyPlayRecordsList;
                this.dailyCheckInRecords = dailyCheckInRecords;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Content)) {
                    return false;
                }
                Content otherContent = (Content) other;
                List<PlayRecord> otherPlayRecords = otherContent.dailyPlayRecordsList;

                // areEqual is null-safe, so two null play lists count as equal and the check moves
                // on to the check-in lists.
                if (!Intrinsics.areEqual(this.dailyPlayRecordsList, otherPlayRecords)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.dailyCheckInRecords, otherContent.dailyCheckInRecords)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                List<PlayRecord> playRecordList = this.dailyPlayRecordsList;
                // Null lists hash as 0. Example: play list hash 5 and a null check-in list give 5
                // * 31 + 0 = 155; both lists null give 0.
                int hash = (playRecordList == null ? 0 : playRecordList.hashCode()) * 31;
                List<CheckInRecord> checkInList = this.dailyCheckInRecords;
                return hash + (checkInList != null ? checkInList.hashCode() : 0);
            }

            @Override
            public final String toString() {
                return new StringBuilder("Content(dailyPlayRecordsList=").append(this.dailyPlayRecordsList)
                        .append(", dailyCheckInRecords=").append(this.dailyCheckInRecords).append(')').toString();
            }
        }
    }

    /**
     * Navigation requests the screen reacts to. Events carrying data compare by their fields, so
     * two taps on the same item make equal events; those without data are single INSTANCE objects
     * compared by identity.
     */
    public interface UiEvent extends ViewEvent {

        final class OpenTopicsDetail implements UiEvent {
            public final String newsDetailUrl;

            public OpenTopicsDetail(String newsDetailUrl) {
                // A null URL throws here at construction, which is what lets equals, hashCode and
                // toString use the field without null checks.
                Intrinsics.checkNotNullParameter(newsDetailUrl, "newsDetailUrl");
                this.newsDetailUrl = newsDetailUrl;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenTopicsDetail)) {
                    return false;
                }
                OpenTopicsDetail otherEvent = (OpenTopicsDetail) other;

                if (!Intrinsics.areEqual(this.newsDetailUrl, otherEvent.newsDetailUrl)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.newsDetailUrl.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("OpenTopicsDetail(newsDetailUrl=").append(this.newsDetailUrl).append(')')
                        .toString();
            }
        }

        final class OpenNewsVideoPreview implements UiEvent {
            public final String videoId;

            public OpenNewsVideoPreview(String id) {
                // The null check reports the argument as videoId even though the parameter is
                // named id.
                Intrinsics.checkNotNullParameter(id, "videoId");
                this.videoId = id;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenNewsVideoPreview)) {
                    return false;
                }
                OpenNewsVideoPreview otherEvent = (OpenNewsVideoPreview) other;

                if (!Intrinsics.areEqual(this.videoId, otherEvent.videoId)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.videoId.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("OpenNewsVideoPreview(videoId=").append(this.videoId).append(')')
                        .toString();
            }
        }

        final class OpenAppNewsDetail implements UiEvent {
            public final AppNewsDetail appNewsDetailModel;

            public OpenAppNewsDetail(AppNewsDetail AppNewsDetailModel) {
                // The null-check label and toString both use the spelling AppNewsDetailModel, so
                // messages and logs show that name rather than the field name.
                Intrinsics.checkNotNullParameter(AppNewsDetailModel, "AppNewsDetailModel");
                this.appNewsDetailModel = AppNewsDetailModel;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenAppNewsDetail)) {
                    return false;
                }
                OpenAppNewsDetail otherEvent = (OpenAppNewsDetail) other;

                if (!Intrinsics.areEqual(this.appNewsDetailModel, otherEvent.appNewsDetailModel)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.appNewsDetailModel.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenAppNewsDetail(AppNewsDetailModel=" + this.appNewsDetailModel + ')';
            }
        }

        final class OpenWeb implements UiEvent {
            public final String url;

            public OpenWeb(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenWeb)) {
                    return false;
                }
                OpenWeb otherEvent = (OpenWeb) other;

                if (!Intrinsics.areEqual(this.url, otherEvent.url)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.url.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("OpenWeb(url=").append(this.url).append(')').toString();
            }
        }

        final class OpenPlayRecordDetail implements UiEvent {
            public final SourceType.PlayRecordSourceType sourceType;

            /**
             * Unlike most events here, sourceType is not null-checked, yet hashCode dereferences
             * it, so callers must pass a non-null value.
             */
            public OpenPlayRecordDetail(SourceType.PlayRecordSourceType sourceType) {
                this.sourceType = sourceType;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenPlayRecordDetail)) {
                    return false;
                }
                OpenPlayRecordDetail otherEvent = (OpenPlayRecordDetail) other;

                if (!Intrinsics.areEqual(this.sourceType, otherEvent.sourceType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.sourceType.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenPlayRecordDetail(sourceType=" + this.sourceType + ')';
            }
        }

        final class OpenPlayRecordList implements UiEvent {
            /**
             * Carries no data, so one shared instance is used and equality falls back to identity;
             * the same holds for OpenSettings, OpenDirectList, OpenSearch and OpenAppInfoList.
             */
            public static final OpenPlayRecordList INSTANCE = new OpenPlayRecordList();
        }

        final class OpenCheckInRecordDetail implements UiEvent {
            public final SourceType.CheckInSourceType sourceType;

            /**
             * Same precondition as OpenPlayRecordDetail: sourceType is taken unchecked, and
             * hashCode needs it to be non-null.
             */
            public OpenCheckInRecordDetail(SourceType.CheckInSourceType sourceType) {
                this.sourceType = sourceType;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenCheckInRecordDetail)) {
                    return false;
                }
                OpenCheckInRecordDetail otherEvent = (OpenCheckInRecordDetail) other;

                if (!Intrinsics.areEqual(this.sourceType, otherEvent.sourceType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.sourceType.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenCheckInRecordDetail(sourceType=" + this.sourceType + ')';
            }
        }

        final class OpenProductDetail implements UiEvent {
            public final String selectedId;
            public final String shelfId;

            public OpenProductDetail(String selectedId, String shelfId) {
                Intrinsics.checkNotNullParameter(selectedId, "selectedId");
                Intrinsics.checkNotNullParameter(shelfId, "shelfId");
                this.selectedId = selectedId;
                this.shelfId = shelfId;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenProductDetail)) {
                    return false;
                }
                OpenProductDetail otherEvent = (OpenProductDetail) other;

                if (!Intrinsics.areEqual(this.selectedId, otherEvent.selectedId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.shelfId, otherEvent.shelfId)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Computes selectedId hash times 31 plus shelfId hash; for hashes 2 and 3 that is
                // 2 * 31 + 3 = 65, while swapped ids give 3 * 31 + 2 = 95, so the order of the ids
                // matters.
                return this.shelfId.hashCode() + (this.selectedId.hashCode() * 31);
            }

            @Override
            public final String toString() {
                return new StringBuilder("OpenProductDetail(selectedId=").append(this.selectedId)
                        .append(", shelfId=").append(this.shelfId).append(')').toString();
            }
        }

        final class OpenUpdateDialog implements UiEvent {

            public final PlatformType platformType;
            public final String date;

            /**
             * Only the date is passed in; platformType is fixed to PlatformType.HAC for every
             * instance, and date is not null-checked although hashCode dereferences it.
             */
            public OpenUpdateDialog(String date) {
                PlatformType platform = PlatformType.HAC;

                this.platformType = platform;
                this.date = date;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenUpdateDialog)) {
                    return false;
                }
                OpenUpdateDialog otherEvent = (OpenUpdateDialog) other;

                PlatformType otherPlatform = otherEvent.platformType;

                // platformType is compared by reference rather than with equals; since every
                // instance holds the same constant, equality in practice comes down to the date.
                if (this.platformType != otherPlatform) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.date, otherEvent.date)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Example: platform hash 4 and date hash 7 give 4 * 31 + 7 = 131.
                return this.date.hashCode() + (this.platformType.hashCode() * 31);
            }

            @Override
            public final String toString() {
                return new StringBuilder("OpenUpdateDialog(platformType=").append(this.platformType)
                        .append(", date=").append(this.date).append(')').toString();
            }
        }

        final class OpenSettings implements UiEvent {
            public static final OpenSettings INSTANCE = new OpenSettings();
        }

        final class OpenSoftInfo implements UiEvent {
            public final SoftTag softTag;

            public OpenSoftInfo(SoftTag softTag) {
                Intrinsics.checkNotNullParameter(softTag, "softTag");
                this.softTag = softTag;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenSoftInfo)) {
                    return false;
                }
                OpenSoftInfo otherEvent = (OpenSoftInfo) other;

                if (!Intrinsics.areEqual(this.softTag, otherEvent.softTag)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.softTag.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenSoftInfo(softTag=" + this.softTag + ')';
            }
        }

        final class OpenDirectDetail implements UiEvent {

            public final HomeDirect homeDirect;

            public OpenDirectDetail(HomeDirect homeDirect) {
                Intrinsics.checkNotNullParameter(homeDirect, "homeDirect");
                this.homeDirect = homeDirect;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenDirectDetail)) {
                    return false;
                }
                OpenDirectDetail otherEvent = (OpenDirectDetail) other;

                if (!Intrinsics.areEqual(this.homeDirect, otherEvent.homeDirect)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.homeDirect.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenDirectDetail(homeDirect=" + this.homeDirect + ')';
            }
        }

        final class OpenDirectList implements UiEvent {
            public static final OpenDirectList INSTANCE = new OpenDirectList();
        }

        final class OpenBeforeDirectDialog implements UiEvent {
            public final String broadcastBeginAt;

            public OpenBeforeDirectDialog(String broadcastBeginAt) {
                // Like the other data events, a null begin time throws here, before any equality
                // or hashing can see it.
                Intrinsics.checkNotNullParameter(broadcastBeginAt, "broadcastBeginAt");
                this.broadcastBeginAt = broadcastBeginAt;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenBeforeDirectDialog)) {
                    return false;
                }
                OpenBeforeDirectDialog otherEvent = (OpenBeforeDirectDialog) other;

                if (!Intrinsics.areEqual(this.broadcastBeginAt, otherEvent.broadcastBeginAt)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.broadcastBeginAt.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("OpenBeforeDirectDialog(broadcastBeginAt=").append(this.broadcastBeginAt)
                        .append(')').toString();
            }
        }

        final class OpenSearch implements UiEvent {
            public static final OpenSearch INSTANCE = new OpenSearch();
        }

        final class OpenAppInfoDetail implements UiEvent {
            public final ApiAppInfoData appInfoData;

            public OpenAppInfoDetail(ApiAppInfoData appInfoData) {
                Intrinsics.checkNotNullParameter(appInfoData, "appInfoData");
                this.appInfoData = appInfoData;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenAppInfoDetail)) {
                    return false;
                }
                OpenAppInfoDetail otherEvent = (OpenAppInfoDetail) other;

                if (!Intrinsics.areEqual(this.appInfoData, otherEvent.appInfoData)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.appInfoData.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenAppInfoDetail(appInfoData=" + this.appInfoData + ')';
            }
        }

        final class OpenAppInfoList implements UiEvent {
            public static final OpenAppInfoList INSTANCE = new OpenAppInfoList();
        }
    }

    /**
     * Accepts the concrete PlayRecordCachesImpl and ScopeLauncherImpl but stores them as their
     * interfaces; checkInRecordCaches is used only to build recordState and is not kept in a
     * field.
     */
    public HomeViewModel(LoadDataSequence homeLoadDataSequence, NasRepository nasRepository, AppInfoRepository appInfoRepository, UserSession playHistory, PlayRecordCachesImpl playRecordCaches, CheckInRecordCaches checkInRecordCaches, StoreCache storeCache, ErrorController errorController, NotificationPermissionCache notificationPermissionCache, HomeRecommendStorage homeRecommendStorage, CoroutineDispatcher ioDispatcher, NotificationSettings notificationSettings, VibratorSettingStorage vibratorSettingStorage, AnalyticsWrapper analyticsWrapper, bf.VibratorWrapper uiHelper, PlayHomeDirectSequence playHomeDirectSequence, ScopeLauncherImpl scopeLauncher) {
        // checkNotNullParameter throws at once on a null argument; playHistory,
        // checkInRecordCaches, ioDispatcher, notificationSettings, uiHelper and scopeLauncher are
        // stored or used without such a check.
        Intrinsics.checkNotNullParameter(homeLoadDataSequence, "homeLoadDataSequence");
        Intrinsics.checkNotNullParameter(nasRepository, "nasRepository");
        Intrinsics.checkNotNullParameter(appInfoRepository, "appInfoRepository");

        Intrinsics.checkNotNullParameter(playRecordCaches, "playRecordCaches");
        Intrinsics.checkNotNullParameter(storeCache, "storeCache");
        Intrinsics.checkNotNullParameter(errorController, "errorController");
        Intrinsics.checkNotNullParameter(notificationPermissionCache, "notificationPermissionCache");
        Intrinsics.checkNotNullParameter(homeRecommendStorage, "homeRecommendStorage");
        Intrinsics.checkNotNullParameter(vibratorSettingStorage, "vibratorSettingStorage");
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        Intrinsics.checkNotNullParameter(playHomeDirectSequence, "playHomeDirectSequence");

        this.loadDataSequence = homeLoadDataSequence;
        this.nasRepository = nasRepository;
        this.appInfoRepository = appInfoRepository;
        this.playHistory = playHistory;
        this.playRecordCaches = playRecordCaches;
        this.storeCache = storeCache;
        this.errorController = errorController;
        this.notificationPermissionCache = notificationPermissionCache;
        this.homeRecommendStorage = homeRecommendStorage;
        this.ioDispatcher = ioDispatcher;
        this.notificationSettings = notificationSettings;
        this.vibratorSettingStorage = vibratorSettingStorage;
        this.analyticsWrapper = analyticsWrapper;
        this.uiHelper = uiHelper;
        this.playHomeDirectSequence = playHomeDirectSequence;
        this.scopeLauncher = scopeLauncher;

        // uiState and homeData both start from UiState.INITIAL, so the screen sees the same first
        // value whichever one it reads.
        UiState initialState = UiState.INITIAL;

        MutableStateFlow flow = StateFlowKt.MutableStateFlow(initialState);
        this.uiState = flow;

        StateFlow appInfoFlow = appInfoRepository.getAppInfoFlow();
        Flow<HomeRecommendData> recommendFlow = homeRecommendStorage.getRecommendFlow();

        StateFlow playHistoryFlow = playHistory.getPlayHistoryFlow();
        StateFlow appInfoListFlow = appInfoRepository.getAppInfoListFlow();

        LoadDataFunction loadFunction = new LoadDataFunction(this, null);

        Flow[] flows = new Flow[]{
                flow,
                appInfoFlow,
                recommendFlow,
                playHistoryFlow,
                appInfoListFlow
        };

        // combine calls LoadDataFunction with the latest value of each of the five flows once
        // every one has emitted, and again each time any of them emits, so homeData waits for all
        // five sources before its first recomputed value.
        Flow combined = FlowKt.combine(flow, appInfoFlow, recommendFlow, playHistoryFlow, appInfoListFlow, loadFunction);

        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // WhileSubscribed(5000, Long.MAX_VALUE) keeps the combined flow running for 5 seconds
        // after the last collector leaves, so a brief gap between collectors does not restart it,
        // and the cached value never expires.
        SharingStarted strategy = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);

        this.homeData = FlowKt.stateIn(combined, scope, strategy, initialState);

        // EventChannel is tied to viewModelScope; onStoreProductClick treats it as a
        // MutableLiveData, so events are delivered with setValue.
        this.events = new EventChannel<>(ViewModelKt.getViewModelScope(this));

        StateFlow recordsFlow = playRecordCaches.getPlayRecordsFlow();
        StateFlow checkInFlow = checkInRecordCaches.getCheckInRecordsFlow();

        RecordZipper zipper = new RecordZipper(null);

        // RecordZipper builds the record holder from the latest play-record list and check-in
        // list; combine re-runs it whenever either cache emits.
        Flow zipFlow = FlowKt.combine(recordsFlow, checkInFlow, zipper);

        CoroutineScope scopeFlow = ViewModelKt.getViewModelScope(this);
        // Eagerly starts collecting at once and keeps going for the life of viewModelScope, so
        // recordState follows the caches even with no screen observing.
        SharingStarted eager = SharingStarted.Companion.getEagerly();

        // Seeds recordState from the caches' current values so it holds real lists before the
        // first combined emission; the casts treat both values as lists, and a null value becomes
        // a null list inside Content.
        HomeContentHolder initialContent = new HomeContentHolder(
                (List) playRecordCaches.getPlayRecordsFlow().getValue(),
                (List) checkInRecordCaches.getCheckInRecordsFlow().getValue()
        );

        this.recordState = FlowKt.stateIn(zipFlow, scopeFlow, eager, initialContent);

        MediatorLiveData<Loadable<Boolean>> loadingLiveData = new MediatorLiveData<>();

        LiveData loadingSource = nasRepository.getLoadingState();
        LoadingConsumer consumer = new LoadingConsumer(loadingLiveData);

        // Each loading value from the NAS repository passes through the adapter to
        // LoadingConsumer, which was given the mediator and so can set its value; the mediator
        // only observes the source while it is active itself.
        loadingLiveData.addSource(loadingSource, new LiveDataObserverAdapter(consumer));

        this.loading = loadingLiveData;
    }

    /**
     * Bit 1 of flags forces keep to false and bit 2 forces refreshing to false, so flags 0 uses
     * both arguments as given. Example: keep true, refreshing true, flags 1 gives keepFlag false
     * and refreshingFlag true, so loadingState is 4; with flags 0, keep wins and loadingState is
     * 2; with both false it is 3.
     */
    public static void updateLoadingState(HomeViewModel model, boolean keep, boolean refreshing, int flags) {
        boolean refreshingFlag = false;

        boolean keepFlag = (flags & 1) != 0 ? false : keep;

        if ((flags & 2) == 0) {
            refreshingFlag = refreshing;
        }

        // Throws NullPointerException at once if model is null, before uiState is touched.
        model.getClass();

        int loadingState;

        if (keepFlag) {
            loadingState = 2;
        } else {
            loadingState = refreshingFlag ? 4 : 3;
        }

        MutableStateFlow flow;
        Object value;

        // Read-then-compareAndSet loop: if another writer changes uiState between the read and the
        // set, compareAndSet fails and the copy is rebuilt from the newer value, so no concurrent
        // update is overwritten. The copy also records the current login state from nasRepository.
        do {
            flow = model.uiState;
            value = flow.getValue();

        } while (!flow.compareAndSet(value, UiState.copy((UiState) value, null, null, null, null, null, null, null,
                model.nasRepository.isLoggedIn(), loadingState, false, false, null, 3711)));

        CoroutineScope scope = ViewModelKt.getViewModelScope(model);

        // LoadingSequence is started only after the state write, so it begins with the new loading
        // state already in uiState; it goes through launch and therefore through scopeLauncher.
        LoadingSequence sequence = new LoadingSequence(model, null);

        model.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, sequence);
    }

    @Override
    public final Job launchInLifecycle(LifecycleOwner lifecycleScope, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(lifecycleScope, "<this>");
        Intrinsics.checkNotNullParameter(function2, "block");
        return this.scopeLauncher.launchInLifecycle(lifecycleScope, function2);
    }

    /**
     * Home画面表示に必要なデータが揃っているかチェック
     */
    public final boolean needsReload(PlayRecordState playRecordState, DirectState directState, RecommendState recommendState, CheckInState checkInState, NewsState newsState, AppInfoState appInfoState) {
        // Direct and recommend sections count as missing only while logged in; play record,
        // check-in, news and app info are required in every case. Example: logged out with only
        // directState null returns false; logged in with only recommendState null returns true.
        int playRecordMissing = playRecordState == null ? 1 : 0;

        NasRepository repository = this.nasRepository;

        // isLoggedIn is read once per check, so the direct and recommend tests each ask the
        // repository separately.
        boolean directMissing = repository.isLoggedIn() && (directState == null);
        boolean recommendMissing = repository.isLoggedIn() && (recommendState == null);

        return playRecordMissing != 0 || directMissing || recommendMissing ||
                (checkInState == null) || (newsState == null) || (appInfoState == null);
    }

    /** A direct on home was chosen: its detail page opens. */
    public final void onDirectClick(HomeDirect homeDirect) {
        this.events.setValue(new UiEvent.OpenDirectDetail(homeDirect));
    }

    public final void onStoreProductClick(StoreShelfInfo storeShelfInfo, List<StoreProduct> list, StoreProduct storeProduct) {
        // Products with a detail page open in the app through OpenProductDetail; the rest open
        // their storeUrl through OpenWeb.
        boolean hasDetail = storeProduct.hasDetail();

        MutableLiveData sink = this.events;

        if (hasDetail) {
            StoreCache.CacheKey key = StoreCache.CacheKey.Home;
            StoreShelfData shelfData = new StoreShelfData(storeShelfInfo, list);

            // The shelf info and the full product list are saved under the Home key before the
            // event is sent, so the detail screen opened by that event can read the shelf from
            // storeCache when it starts.
            this.storeCache.saveShelfData(key, shelfData, 1);

            // setValue on LiveData has to be called on the main thread, so this handler is meant
            // for UI callbacks; the product id and shelf id are both null-checked when the event
            // is built.
            sink.setValue(new UiEvent.OpenProductDetail(storeProduct.id, storeShelfInfo.shelfId));
        } else {
            sink.setValue(new UiEvent.OpenWeb(storeProduct.storeUrl));
        }
    }

    @Override
    public final Job launch(CoroutineScope scope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(scope, "<this>");
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        Intrinsics.checkNotNullParameter(coroutineStart, "start");
        Intrinsics.checkNotNullParameter(function2, "block");
        return this.scopeLauncher.launch(scope, coroutineContext, coroutineStart, function2);
    }

    @Override
    public final <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(scope, "coroutineScope");
        return this.scopeLauncher.asLiveData(flow, scope);
    }

    @Override
    public final Job launchWithLoading(CoroutineScope coroutineScope, MutableLiveData<Boolean> mutableLiveData, long delayMillis, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
        Intrinsics.checkNotNullParameter(mutableLiveData, "isLoading");
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        Intrinsics.checkNotNullParameter(coroutineStart, "start");
        Intrinsics.checkNotNullParameter(function2, "block");
        return this.scopeLauncher.launchWithLoading(coroutineScope, mutableLiveData, delayMillis, coroutineContext, coroutineStart, function2);
    }
}
