/*
 * Loads one title's play days in pages and tracks the screen through ViewState. loadPlayDays first
 * moves the state on. It then starts FirstPlayDaysLoader through LoadingLauncher when games is
 * empty, or MorePlayDaysLoader with the current count as offset otherwise, and attaches a
 * completion handler to the job. appendPlayDays adds fetched days to games. handleLoadCompletion
 * and updateLoadedState settle the state as DONE, FINISH or BLANK_PAGE once a load ends.
 * showsProgressBar is fed from both isLoadingMore and state through the two forwarders.
 */
package jp.co.jaldavan.entry.ui.main.mypage.gamehistory.detail;

import app.entry.shared.base.core.coroutine.MainCoroutineScope;
import app.entry.shared.base.core.event.EventLiveData;
import app.entry.shared.base.core.event.GameHistoryEventMarker;
import app.entry.shared.base.data.gamehistory.GameHistoryRepository;
import app.entry.shared.base.domain.api.mypage.gamehistory.GameHistoryData;
import app.entry.shared.base.domain.api.mypage.gamehistory.detail.FirstLoadCompletionHandler;
import app.entry.shared.base.domain.api.mypage.gamehistory.detail.FirstPlayDaysLoader;
import app.entry.shared.base.domain.api.mypage.gamehistory.detail.MoreLoadCompletionHandler;
import app.entry.shared.base.domain.api.mypage.gamehistory.detail.MorePlayDaysLoader;
import app.entry.shared.base.domain.api.mypage.gamehistory.detail.PlayDay;
import app.entry.shared.base.domain.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import lib.coroutine.loading.LoadingLauncher;

import w.p.g0;
import w.p.i0;
import w.p.s0;

public final class GameHistoryDetailViewModel extends s0 implements CoroutineScope {
    public final MainCoroutineScope mainCoroutineScope;
    public final GameHistoryRepository gameHistoryRepository;
    public final EventLiveData<Effect> events;
    public final i0<List<PlayDay>> games;
    public final i0<ViewState> state;
    public final i0<Boolean> isLoading;
    public final i0<Boolean> isPlayDateUpdatedVisible;
    public final i0<String> firstPlayDate;
    public final i0<String> lastPlayDate;
    public final i0<String> playDays;
    public final i0<String> playTime;
    public final i0<String> lastUpdate;
    public final i0<GameHistoryData> gameDetail;
    public final i0<Boolean> isLoadingMore;
    public final g0<Boolean> showsProgressBar;

    /**
     * Builds a new list instead of changing the one games holds. It copies the current list, or
     * starts empty when games holds null, appends list and passes the copy to games.l. For
     * example, 3 held days plus 2 new ones gives a 5-entry list.
     */
    public static final void appendPlayDays(GameHistoryDetailViewModel model, List list) {
        List<PlayDay> current = model.games.d();
        List updated;
        if (current != null) {
            updated = CollectionsKt.toMutableList(current);
        } else {
            updated = new ArrayList<>();
        }
        updated.addAll(list);
        model.games.l(updated);
    }

    // On failure a first load or a refresh falls back to the blank page; an additional load just ends.
    public static final void handleLoadCompletion(GameHistoryDetailViewModel model, Throwable error) {
        if (error != null) {
            ViewState current = model.state.d();
            if (current == null) {
                return;
            }
            if (current == ViewState.FIRST_LOADING) {
                model.state.l(ViewState.BLANK_PAGE);
                return;
            }
            // A failure during ADDITIONAL_LOADING falls through to updateLoadedState, so the days
            // already shown settle as DONE or FINISH. A failure with a null state or in any other
            // state returns with the state unchanged.
            if (current != ViewState.ADDITIONAL_LOADING) {
                if (current != ViewState.BLANK_REFRESH) {
                    return;
                }
                model.state.l(ViewState.BLANK_PAGE);
                return;
            }
        }
        // Reached on every success, whatever the state, and on failure only from
        // ADDITIONAL_LOADING.
        model.updateLoadedState();
    }

    /**
     * The state moves before any job starts: GAME_DETAIL_LOADED becomes FIRST_LOADING, DONE
     * becomes ADDITIONAL_LOADING and BLANK_PAGE becomes BLANK_REFRESH. Any other state, such as
     * INITIAL_STATE or FINISH, is left as it is, and the launch below still runs. delay reaches
     * only the first-page launch.
     */
    public final void loadPlayDays(long delay) {
        ViewState current = this.state.d();
        if (current != null) {
            i0<ViewState> state;
            ViewState next;
            if (current != ViewState.GAME_DETAIL_LOADED) {
                if (current != ViewState.DONE) {
                    if (current == ViewState.BLANK_PAGE) {
                        state = this.state;
                        next = ViewState.BLANK_REFRESH;
                        state.l(next);
                    }
                } else {
                    state = this.state;
                    next = ViewState.ADDITIONAL_LOADING;
                    state.l(next);
                }
            } else {
                state = this.state;
                next = ViewState.FIRST_LOADING;
                state.l(next);
            }
        }
        // Nothing is launched when gameDetail or its titleId is null, or while games holds null;
        // only the state change above then takes effect.
        GameHistoryData detail = gameDetail.d();
        if (detail != null) {
            String titleId = detail.titleId;
            if (titleId != null) {
                List<PlayDay> list = games.d();
                if (list != null) {
                    // The loaded count doubles as the offset, so with 20 days shown the next
                    // request starts at offset 20. An empty list takes the first-page branch,
                    // which also hands isLoadingMore and delay to LoadingLauncher.
                    if (list.size() != 0) {
                        Integer offset = list.size();
                        Job job = CommonUtils.launch(this, null, null, new MorePlayDaysLoader(this, titleId, offset, null), 3, null);
                        MoreLoadCompletionHandler handler = new MoreLoadCompletionHandler(this);
                        // With onCancelling false the handler runs once the job has fully
                        // completed, and invokeImmediately true runs it at once if the job has
                        // already finished.
                        job.invokeOnCompletion(false, true, handler);
                    } else {
                        Job job = LoadingLauncher.launchWithLoading(this, isLoadingMore, delay, new FirstPlayDaysLoader(this, titleId, null));
                        FirstLoadCompletionHandler handler = new FirstLoadCompletionHandler(this);
                        job.invokeOnCompletion(false, true, handler);
                    }
                }
            }
        }
    }

    public GameHistoryDetailViewModel(GameHistoryRepository gameHistoryRepository, MainCoroutineScope mainCoroutineScope) {
        super();
        this.mainCoroutineScope = mainCoroutineScope;
        this.gameHistoryRepository = gameHistoryRepository;
        this.events = new EventLiveData<>(this);
        // games starts as an empty list rather than null, so the first loadPlayDays call passes
        // the null check and takes the first-page branch.
        this.games = new i0(EmptyList.INSTANCE);
        // loadPlayDays changes no state from INITIAL_STATE, so FIRST_LOADING is entered only after
        // the state has become GAME_DETAIL_LOADED.
        this.state = new i0(GameHistoryDetailViewModel.ViewState.INITIAL_STATE);
        this.isLoading = new i0(Boolean.valueOf(false));
        this.isPlayDateUpdatedVisible = new i0(Boolean.valueOf(false));
        this.firstPlayDate = new i0();
        this.lastPlayDate = new i0();
        this.playDays = new i0();
        this.playTime = new i0();
        this.lastUpdate = new i0();
        this.gameDetail = new i0();
        this.isLoadingMore = new i0(Boolean.valueOf(false));
        // Both sources write into the same mediator. LoadingForwarder passes each isLoadingMore
        // value on unchanged, and ViewStateForwarder passes on each state's showsProgress flag
        // except for INITIAL_STATE and FIRST_LOADING.
        g0 mediator = new g0();
        mediator.n(this.isLoadingMore, new LoadingForwarder(mediator));
        mediator.n(this.state, new ViewStateForwarder(mediator));
        this.showsProgressBar = mediator;
    }

    // With 16 or more entries loaded the list stays open for further loading.
    public final void updateLoadedState() {
        i0<ViewState> state;
        ViewState next;
        // A null games list counts as zero entries and ends in FINISH. For example, 16 entries
        // give DONE, from which loadPlayDays moves to ADDITIONAL_LOADING; 15 entries give FINISH,
        // from which loadPlayDays changes no state.
        if (games.d() != null) {
            List<PlayDay> list = games.d();
            if ((list != null ? list.size() : 0) >= 16) {
                state = this.state;
                next = ViewState.DONE;
            } else {
                state = this.state;
                next = ViewState.FINISH;
            }
        } else {
            state = this.state;
            next = ViewState.FINISH;
        }
        state.l(next);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.mainCoroutineScope.getCoroutineContext();
    }

    public abstract static class Effect implements GameHistoryEventMarker {

        public static final class OpenInfo extends Effect {
            public final int resId;
            public final String date;

            public OpenInfo(int resId, String date) {
                super();
                this.resId = resId;
                this.date = date;
            }

            /**
             * Equality needs the same resId and a date equal under Intrinsics.areEqual, which also
             * treats two null dates as equal.
             */
            @Override
            public boolean equals(Object other) {
                if (this != other) {
                    if (other instanceof Effect.OpenInfo) {
                        Effect.OpenInfo info = (Effect.OpenInfo) other;
                        if (resId == info.resId && Intrinsics.areEqual(date, info.date)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Matches equals: resId times 31 plus the date's hash, or 0 for a null date, so
                // resId 2 with a null date hashes to 62.
                int result = this.resId * 31;
                String date = this.date;
                return result + (date != null ? date.hashCode() : 0);
            }

            @Override
            public String toString() {
                return "OpenInfo(resId=" + this.resId + ", date=" + this.date + ")";
            }
        }
    }

    /**
     * showsProgress is true only for ADDITIONAL_LOADING and feeds showsProgressBar. showsBlankPage
     * is true only for BLANK_PAGE and is what the list controller passes with its error model.
     */
    public enum ViewState {
        INITIAL_STATE(false, false),
        GAME_DETAIL_LOADED(false, false),
        FIRST_LOADING(false, false),
        DONE(false, false),
        FINISH(false, false),
        ADDITIONAL_LOADING(true, false),
        BLANK_PAGE(false, true),
        BLANK_REFRESH(false, false);

        public final boolean showsProgress;
        public final boolean showsBlankPage;

        ViewState(boolean showsProgress, boolean showsBlankPage) {
            this.showsProgress = showsProgress;
            this.showsBlankPage = showsBlankPage;
        }
    }
}
