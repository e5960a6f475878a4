package jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import continuations.Continuation;
import continuations.CoroutineContext;
import continuations.EmptyCoroutineContext;

import core.Unit;

import coroutines.CoroutineScope;
import coroutines.CoroutineStart;
import coroutines.Job;

import events.EventChannel;
import events.ViewEvent;

import flows.Flow;

import functions.Function2;

import internal.Intrinsics;

import java.util.ArrayList;

import launch.CoroutineLauncher;
import launch.ScopeLauncherImpl;

import model.PlatformType;
import model.PlayRecordItem;

import playrecord.PlayRecordCache;
import playrecord.PlayRecordCaches;
import playrecord.PlayRecordRepository;

import scope.ViewModelScopeKt;

import tasks.FirstLoadCompletion;
import tasks.LoadFirstPlayRecords;
import tasks.LoadMorePlayRecords;
import tasks.LoadingVisibilityUpdater;
import tasks.MoreLoadCompletion;

import text.StringUtils;

import usecase.SaveHiddenTitleListSequence;

public final class PlayRecordDetailViewModel extends ViewModel implements CoroutineLauncher {
    public final PlayRecordRepository playRecordRepository;
    public final SaveHiddenTitleListSequence saveHiddenTitleListSequence;
    public final PlayRecordCache playRecordCaches;
    public final CoroutineLauncher launcher;
    public final EventChannel<Effect> events;
    public final ArrayList playRecords;

    public final MutableLiveData<LoadState> loadState;
    public final MutableLiveData<Boolean> isRefreshing;
    public final MutableLiveData<Boolean> hasMore;
    public final MutableLiveData<String> titleText;
    public final MutableLiveData<String> platformText;
    public final MutableLiveData<String> dateText;
    public final MutableLiveData<String> sizeText;
    public final MutableLiveData<String> descriptionText;
    public final MutableLiveData<PlayRecordItem> selectedRecord;
    public final MutableLiveData<Boolean> isLoading;
    public final MediatorLiveData<Boolean> visibilityFlags;

    public final CoroutineLiveData records;

    /**
     * showsProgress and showsBlank drive the footer progress and blank page; only
     * ADDITIONAL_LOADING shows progress and only BLANK_PAGE shows the blank view.
     */
    public enum LoadState {
        INITIAL_STATE(false, false),
        GAME_DETAIL_LOADED(false, false),
        FIRST_LOADING(false, false),
        DONE(false, false),
        FINISH(false, false),
        ADDITIONAL_LOADING(true, false),
        BLANK_PAGE(false, true),
        BLANK_REFRESH(false, false);

        public final boolean showsBlank;
        public final boolean showsProgress;

        /**
         * Note the parameter order: progress first, blank second, which is the reverse of the
         * field order above.
         */
        LoadState(boolean showsProgress, boolean showsBlank) {
            this.showsProgress = showsProgress;
            this.showsBlank = showsBlank;
        }
    }

    public abstract static class Effect implements ViewEvent {

        public static final class OpenHideDialog extends Effect {
            public final String playRecordTitle;

            public OpenHideDialog(String playRecordTitle) {
                this.playRecordTitle = playRecordTitle;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenHideDialog)) {
                    return false;
                }
                OpenHideDialog openHideDialog = (OpenHideDialog) obj;
                if (!Intrinsics.areEqual(this.playRecordTitle, openHideDialog.playRecordTitle)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.playRecordTitle.hashCode();
            }

            @Override
            public final String toString() {
                return StringUtils.appendWithSuffix(new StringBuilder("OpenHideDialog(playRecordTitle="), this.playRecordTitle, ')');
            }
        }

        public static final class OpenInfo extends Effect {
            public final PlatformType platformType;
            public final String date;

            public OpenInfo(String date, PlatformType platformType) {
                this.platformType = platformType;
                this.date = date;
            }

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenInfo)) {
                    return false;
                }
                OpenInfo openInfo = (OpenInfo) obj;
                if (this.platformType != openInfo.platformType) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.date, openInfo.date)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return this.date.hashCode() + (this.platformType.hashCode() * 31);
            }

            @Override
            public final String toString() {
                return "OpenInfo(platformType=" + this.platformType + ", date=" + this.date + ')';
            }
        }
    }

    public PlayRecordDetailViewModel(PlayRecordRepository playRecordRepository, SaveHiddenTitleListSequence saveHiddenTitleListSequence, PlayRecordCaches playRecordCaches, ScopeLauncherImpl scopeLauncherImpl) {

        this.playRecordRepository = playRecordRepository;
        this.saveHiddenTitleListSequence = saveHiddenTitleListSequence;
        this.playRecordCaches = playRecordCaches;
        this.launcher = scopeLauncherImpl;

        this.events = new EventChannel<>(ViewModelScopeKt.viewModelScope(this));
        this.playRecords = new ArrayList();

        this.loadState = new MutableLiveData<>(LoadState.INITIAL_STATE);

        Boolean bool = false;
        this.isRefreshing = new MutableLiveData<>(bool);
        this.hasMore = new MutableLiveData<>(bool);
        this.titleText = new MutableLiveData<>();
        this.platformText = new MutableLiveData<>();
        this.dateText = new MutableLiveData<>();
        this.sizeText = new MutableLiveData<>();
        this.descriptionText = new MutableLiveData<>();
        this.selectedRecord = new MutableLiveData<>();
        this.isLoading = new MutableLiveData<>(bool);

        // Visibility is recomputed whenever either the loading flag or the load state changes.
        MediatorLiveData<Boolean> visibility = new MediatorLiveData<>();
        LoadingVisibilityUpdater loadingUpdater = new LoadingVisibilityUpdater(visibility);
        visibility.addSource(this.isLoading, new ObserverWrapper(loadingUpdater));
        LoadStateVisibilityUpdater loadStateUpdater = new LoadStateVisibilityUpdater(visibility);
        visibility.addSource(this.loadState, new ObserverWrapper(loadStateUpdater));

        this.visibilityFlags = visibility;

        CoroutineContext scopeContext = ViewModelScopeKt.viewModelScope(this).getCoroutineContext();

        // Exposes the hidden-title list as LiveData tied to the view model scope.
        this.records = ViewModelScopeKt.asLiveData(saveHiddenTitleListSequence.hiddenTitleList, scopeContext, 2);
    }

    /**
     * Called when a load job ends. A failed first load or blank refresh falls to the blank page; a
     * failed additional load still settles to FINISH or DONE; other failures leave the state
     * unchanged.
     */
    public static final void onLoadCompleted(PlayRecordDetailViewModel model, Throwable error) {
        if (error != null) {
            LoadState state = model.loadState.getValue();
            if (state == LoadState.FIRST_LOADING || state == LoadState.BLANK_REFRESH) {
                model.loadState.l(LoadState.BLANK_PAGE);
                return;
            }
            if (state != LoadState.ADDITIONAL_LOADING) {
                return;
            }
        }
        int size = model.playRecords.size();
        // A page with fewer than 16 records means there is nothing more to load
        model.loadState.l(size < 16 ? LoadState.FINISH : LoadState.DONE);
    }

    /**
     * Moves the state into its loading variant before fetching; other states are left as they are
     * but loading still proceeds.
     */
    public final void loadPlayRecords(long loadingDelay) {
        Integer recordCount;
        LoadState state = this.loadState.getValue();
        if (state != null) {
            switch (state) {
                case GAME_DETAIL_LOADED:
                    this.loadState.l(LoadState.FIRST_LOADING);
                    break;
                case DONE:
                    this.loadState.l(LoadState.ADDITIONAL_LOADING);
                    break;
                case BLANK_PAGE:
                    this.loadState.l(LoadState.BLANK_REFRESH);
                    break;
            }
        }

        PlayRecordItem record = this.selectedRecord.getValue();
        String id = record != null ? record.id : null;
        // Nothing is loaded until a record is selected, though the state change above has already
        // happened.
        if (id == null) {
            return;
        }

        // An empty list means a first load, shown with the delayed loading indicator; otherwise
        // the current size is passed as the offset for the next page.
        if (this.playRecords.isEmpty()) {
            Job job = CoroutineLauncher.Defaults.launchWithLoading(this, ViewModelScopeKt.viewModelScope(this), this.isLoading, loadingDelay, new LoadFirstPlayRecords(this, id, null), 12);
            job.invokeOnCompletion(new FirstLoadCompletion(this));
        } else {
            recordCount = Integer.valueOf(this.playRecords.size());
            Job job = this.launch(ViewModelScopeKt.viewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMorePlayRecords(this, id, recordCount, null));
            job.invokeOnCompletion(new MoreLoadCompletion(this));
        }
    }

    public final void openHideDialog() {
        PlayRecordItem record = this.selectedRecord.getValue();
        String title = record != null ? record.title : null;
        if (title == null) {
            return;
        }
        // No dialog is sent when there is no selected record or it has no title.
        this.events.l(new Effect.OpenHideDialog(title));
    }

    /**
     * The CoroutineLauncher methods all forward to the injected launcher.
     */
    @Override
    public final Job launchOnLifecycle(x_2 owner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.launcher.launchOnLifecycle(owner, block);
    }

    @Override
    public final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.launcher.launch(scope, context, start, block);
    }

    @Override
    public final <T> LiveData<T> toLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        return this.launcher.toLiveData(flow, coroutineScope);
    }

    @Override
    public final Job launchWithLoading(CoroutineScope scope, MutableLiveData<Boolean> isLoading, long loadingDelay, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.launcher.launchWithLoading(scope, isLoading, loadingDelay, context, start, block);
    }
}
