/*
 * Backs a point-goods shelf screen: the constructor reads the required "pointGoodsShelf" argument
 * from the SavedStateHandle and maps it into a PointGoodsShelfItem. From that item it derives the
 * initial shelf flow, a false loading flag and the all-sold-out flag. The shelf state that
 * observers see comes from the host's state flow instead, turned into LiveData through the
 * launcher delegate. Close requests leave as one-shot UiEvents on an EventChannel, while scroll
 * calls go straight to the shared PointShelfHost. Every coroutine-launching method is null-checked
 * and forwarded to the injected delegate.
 */
package jp.co.jaldavan.entry.ui.main.point.shelf;

import analytics.AnalyticsWrapper;

import android.os.Parcelable;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;


import event.EventChannel;
import events.EventSource;
import event.ViewEvent;

import kotlinx.coroutines.flow.StateFlowKt;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import jp.co.jaldavan.entry.ui.main.mypage.point.model.PointGoodsShelf;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;

import pointgoods.PointGoodsShelfItem;
import pointgoods.ShelfGoods;

import pointshelf.PointShelfContract;
import pointshelf.PointShelfHost;

import androidx.lifecycle.ViewModelKt;


public final class PointDetailShelfViewModel extends ViewModel implements PointShelfContract, EventSource, CoroutineLauncher {

    public final PointShelfHost pointShelfHost;
    public final AnalyticsWrapper analytics;
    public final CoroutineLauncher delegate;

    public final PointGoodsShelfItem shelfState;
    public final EventChannel<UiEvent> events;
    public final LiveData<PointShelfContract.ShelfState> shelfLiveData;
    public final MutableStateFlow shelfFlow;
    public final MutableStateFlow loadingFlow;
    // True when every goods item on the shelf reports sold out (or the shelf is empty)
    public final boolean allSoldOut;

    /**
     * Events sent once to the view through the events channel: Dismiss carries no data, and
     * OpenWeb carries the target url.
     */
    public static abstract class UiEvent implements ViewEvent {

        public static final class Dismiss extends UiEvent {

            /**
             * Dismiss has no equals override, so it compares by identity, and requestClose always
             * sends this one instance.
             */
            public static final Dismiss INSTANCE = new Dismiss();
        }

        public static final class OpenWeb extends UiEvent {

            public final String url;

            public OpenWeb(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
            }

            /**
             * Equality uses the url alone and matches hashCode, so two OpenWeb events for the same
             * url compare equal.
             */
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenWeb)) {
                    return false;
                }
                OpenWeb openWeb = (OpenWeb) obj;
                return Intrinsics.areEqual(this.url, openWeb.url);
            }

            public final int hashCode() {
                return this.url.hashCode();
            }

            public final String toString() {
                return "OpenWeb(url=" + this.url + ')';
            }
        }
    }

    public PointDetailShelfViewModel(PointShelfHost pointShelfHost, AnalyticsWrapper analyticsWrapper, ScopeLauncherImpl delegate, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.pointShelfHost = pointShelfHost;
        this.analytics = analyticsWrapper;
        // This must be assigned before the asLiveData call further down, because that call
        // forwards to this.delegate.
        this.delegate = delegate;
        this.events = new EventChannel<>(ViewModelKt.getViewModelScope(this));
        // contains() tells a missing key apart from a key stored with null. The null case is
        // reported separately after get().
        if (!savedStateHandle.contains("pointGoodsShelf")) {
            throw new IllegalArgumentException("Required argument \"pointGoodsShelf\" is missing and does not have an android:defaultValue");
        }
        // This depends only on the class, not on the stored value. If PointGoodsShelf implements
        // neither interface, it throws UnsupportedOperationException on every construction.
        if (!Parcelable.class.isAssignableFrom(PointGoodsShelf.class)
                && !Serializable.class.isAssignableFrom(PointGoodsShelf.class)) {
            throw new UnsupportedOperationException(PointGoodsShelf.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        PointGoodsShelf pointGoodsShelf = (PointGoodsShelf) savedStateHandle.get("pointGoodsShelf");
        if (pointGoodsShelf == null) {
            throw new IllegalArgumentException("Argument \"pointGoodsShelf\" is marked as non-null but was passed a null value");
        }
        // The mapped item is kept in shelfState and also seeds shelfFlow, so both start from the
        // same object.
        PointGoodsShelfItem shelfItem = PointGoodsShelfItem.PointGoodsShelfMapper.map(pointGoodsShelf);
        this.shelfState = shelfItem;
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // Observers get the host's shared state rather than the mapped argument, with
        // viewModelScope passed as the scope.
        this.shelfLiveData = asLiveData(pointShelfHost.state, scope);
        this.shelfFlow = StateFlowKt.MutableStateFlow(shelfItem);
        this.loadingFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        Iterable items = (Iterable) shelfItem.items;
        boolean soldOut = true;
        // An empty Collection skips the loop and leaves soldOut true, while any other Iterable is
        // walked. Example: items [sold out, in stock] sets soldOut to false at the second item and
        // stops.
        if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
            Iterator it = items.iterator();
            while (it.hasNext()) {
                if (!((ShelfGoods) it.next()).stock.isSoldOut()) {
                    soldOut = false;
                    break;
                }
            }
        }
        this.allSoldOut = soldOut;
    }

    @Override
    public final void requestClose() {
        // Closing is left to whatever consumes the events channel.
        this.events.send(UiEvent.Dismiss.INSTANCE);
    }

    @Override
    public final void resetScroll() {
        // This writes the host's offset field directly instead of going through scrollToPosition.
        this.pointShelfHost.scrollOffset = 0.0f;
    }

    @Override
    public final void scrollTo(int position) {
        // The position is forwarded unchanged, with no range check here.
        this.pointShelfHost.scrollToPosition(position);
    }

    @Override
    public final void onShelfShown() {
    }

    /**
     * Each launcher method null-checks its arguments, reporting the first as "<this>", then passes
     * them unchanged to delegate and returns its result.
     */
    @Override // launcher.CoroutineLauncher
    public final Job launchInLifecycle(LifecycleOwner lifecycleOwner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        Intrinsics.checkNotNullParameter(function2, "block");
        return this.delegate.launchInLifecycle(lifecycleOwner, function2);
    }

    @Override // launcher.CoroutineLauncher
    public final Job launch(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>"); Intrinsics.checkNotNullParameter(coroutineContext, "context"); Intrinsics.checkNotNullParameter(coroutineStart, "start"); Intrinsics.checkNotNullParameter(function2, "block");
        return this.delegate.launch(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    @Override // launcher.CoroutineLauncher
    public final <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        return this.delegate.asLiveData(flow, coroutineScope);
    }

    /**
     * delayMillis is passed on as is, with no range check.
     */
    @Override // launcher.CoroutineLauncher
    public final Job launchWithLoading(CoroutineScope coroutineScope, MutableLiveData<Boolean> mutableLiveData, long delayMillis, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>"); Intrinsics.checkNotNullParameter(mutableLiveData, "isLoading"); Intrinsics.checkNotNullParameter(coroutineContext, "context"); Intrinsics.checkNotNullParameter(coroutineStart, "start"); Intrinsics.checkNotNullParameter(function2, "block");
        return this.delegate.launchWithLoading(coroutineScope, mutableLiveData, delayMillis, coroutineContext, coroutineStart, function2);
    }
}
