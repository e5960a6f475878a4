package jp.co.jaldavan.entry.ui.checkin.gps.firstdlg;

import androidx.lifecycle.LiveData;

import b0.m;
import b0.q.d;
import b0.q.f;
import b0.s.b.p;
import b0.s.c.j;

import jp.co.jaldavan.entry.core.coroutine.LaunchSafe;
import jp.co.jaldavan.entry.core.event.EventLiveData;
import jp.co.jaldavan.entry.core.event.GameHistoryEventMarker;

import t.a.c1;
import t.a.d0_2;
import t.a.e0_2;

import w.p.i0;
import w.p.s0;
import w.p.v_2;

/**
 * Dialog state holder that delegates all coroutine and LiveData helpers to the injected LaunchSafe
 * instead of running them itself.
 */
public final class CheckInGPSFirstDialogFragmentViewModel extends s0 implements LaunchSafe {
    public final EventLiveData<Event> event;
    public final i0<UiState> uiState;
    public final LaunchSafe launchSafe;
    /**
     * This starts at 0 each time the view model is created and is not changed by any code in this
     * class.
     */
    public int count;

    /**
     * One-shot events sent through EventLiveData; Confirmed and Dismissed are singletons, so they
     * are compared by identity.
     */
    public static abstract class Event implements GameHistoryEventMarker {

        public static final class Confirmed extends Event {
            public static final Confirmed INSTANCE = new Confirmed();

            public Confirmed() {
                super(null);
            }
        }

        public static final class Dismissed extends Event {
            public static final Dismissed INSTANCE = new Dismissed();

            public Dismissed() {
                super(null);
            }
        }

        public Event(b0.s.c.f marker) {
        }

        public Event() {
        }
    }

    /**
     * The state starts at Idle; Failed and Loaded are the other shared singleton states.
     */
    public static abstract class UiState {

        public static final class Failed extends UiState {
            public static final Failed INSTANCE = new Failed();

            public Failed() {
                super(null);
            }
        }

        public static final class Idle extends UiState {
            public static final Idle INSTANCE = new Idle();

            public Idle() {
                super(null);
            }
        }

        public static final class Loaded extends UiState {
            public static final Loaded INSTANCE = new Loaded();

            public Loaded() {
                super(null);
            }
        }

        public UiState(b0.s.c.f marker) {
        }

        public UiState() {
        }
    }

    public CheckInGPSFirstDialogFragmentViewModel(LaunchSafe launchSafe) {
        j.e(launchSafe, "launchSafe");
        this.launchSafe = launchSafe;
        // The event stream is bound to this view model's scope, so its delivery stops when the
        // view model is cleared.
        this.event = new EventLiveData<>(w.m.a.k(this));
        this.uiState = new i0<>(UiState.Idle.INSTANCE);
        this.count = 0;
    }

    @Override
    public <T> LiveData<T> asLiveDataSafeIn(t.a.e2.c<? extends T> flow, d0_2 coroutineScope) {
        j.e(flow, "$this$asLiveDataSafeIn");
        j.e(coroutineScope, "coroutineScope");
        // Every override passes its arguments straight through to the injected delegate after the
        // null checks.
        return this.launchSafe.asLiveDataSafeIn(flow, coroutineScope);
    }

    @Override
    public c1 launchSafe(d0_2 scope, f context, e0_2 start, p<? super d0_2, ? super d<? super m>, ? extends Object> block) {
        j.e(scope, "$this$launchSafe");
        j.e(context, "context");
        j.e(start, "start");
        j.e(block, "block");
        return this.launchSafe.launchSafe(scope, context, start, block);
    }

    @Override
    public c1 launchWhenCreatedSafe(v_2 owner, p<? super d0_2, ? super d<? super m>, ? extends Object> block) {
        j.e(owner, "$this$launchWhenCreatedSafe");
        j.e(block, "block");
        return this.launchSafe.launchWhenCreatedSafe(owner, block);
    }
}
