/*
 * Drives paged loading and display state for one selected play record. loadPlayRecords first
 * advances loadState. Then, using the selected record's id, it launches either a first-page task
 * with a loading flag and delay value, or a next-page task given the number of records already
 * held. Each job gets a completion handler built around this view model. onLoadCompleted turns a
 * finished load into FINISH, DONE or BLANK_PAGE from its error and lastPageSize. visibilityFlags
 * merges isLoading and loadState, records mirrors the hidden title list, and hide requests reach
 * the view as effects on the event channel.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import event.EventChannel;
import event.ViewEvent;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import platform.PlatformType;
import playrecord.PlayRecord;

import playrecordcache.PlayRecordCache;
import playrecordcache.PlayRecordCaches;
import playrecord.PlayRecordRepository;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;

import tasks.FirstLoadCompletion;
import tasks.LoadFirstPlayRecords;
import tasks.LoadMorePlayRecords;
import tasks.LoadingVisibilityUpdater;
import tasks.MoreLoadCompletion;

import sequence.SaveHiddenTitleListSequence;

public final class PlayRecordDetailViewModel extends ViewModel implements CoroutineLauncher {
    public final PlayRecordRepository playRecordRepository;
    public final SaveHiddenTitleListSequence saveHiddenTitleListSequence;
    public final PlayRecordCache playRecordCaches;
    public final CoroutineLauncher launcher;
    public final EventChannel<Effect> events;
    /**
     * Records loaded so far; when empty the next load fetches the first page, otherwise its size
     * is passed to the more-load task.
     */
    public final ArrayList playRecords;
    /** The size of the last page loaded. */
    public int lastPageSize;

    public final MutableLiveData<LoadState> loadState;
    public final MutableLiveData<Boolean> isRefreshing;
    public final MutableLiveData<Boolean> hasMore;
    public final MutableLiveData<String> titleText;
    public final MutableLiveData<String> platformText;
    public final MutableLiveData<String> dateText;
    public final MutableLiveData<String> sizeText;
    public final MutableLiveData<String> descriptionText;
    public final MutableLiveData<PlayRecord> selectedRecord;
    public final MutableLiveData<Boolean> isLoading;
    public final MediatorLiveData<Boolean> visibilityFlags;

    public final CoroutineLiveData records;

    /**
     * The constructor takes showsProgress before showsBlank, the reverse of the field order: only
     * ADDITIONAL_LOADING shows progress and only BLANK_PAGE shows blank.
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
                // Requires a non-null title; openHideDialog only builds this effect after a null
                // check.
                return this.playRecordTitle.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenHideDialog(playRecordTitle=" + this.playRecordTitle + ')';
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
                // Equality compares platformType by reference and date by value; hashCode needs
                // both to be non-null.
                return this.date.hashCode() + (this.platformType.hashCode() * 31);
            }

            @Override
            public final String toString() {
                return "OpenInfo(platformType=" + this.platformType + ", date=" + this.date + ')';
            }
        }
    }

    /**
     * Apart from the hidden title flow read at the end, the repository, sequence and caches are
     * only stored here.
     */
    public PlayRecordDetailViewModel(PlayRecordRepository playRecordRepository, SaveHiddenTitleListSequence saveHiddenTitleListSequence, PlayRecordCaches playRecordCaches, ScopeLauncherImpl scopeLauncherImpl) {

        this.playRecordRepository = playRecordRepository;
        this.saveHiddenTitleListSequence = saveHiddenTitleListSequence;
        this.playRecordCaches = playRecordCaches;
        this.launcher = scopeLauncherImpl;

        this.events = new EventChannel<>(ViewModelKt.getViewModelScope(this));
        this.playRecords = new ArrayList();

        this.loadState = new MutableLiveData<>(LoadState.INITIAL_STATE);

        // One boxed false seeds isRefreshing, hasMore and isLoading; the text and record holders
        // start with no value.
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

        // The mediator recomputes visibility whenever isLoading or loadState changes, each through
        // its own updater built around the mediator.
        MediatorLiveData<Boolean> visibility = new MediatorLiveData<>();
        LoadingVisibilityUpdater loadingUpdater = new LoadingVisibilityUpdater(visibility);
        visibility.addSource(this.isLoading, new ObserverWrapper(loadingUpdater));
        LoadStateVisibilityUpdater loadStateUpdater = new LoadStateVisibilityUpdater(visibility);
        visibility.addSource(this.loadState, new ObserverWrapper(loadStateUpdater));

        this.visibilityFlags = visibility;

        CoroutineContext scopeContext = ViewModelKt.getViewModelScope(this).getCoroutineContext();

        // The hidden title list flow is collected in viewModelScope's context, and asLiveData
        // collects it only while records has active observers.
        this.records = (CoroutineLiveData) FlowLiveDataConversions.asLiveData(saveHiddenTitleListSequence.getHiddenTitleList(), scopeContext);
    }

    /**
     * Settles the state after a load. On error, FIRST_LOADING or BLANK_REFRESH become BLANK_PAGE,
     * ADDITIONAL_LOADING goes on to the page-size check, and any other state is left unchanged;
     * with no error the page size always decides.
     */
    public static final void onLoadCompleted(PlayRecordDetailViewModel model, Throwable error) {
        if (error != null) {
            LoadState state = model.loadState.getValue();
            if (state == LoadState.FIRST_LOADING || state == LoadState.BLANK_REFRESH) {
                model.loadState.setValue(LoadState.BLANK_PAGE);
                return;
            }
            if (state != LoadState.ADDITIONAL_LOADING) {
                return;
            }
        }
        // For example, a last page of 10 records gives FINISH and one of 16 gives DONE, so only a
        // full page leaves further loading possible.
        int size = model.lastPageSize;
        // A page with fewer than 16 records means there is nothing more to load
        model.loadState.setValue(size < 16 ? LoadState.FINISH : LoadState.DONE);
    }

    public final void loadPlayRecords(long loadingDelay) {
        Integer recordCount;
        // GAME_DETAIL_LOADED, DONE and BLANK_PAGE move to their loading states; every other state,
        // including one already loading, stays as is. The null guard is needed because switching
        // on a null enum throws.
        LoadState state = this.loadState.getValue();
        if (state != null) {
            switch (state) {
                case GAME_DETAIL_LOADED:
                    this.loadState.setValue(LoadState.FIRST_LOADING);
                    break;
                case DONE:
                    this.loadState.setValue(LoadState.ADDITIONAL_LOADING);
                    break;
                case BLANK_PAGE:
                    this.loadState.setValue(LoadState.BLANK_REFRESH);
                    break;
            }
        }

        // The state change above happens even when no record is selected; then nothing is launched
        // and the state stays at its loading value.
        PlayRecord record = this.selectedRecord.getValue();
        String id = record != null ? record.getId() : null;
        if (id == null) {
            return;
        }

        if (this.playRecords.isEmpty()) {
            // The first page runs through launchWithLoading, which is given isLoading and
            // loadingDelay; the completion handler runs when the job ends, whether it succeeded,
            // failed or was cancelled.
            Job job = this.launchWithLoading(ViewModelKt.getViewModelScope(this), this.isLoading, loadingDelay, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFirstPlayRecords(this, id, null));
            job.invokeOnCompletion(new FirstLoadCompletion(this));
        } else {
            // Later pages skip the loading flag and show progress through ADDITIONAL_LOADING
            // instead; with 32 records held, for example, the more-load task gets 32.
            recordCount = Integer.valueOf(this.playRecords.size());
            Job job = this.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMorePlayRecords(this, id, recordCount, null));
            job.invokeOnCompletion(new MoreLoadCompletion(this));
        }
    }

    /**
     * Sends the dialog effect only when a record is selected and its name is non-null.
     */
    public final void openHideDialog() {
        PlayRecord record = this.selectedRecord.getValue();
        String title = record != null ? record.getName() : null;
        if (title == null) {
            return;
        }
        this.events.send(new Effect.OpenHideDialog(title));
    }

    /**
     * The four CoroutineLauncher methods forward unchanged to the injected launcher.
     */
    @Override
    public final Job launchInLifecycle(LifecycleOwner owner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.launcher.launchInLifecycle(owner, block);
    }

    @Override
    public final Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.launcher.launch(scope, context, start, block);
    }

    @Override
    public final <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        return this.launcher.asLiveData(flow, coroutineScope);
    }

    @Override
    public final Job launchWithLoading(CoroutineScope scope, MutableLiveData<Boolean> isLoading, long loadingDelay, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.launcher.launchWithLoading(scope, isLoading, loadingDelay, context, start, block);
    }
}
