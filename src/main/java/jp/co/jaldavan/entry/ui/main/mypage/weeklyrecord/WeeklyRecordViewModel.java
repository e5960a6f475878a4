/*
 * Backs a weekly record screen by holding a play record cache, a record repository and an
 * analytics wrapper, and by giving the view one event channel and one loading state. Each
 * coroutine-launching method of CoroutineLauncher passes its arguments unchanged to the injected
 * delegate, so launch, context and loading behaviour come from that object and not from this
 * class. A retry request from the view becomes a Refresh event on the channel, and that is the
 * only event this class sends itself.
 */
package jp.co.jaldavan.entry.ui.main.mypage.weeklyrecord;

import analytics.AnalyticsWrapper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import coroutine.CoroutineLauncher;
import coroutine.ScopeLauncherImpl;

import event.EventChannel;
import event.RetryListener;
import event.ViewEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import playrecord.PlayRecordCaches;
import playrecord.PlayRecordCachesImpl;

import records.RecordRepository;
import records.RecordRepositoryImpl;

import recorddetail.RecordDetail;

import state.LoadingState;

import up.e_2;

import viewmodel.ViewModelScopeKt;

public final class WeeklyRecordViewModel extends ViewModel implements RetryListener, CoroutineLauncher {

    public final PlayRecordCaches playRecordCaches;

    public final RecordRepository recordRepository;

    public final AnalyticsWrapper analytics;

    /**
     * Receives every CoroutineLauncher call this class implements; the class adds no logic of its
     * own around these calls.
     */
    public final CoroutineLauncher delegate;

    /**
     * Bound to the scope that ViewModelScopeKt returns for this ViewModel, not to the delegate, so
     * sending events does not go through the launcher methods.
     */
    public final EventChannel<UiEvent> events;

    /**
     * Created without an initial value, so observers receive nothing until a LoadingState is set.
     */
    public final MutableLiveData<LoadingState> loadingState;

    /**
     * Events the view reacts to; Refresh is a singleton with no data, while the two detail events
     * carry the record source type to open.
     */
    public static abstract class UiEvent implements ViewEvent {

        public static final class Refresh extends UiEvent {

            /**
             * Single shared instance, so senders and receivers can compare Refresh by identity.
             */
            public static final Refresh INSTANCE;

            static {
                INSTANCE = new Refresh();
            }
        }

        public static final class OpenPlayRecordDetail extends UiEvent {

            public final RecordDetail.SourceType sourceType;

            public OpenPlayRecordDetail(RecordDetail.SourceType sourceType) {
                this.sourceType = sourceType;
            }

            /**
             * Two events are equal when their source types are equal under a null-safe comparison,
             * so two separately built events for the same source compare equal.
             */
            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OpenPlayRecordDetail)) {
                    return false;
                }
                OpenPlayRecordDetail openPlayRecordDetail = (OpenPlayRecordDetail) object;
                if (!Intrinsics.areEqual(this.sourceType, openPlayRecordDetail.sourceType)) {
                    return false;
                }
                return true;
            }

            /**
             * Uses only sourceType, matching equals, so equal events hash alike.
             */
            @Override
            public int hashCode() {
                return this.sourceType.hashCode();
            }

            @Override
            public String toString() {
                return "OpenPlayRecordDetail(sourceType=" + this.sourceType + ")";
            }
        }

        /**
         * Same value semantics as OpenPlayRecordDetail but a distinct type; an
         * OpenPlayRecordDetail and an OpenCheckInRecordDetail with the same source type are never
         * equal, because each equals checks its own class.
         */
        public static final class OpenCheckInRecordDetail extends UiEvent {

            public final RecordDetail.SourceType sourceType;

            public OpenCheckInRecordDetail(RecordDetail.SourceType sourceType) {
                this.sourceType = sourceType;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof OpenCheckInRecordDetail)) {
                    return false;
                }
                OpenCheckInRecordDetail openCheckInRecordDetail = (OpenCheckInRecordDetail) object;
                if (!Intrinsics.areEqual(this.sourceType, openCheckInRecordDetail.sourceType)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                return this.sourceType.hashCode();
            }

            @Override
            public String toString() {
                return "OpenCheckInRecordDetail(sourceType=" + this.sourceType + ")";
            }
        }
    }

    /**
     * Takes concrete implementation classes but stores them in interface-typed fields, so the rest
     * of the class depends only on the interfaces.
     */
    public WeeklyRecordViewModel(PlayRecordCachesImpl playRecordCaches, RecordRepositoryImpl recordRepository, AnalyticsWrapper analyticsWrapper, ScopeLauncherImpl delegate) {
        super();
        this.playRecordCaches = playRecordCaches;
        this.recordRepository = recordRepository;
        this.analytics = analyticsWrapper;
        this.delegate = delegate;
        this.events = new EventChannel<>(ViewModelScopeKt.getViewModelScope(this));
        this.loadingState = new MutableLiveData<>();
    }

    /**
     * This and the three methods below forward their arguments unchanged to delegate and return
     * its result, so launching behaviour changes only by supplying a different ScopeLauncherImpl.
     */
    @Override
    public Job launchIn(x_2 receiver, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.delegate.launchIn(receiver, block);
    }

    @Override
    public Job launchWithContext(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.delegate.launchWithContext(scope, context, start, block);
    }

    @Override
    public <T> LiveData<T> toLiveData(e_2<? extends T> flow, CoroutineScope coroutineScope) {
        return this.delegate.toLiveData(flow, coroutineScope);
    }

    @Override
    public Job launchWithLoading(CoroutineScope scope, MutableLiveData<Boolean> isLoading, long delay, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        return this.delegate.launchWithLoading(scope, isLoading, delay, context, start, block);
    }

    /**
     * Left empty, so a reload request from the view produces no event here; only onRetry emits
     * Refresh.
     */
    @Override
    public void onReload() {
    }

    /**
     * Sends the shared Refresh instance, so repeated retries enqueue equal events.
     */
    @Override
    public void onRetry() {
        this.events.send(UiEvent.Refresh.INSTANCE);
    }
}
