/*
 * Backs the soft info preview pager. It keeps one PlayerController slot and one ImageStateHandler
 * slot per page, builds both once in initialize, and routes page events to them by page index.
 * Pager scroll changes go to every non-empty slot, and player state changes go to the matching
 * controller. Each image handler writes its current image index back through saveImageIndex into
 * the SavedStateHandle, and initialize reads it on the next build. openSoftInfo turns a preview
 * item into an OpenSoftInfo event on uiEvents, and every coroutine-launching method forwards to
 * the injected launcher.
 */
package jp.co.jaldavan.entry.ui.softinfo.preview;

import analytics.AnalyticsWrapper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LifecycleOwner;

import appnews.AppNewsDetail;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import enums.EnumOrdinals;

import event.EventChannel;
import event.ViewEvent;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag;
import jp.co.jaldavan.entry.ui.softinfo.preview.pager.image.ImageState;
import jp.co.jaldavan.entry.ui.softinfo.preview.pager.image.ImageStateHandler;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import logging.LogTypes;

import player.PlayerController;
import player.PlayerState;
import player.PlayerStateListener;

import previewdata.NewsPreviewData;
import previewdata.PreviewData;
import previewdata.SoftPreviewData;
import previewdata.TopicsPreviewData;

import kotlin.Unit;


import androidx.lifecycle.ViewModelKt;

public final class SoftInfoPreviewViewModel extends ViewModel implements CoroutineLauncher, PlayerStateListener, PlayerController.Listener, ImageStateHandler.ImageIndexSaver {

    /**
     * Stores each page's image index under keys of the form imageIndex_ followed by the page
     * number; saveImageIndex writes these keys and initialize reads them.
     */
    public final SavedStateHandle handle;

    public final AnalyticsWrapper analyticsWrapper;

    /**
     * Receives every CoroutineLauncher call made on this view model, so the injected instance
     * defines how launching behaves.
     */
    public final CoroutineLauncher launcher;

    /**
     * One-shot events for the screen, bound to viewModelScope.
     */
    public final EventChannel<UiEvent> uiEvents;
    /**
     * Holds a PlayerController for each movie page and null for every other page, so once
     * initialize has run, position i matches page i.
     */
    public final ArrayList playerControllers;

    /**
     * Parallel to playerControllers: an ImageStateHandler for each image page and null elsewhere.
     */
    public final ArrayList imageStateHandlers;

    /**
     * Events the screen consumes. Dismissed is a singleton, and the other three compare and hash
     * by their fields.
     */
    public static abstract class UiEvent implements ViewEvent {

        public static final class Dismissed extends UiEvent {
            public static final Dismissed INSTANCE = new Dismissed();
        }

        public static final class OpenAppNewsDetail extends UiEvent {

            public final AppNewsDetail appNewsDetail;

            public OpenAppNewsDetail(AppNewsDetail appNewsDetail) {
                Intrinsics.checkNotNullParameter(appNewsDetail, "appNewsDetail");
                this.appNewsDetail = appNewsDetail;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenAppNewsDetail)) {
                    return false;
                }
                return Intrinsics.areEqual(this.appNewsDetail, ((OpenAppNewsDetail) obj).appNewsDetail);
            }

            @Override
            public final int hashCode() {
                return this.appNewsDetail.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenAppNewsDetail(appNewsDetail=" + this.appNewsDetail + ")";
            }
        }

        public static final class OpenSoftInfo extends UiEvent {

            public final SoftTag softTag;

            public final int logType;

            public OpenSoftInfo(SoftTag softTag, int logType) {
                Intrinsics.checkNotNullParameter(softTag, "softTag");
                this.softTag = softTag;
                this.logType = logType;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenSoftInfo)) {
                    return false;
                }
                OpenSoftInfo openSoftInfo = (OpenSoftInfo) obj;
                return Intrinsics.areEqual(this.softTag, openSoftInfo.softTag) && this.logType == openSoftInfo.logType;
            }

            @Override
            public final int hashCode() {
                // Combines the fields as 31 times the softTag hash plus the ordinal of logType, so
                // events that are equal under equals also hash alike.
                return EnumOrdinals.ordinal(this.logType) + (this.softTag.hashCode() * 31);
            }

            @Override
            public final String toString() {
                return "OpenSoftInfo(softTag=" + this.softTag + ", logType=" + LogTypes.nameOf(this.logType) + ")";
            }
        }

        public static final class OpenTopicsDetail extends UiEvent {

            public final String url;

            public OpenTopicsDetail(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenTopicsDetail)) {
                    return false;
                }
                return Intrinsics.areEqual(this.url, ((OpenTopicsDetail) obj).url);
            }

            @Override
            public final int hashCode() {
                return this.url.hashCode();
            }

            @Override
            public final String toString() {
                return new StringBuilder("OpenTopicsDetail(url=").append(this.url).append(')').toString();
            }
        }
    }

    /**
     * Both page lists start empty; initialize fills them, and its early return depends on that.
     */
    public SoftInfoPreviewViewModel(SavedStateHandle handle, ScopeLauncherImpl scopeLauncherImpl, AnalyticsWrapper analyticsWrapper) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        this.handle = handle;
        this.analyticsWrapper = analyticsWrapper;
        this.launcher = scopeLauncherImpl;
        this.uiEvents = new EventChannel<>(ViewModelKt.getViewModelScope(this));
        this.playerControllers = new ArrayList();
        this.imageStateHandlers = new ArrayList();
    }

    @Override
    public final void onPlayerStateChanged(int index, PlayerState playerState) {
        Intrinsics.checkNotNullParameter(playerState, "playerState");
        PlayerController playerController = (PlayerController) this.playerControllers.get(index);
        if (playerController != null) {
            playerController.updatePlayerState(playerState);
        }
    }

    @Override
    public final Job launchInLifecycle(LifecycleOwner receiver, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        return this.launcher.launchInLifecycle(receiver, block);
    }

    /**
     * Runs on each pager scroll-state change. Every movie page's controller gets the value
     * unchanged, every image page's handler gets a state transition, and empty slots are skipped.
     */
    public final void onPagerScrollStateChanged(int scrollState) {
        for (PlayerController playerController : (ArrayList<PlayerController>) this.playerControllers) {
            if (playerController != null) {
                playerController.onScrollStateChanged(scrollState);
            }
        }
        for (ImageStateHandler imageStateHandler : (ArrayList<ImageStateHandler>) this.imageStateHandlers) {
            if (imageStateHandler != null) {
                // scroll states are held as 1-based ordinals
                if (scrollState == 0) {
                    throw null;
                }
                int ordinal = scrollState - 1;
                MutableStateFlow<ImageState> state = imageStateHandler.state;
                // Only ordinals 1 and 2 act. scrollState 2 gives ordinal 1 and turns a Running
                // image into its scrolled() state, while scrollState 3 gives ordinal 2 and resumes
                // a handler whose state is Stopped.Scrolling; any other value changes nothing.
                if (ordinal != 1) {
                    if (ordinal == 2 && (state.getValue() instanceof ImageState.Stopped.Scrolling)) {
                        imageStateHandler.resume();
                    }
                } else if (state.getValue() instanceof ImageState.Running) {
                    state.setValue(state.getValue().scrolled());
                }
            }
        }
    }

    /**
     * Returns the page's player state as LiveData, or null when the page has no controller; index
     * must lie inside the list initialize built. Each call wraps the flow in a new LiveData.
     */
    public final LiveData getPlayerStateLiveData(int index) {
        PlayerController playerController = (PlayerController) this.playerControllers.get(index);
        LiveData liveData = null;
        if (playerController != null) {
            MutableStateFlow<PlayerState> playerState = playerController.playerState;
            if (playerState != null) {
                liveData = FlowLiveDataConversions.asLiveData(playerState);
            }
        }
        return liveData;
    }

    public final void openSoftInfo(PreviewData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // the log type depends on the kind of preview data
        int logType;
        // News data gives 3, topics data 2 and soft data 1. For example, a TopicsPreviewData item
        // sends OpenSoftInfo with its softTag and 2, while any other PreviewData subtype throws
        // NoWhenBranchMatchedException instead of sending.
        if (data instanceof NewsPreviewData) {
            logType = 3;
        } else if (data instanceof TopicsPreviewData) {
            logType = 2;
        } else {
            if (!(data instanceof SoftPreviewData)) {
                throw new NoWhenBranchMatchedException();
            }
            logType = 1;
        }
        UiEvent.OpenSoftInfo openSoftInfo = new UiEvent.OpenSoftInfo(data.getSoft().softTag, logType);
        this.uiEvents.send(openSoftInfo);
    }

    @Override
    public final void onItemShown(int index) {
    }

    @Override
    public final void saveImageIndex(int pageIndex, int imageIndex) {
        // Example: page 2 showing image 4 stores 4 under imageIndex_2, and initialize later passes
        // that 4 to page 2's handler as savedImageIndex.
        String key = "imageIndex_" + pageIndex;
        Integer value = imageIndex;
        this.handle.set(key, value);
    }

    @Override
    public final void onPlaybackCompleted() {
    }

    @Override
    public final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.launcher.launch(scope, context, start, block);
    }

    @Override
    public final <T> LiveData<T> toLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        return this.launcher.toLiveData(flow, coroutineScope);
    }

    @Override
    public final Job launchWithLoading(CoroutineScope scope, MutableLiveData<Boolean> isLoading, long timeMillis, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.launcher.launchWithLoading(scope, isLoading, timeMillis, context, start, block);
    }

    @Override
    public final <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        return this.launcher.asLiveData(flow, coroutineScope);
    }

    /**
     * Makes each page's player controller (a movie page) or image handler (an image page) once;
     * a page of another kind keeps an empty slot, so both lists stay indexed by page.
     */
    public final void initialize(java.util.List<preview.PreviewItem> items) {
        // Returns if either list already has entries, so a second call keeps the existing
        // controllers and handlers with their state. An empty items list leaves both lists empty,
        // so a later call would still build.
        if (!this.playerControllers.isEmpty() || !this.imageStateHandlers.isEmpty()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            preview.PreviewItem item = items.get(i);
            this.playerControllers.add(item instanceof preview.MoviePreviewItem ? new PlayerController(this) : null);
            this.imageStateHandlers.add(item instanceof preview.ImagePreviewItem
                    ? new ImageStateHandler(i, (Integer) this.handle.get("imageIndex_" + i), this) : null);
        }
    }
}
