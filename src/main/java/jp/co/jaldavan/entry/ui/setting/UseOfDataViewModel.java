/*
 * View model for the data-use screen. It turns the listener callbacks onAcceptClicked and
 * onCloseClicked into the singleton events Accept and Close, which are pushed through events for
 * the activity to observe. useOfDataEnabled is seeded once from storage at construction. r()
 * forwards to the injected main scope, so coroutines run by this view model use that scope's
 * context.
 */
package jp.co.jaldavan.entry.ui.setting;

import app.shared.entry.core.analytics.firebase.AnalyticsWrapper;
import app.shared.entry.core.analytics.firebase.FirebaseCrashlyticsWrapper;
import app.shared.entry.core.data.UseOfDataStorage;
import app.shared.entry.core.util.coroutine.MainCoroutineScope;
import app.shared.entry.core.util.event.EventLiveData;
import app.shared.entry.core.util.event.GameHistoryEventMarker;
import app.shared.entry.core.util.event.OpinionListener;

import b0.q.f;
import b0.s.c.j;

import t.a.d0_2;

import w.p.i0;
import w.p.s0;

/**
 * Acts as an OpinionListener for the layout's buttons and as a d0_2 whose context comes from
 * mainCoroutineScope.
 */
public final class UseOfDataViewModel extends s0 implements OpinionListener, d0_2 {
    public final MainCoroutineScope mainCoroutineScope;
    public final UseOfDataStorage useOfDataStorage;
    public final AnalyticsWrapper analyticsWrapper;
    public final FirebaseCrashlyticsWrapper firebaseCrashlyticsWrapper;
    /**
     * EventLiveData created with this view model; UseOfDataActivity observes it and finishes on
     * either event.
     */
    public final EventLiveData<UseOfDataEvent> events;
    /**
     * Holds the storage's isEnabled() value read in the constructor; none of the code here writes
     * to it later.
     */
    public final i0<Boolean> useOfDataEnabled;

    /**
     * Each subclass has a single INSTANCE, and the activity matches events against those instances
     * with j.a.
     */
    public static abstract class UseOfDataEvent implements GameHistoryEventMarker {

        public static final class Accept extends UseOfDataEvent {
            public static final Accept INSTANCE = new Accept();

            public Accept() {
                super(null);
            }
        }

        public static final class Close extends UseOfDataEvent {
            public static final Close INSTANCE = new Close();

            public Close() {
                super(null);
            }
        }

        public UseOfDataEvent() {
        }

        /**
         * The marker argument is ignored; subclasses pass null here.
         */
        public UseOfDataEvent(b0.s.c.f marker) {
        }
    }

    public UseOfDataViewModel(MainCoroutineScope mainCoroutineScope, UseOfDataStorage useOfDataStorage, AnalyticsWrapper analyticsWrapper, FirebaseCrashlyticsWrapper firebaseCrashlyticsWrapper) {
        j.e(mainCoroutineScope, "mainCoroutineScope");
        j.e(useOfDataStorage, "useOfDataStorage");
        j.e(analyticsWrapper, "firebaseAnalyticsWrapper");
        j.e(firebaseCrashlyticsWrapper, "firebaseCrashlyticsWrapper");
        this.mainCoroutineScope = mainCoroutineScope;
        this.useOfDataStorage = useOfDataStorage;
        this.analyticsWrapper = analyticsWrapper;
        this.firebaseCrashlyticsWrapper = firebaseCrashlyticsWrapper;
        this.events = new EventLiveData<>(this);
        this.useOfDataEnabled = new i0<>(Boolean.valueOf(useOfDataStorage.isEnabled()));
    }

    @Override
    public void onAcceptClicked() {
        // Posts the shared Accept instance; the observing activity then finishes.
        this.events.l(UseOfDataEvent.Accept.INSTANCE);
    }

    @Override
    public void onCloseClicked() {
        this.events.l(UseOfDataEvent.Close.INSTANCE);
    }

    /**
     * Returns the main scope's context, so this view model and that scope share one context.
     */
    @Override
    public f r() {
        return this.mainCoroutineScope.r();
    }
}
