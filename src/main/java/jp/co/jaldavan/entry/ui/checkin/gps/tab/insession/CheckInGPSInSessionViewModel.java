/*
 * Backs the in-session tab of GPS check-in. Point entries come from the shared CheckInGPSCaches:
 * points exposes its StateFlow unchanged, and inSessionState passes the same cache's flow through
 * InSessionStateMapper and turns it into LiveData in viewModelScope. Listener callbacks for
 * in-session events and point selections become Event values on eventChannel, which the screen
 * consumes for navigation. The CoroutineLauncher methods forward to the injected launcher, which
 * must be set before the constructor's asLiveData call.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.tab.insession;


import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.ViewModelKt;

import java.util.List;

import mapper.InSessionStateMapper;

import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPoint;
import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSPointEntry;
import jp.co.jaldavan.entry.ui.checkin.gps.model.UserLocationStatus;

import analytics.AnalyticsWrapper;

import checkin.CheckInGPSCaches;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import listener.CheckInGPSPointSelectionListener;
import listener.InSessionEventListener;

import gps.GPSCheckInRepository;

import usecase.ExecuteGPSCheckInSequence;

import session.InSessionEvent;
import session.InSessionState;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import kotlinx.coroutines.flow.StateFlow;

import event.EventChannel;
import event.ViewEvent;

/**
 * Implements CoroutineLauncher by delegation, so the constructor and callers can launch work or
 * convert flows through the injected ScopeLauncherImpl without a separate reference.
 */
public final class CheckInGPSInSessionViewModel extends ViewModel implements CheckInGPSPointSelectionListener, InSessionEventListener, CoroutineLauncher {

    public final AnalyticsWrapper analyticsWrapper;

    public final GPSCheckInRepository gpsCheckInRepository;

    public final ExecuteGPSCheckInSequence executeGPSCheckInSequence;

    /**
     * Source of both points and inSessionState, each read from it once in the constructor.
     */
    public final CheckInGPSCaches checkInGPSCaches;

    /**
     * The cache's flow as returned by getCheckInGPSPoints, exposed without mapping.
     */
    public final StateFlow<List<CheckInGPSPointEntry>> points;

    public final CoroutineLauncher coroutineLauncher;

    /**
     * Derived state: each emission of the cached points is mapped by InSessionStateMapper before
     * it becomes LiveData.
     */
    public final LiveData<InSessionState> inSessionState;

    /**
     * Tied to viewModelScope; carries the navigation and dialog events defined in Event.
     */
    public final EventChannel<Event> eventChannel;

    /**
     * Events without data are singletons with private constructors, so they compare by identity;
     * events that carry data define equals, hashCode and toString over their fields.
     */
    public abstract static class Event implements ViewEvent {

        public static final class Refresh extends Event {
            public static final Refresh INSTANCE = new Refresh();

            private Refresh() { }
        }

        public static final class Dismiss extends Event {
            public static final Dismiss INSTANCE = new Dismiss();

            private Dismiss() { }
        }

        public static final class Back extends Event {
            public static final Back INSTANCE = new Back();

            private Back() { }
        }

        public static final class Close extends Event {
            public static final Close INSTANCE = new Close();

            private Close() { }
        }

        public static final class Retry extends Event {
            public static final Retry INSTANCE = new Retry();

            private Retry() { }
        }

        public static final class OpenNewsDetail extends Event {

            public final InSessionEvent inSessionEvent;

            public OpenNewsDetail(InSessionEvent inSessionEvent) {
                this.inSessionEvent = inSessionEvent;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenNewsDetail)) {
                    return false;
                }
                // Equal when both carry equal in-session events, compared null-safely by areEqual.
                return Intrinsics.areEqual(this.inSessionEvent, ((OpenNewsDetail) obj).inSessionEvent);
            }

            @Override // java.lang.Object
            public int hashCode() {
                // Uses the event's own hash, so the event must be non-null here.
                return this.inSessionEvent.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "OpenNewsDetail(inSessionEvent=" + this.inSessionEvent + ')';
            }
        }

        public static final class OpenMap extends Event {

            public final CheckInGPSPoint checkInGPSPoint;

            public final InSessionEvent inSessionEvent;

            /**
             * onPointSelected builds this event only when the in-session event is non-null.
             */
            public OpenMap(CheckInGPSPoint checkInGPSPoint, InSessionEvent inSessionEvent) {
                this.checkInGPSPoint = checkInGPSPoint;
                this.inSessionEvent = inSessionEvent;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenMap)) {
                    return false;
                }
                OpenMap openMap = (OpenMap) obj;
                // Both fields must match, each compared null-safely.
                return Intrinsics.areEqual(this.checkInGPSPoint, openMap.checkInGPSPoint) && Intrinsics.areEqual(this.inSessionEvent, openMap.inSessionEvent);
            }

            @Override // java.lang.Object
            public int hashCode() {
                // The result is the point's hash times 31 plus the event's hash; for example, a
                // point hash of 2 and an event hash of 5 give 67. Both fields must be non-null.
                return this.inSessionEvent.hashCode() + (this.checkInGPSPoint.hashCode() * 31);
            }

            @Override // java.lang.Object
            public String toString() {
                return "OpenMap(checkInGPSPoint=" + this.checkInGPSPoint + ", inSessionEvent=" + this.inSessionEvent + ')';
            }
        }

        public static final class OpenCheckInGPSPointList extends Event {

            public final InSessionEvent inSessionEvent;

            /**
             * May be null; equals and hashCode both allow that.
             */
            public final UserLocationStatus.Located userLocation;

            public OpenCheckInGPSPointList(InSessionEvent inSessionEvent, UserLocationStatus.Located userLocation) {
                this.inSessionEvent = inSessionEvent;
                this.userLocation = userLocation;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenCheckInGPSPointList)) {
                    return false;
                }
                OpenCheckInGPSPointList openCheckInGPSPointList = (OpenCheckInGPSPointList) obj;
                // A null location equals only another null location.
                return Intrinsics.areEqual(this.inSessionEvent, openCheckInGPSPointList.inSessionEvent) && Intrinsics.areEqual(this.userLocation, openCheckInGPSPointList.userLocation);
            }

            @Override // java.lang.Object
            public int hashCode() {
                int hashCode = this.inSessionEvent.hashCode() * 31;
                UserLocationStatus.Located located = this.userLocation;
                // A null location adds 0, so an event hash of 3 gives 93; a located value adds its
                // own hash instead.
                return hashCode + (located == null ? 0 : located.hashCode());
            }

            @Override // java.lang.Object
            public String toString() {
                return "OpenCheckInGPSPointList(inSessionEvent=" + this.inSessionEvent + ", userLocation=" + this.userLocation + ')';
            }
        }

        public static final class ShowGiftReceiveDialog extends Event {

            public final InSessionEvent inSessionEvent;

            public ShowGiftReceiveDialog(InSessionEvent inSessionEvent) {
                this.inSessionEvent = inSessionEvent;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ShowGiftReceiveDialog)) {
                    return false;
                }
                return Intrinsics.areEqual(this.inSessionEvent, ((ShowGiftReceiveDialog) obj).inSessionEvent);
            }

            @Override // java.lang.Object
            public int hashCode() {
                return this.inSessionEvent.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "ShowGiftReceiveDialog(inSessionEvent=" + this.inSessionEvent + ')';
            }
        }

        public static final class OpenWeb extends Event {

            /**
             * The address to open, compared and hashed as a plain string.
             */
            public final String url;

            public OpenWeb(String url) {
                this.url = url;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenWeb)) {
                    return false;
                }
                return Intrinsics.areEqual(this.url, ((OpenWeb) obj).url);
            }

            @Override // java.lang.Object
            public int hashCode() {
                // Requires a non-null url; equals also matches on url alone.
                return this.url.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return new StringBuilder("OpenWeb(url=").append(this.url).append(')').toString();
            }
        }
    }

    /**
     * Field order matters: coroutineLauncher is assigned before asLiveData, which forwards to it.
     */
    public CheckInGPSInSessionViewModel(AnalyticsWrapper analyticsWrapper, GPSCheckInRepository gPSCheckInRepository, ExecuteGPSCheckInSequence executeGPSCheckInSequence, CheckInGPSCaches checkInGPSCaches, ScopeLauncherImpl scopeLauncherImpl) {
        this.analyticsWrapper = analyticsWrapper;
        this.gpsCheckInRepository = gPSCheckInRepository;
        this.executeGPSCheckInSequence = executeGPSCheckInSequence;
        this.checkInGPSCaches = checkInGPSCaches;
        // Read from the cache here; the mapper below calls getCheckInGPSPoints again for its own
        // input.
        this.points = checkInGPSCaches.getCheckInGPSPoints();
        this.coroutineLauncher = scopeLauncherImpl;
        // asLiveData depends on the coroutineLauncher assignment above; the mapped flow is
        // collected in viewModelScope.
        this.inSessionState = asLiveData(new InSessionStateMapper(checkInGPSCaches.getCheckInGPSPoints()), ViewModelKt.getViewModelScope(this));
        this.eventChannel = new EventChannel<>(ViewModelKt.getViewModelScope(this));
    }

    @Override // coroutine.CoroutineLauncher
    public Job launchInLifecycle(LifecycleOwner lifecycleOwner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.coroutineLauncher.launchInLifecycle(lifecycleOwner, block);
    }

    @Override // listener.InSessionEventListener
    public void onInSessionEvent(InSessionEvent inSessionEvent) {
        // Every in-session event becomes an OpenNewsDetail that carries that event.
        this.eventChannel.send(new Event.OpenNewsDetail(inSessionEvent));
    }

    @Override // listener.CheckInGPSPointSelectionListener
    public void onPointSelected(CheckInGPSPoint checkInGPSPoint, InSessionEvent inSessionEvent) {
        // A null event cannot build OpenMap, so the method throws IllegalArgumentException with
        // the message "Required value was null." instead of emitting anything.
        if (inSessionEvent != null) {
            this.eventChannel.send(new Event.OpenMap(checkInGPSPoint, inSessionEvent));
            return;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }

    @Override // coroutine.CoroutineLauncher
    public Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Forwards unchanged; the caller chooses the scope, context and start mode.
        return this.coroutineLauncher.launch(scope, context, start, block);
    }

    @Override // coroutine.CoroutineLauncher
    public <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        // Used by the constructor to build inSessionState.
        return this.coroutineLauncher.asLiveData(flow, coroutineScope);
    }

    @Override // coroutine.CoroutineLauncher
    public Job launchWithLoading(CoroutineScope scope, MutableLiveData<Boolean> isLoading, long delayMillis, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Passes the loading LiveData and delay to the launcher unchanged; how they are applied is
        // decided there.
        return this.coroutineLauncher.launchWithLoading(scope, isLoading, delayMillis, context, start, block);
    }
}
