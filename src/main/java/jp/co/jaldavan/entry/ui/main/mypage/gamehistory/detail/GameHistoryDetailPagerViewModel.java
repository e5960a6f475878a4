/*
 * Holds what the game history detail pager shares: the repository, an EventLiveData of Event
 * values created with this view model, and currentPage, which is created without an initial
 * argument. Event has one subtype here, Idle, reachable through INSTANCE.
 */
package jp.co.jaldavan.entry.ui.main.mypage.gamehistory.detail;

import app.entry.shared.base.core.coroutine.MainCoroutineScope;
import app.entry.shared.base.core.event.EventLiveData;
import app.entry.shared.base.core.event.GameHistoryEventMarker;
import app.entry.shared.base.data.gamehistory.GameHistoryRepository;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import w.p.i0;
import w.p.s0;

public final class GameHistoryDetailPagerViewModel extends s0 implements CoroutineScope {
    public final MainCoroutineScope mainCoroutineScope;
    public final GameHistoryRepository gameHistoryRepository;
    public final EventLiveData<Event> events;
    public final i0<Integer> currentPage;

    public abstract static class Event implements GameHistoryEventMarker {

        public static final class Idle extends Event {
            public static final Idle INSTANCE = new Idle();

            public Idle() {
            }
        }
    }

    public GameHistoryDetailPagerViewModel(MainCoroutineScope mainCoroutineScope, GameHistoryRepository gameHistoryRepository) {
        super();
        this.mainCoroutineScope = mainCoroutineScope;
        this.gameHistoryRepository = gameHistoryRepository;
        this.events = new EventLiveData<>(this);
        this.currentPage = new i0<>();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched with this object as their scope run in the injected
        // MainCoroutineScope's context.
        return this.mainCoroutineScope.getCoroutineContext();
    }
}
