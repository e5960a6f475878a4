/*
 * Holds the state of the child account list: the passed Children, the loaded account list, the
 * selected child, two loading flags, a per-child status map and an event channel that the fragment
 * observes. The class is also a CoroutineScope whose context comes from the injected provider, so
 * coroutines the fragment launches on it run there and cancelJobs cancels them. Interface
 * callbacks become events: onRestoreState emits NavigateToChildDetail and onBackPressed emits
 * NavigateBack, and ChildAccountListObserver turns both into navigation.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import checkin.CheckInRepository;
import kotlinx.coroutines.JobKt;
import app.core.shared.base.ui.dialog.callback.OpinionActionListener;
import app.core.shared.base.model.checkin.status.ChildStatus;
import coroutine.CoroutineContextProvider;
import event.EventChannel;
import event.ViewEvent;
import app.core.shared.base.util.event.OpinionListener;

import jp.co.jaldavan.entry.ui.checkin.data.ChildAccountData;
import jp.co.jaldavan.entry.ui.checkin.data.Children;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import helpers.view.binding.ViewBindingHelper;

/**
 * 子アカウント一覧のViewModel。
 *
 */
public final class ChildAccountListViewModel extends ViewModel
        implements OpinionActionListener, OpinionListener, CoroutineScope {

    /**
     * Supplies the context that getCoroutineContext returns on each call.
     */
    public final CoroutineContextProvider mainScope;
    public final CheckInRepository repository;

    /**
     * Created through ViewBindingHelper.createEvents; the fragment observes it again each time its
     * view is created.
     */
    public final EventChannel<ChildAccountListEvent> events;

    /**
     * Both flags have no value (null) until something sets them.
     */
    public final MutableLiveData<Boolean> isLoading;

    public final MutableLiveData<Boolean> isUpdating;

    /**
     * Starts as an empty list, not null, so the first observer delivery is always a list.
     */
    public final MutableLiveData<List<ChildAccountData>> childAccounts;

    public final MutableLiveData<Children> children;

    /**
     * Read by ChildAccountListObserver when NavigateToChildDetail arrives, so it must be set
     * before that event is emitted.
     */
    public final MutableLiveData<ChildAccountData> selectedChild;

    /**
     * A LinkedHashMap keeps insertion order. Lookups depend on how ChildAccountData defines equals
     * and hashCode.
     */
    public final Map<ChildAccountData, LiveData<ChildStatus>> childStatusMap;

    public ChildAccountListViewModel(CoroutineContextProvider mainCoroutineScope,
                                     CheckInRepository checkInRepository) {
        super();
        Intrinsics.checkNotNullParameter(mainCoroutineScope, "mainCoroutineScope");
        Intrinsics.checkNotNullParameter(checkInRepository, "checkInRepository");
        this.mainScope = mainCoroutineScope;
        this.repository = checkInRepository;
        this.events = ViewBindingHelper.createEvents(this);
        this.isLoading = new MutableLiveData<>();
        this.isUpdating = new MutableLiveData<>();
        this.childAccounts = new MutableLiveData<>(EmptyList.INSTANCE);
        this.children = new MutableLiveData<>();
        this.selectedChild = new MutableLiveData<>();
        this.childStatusMap = new LinkedHashMap<>();
    }

    @Override
    public void onRestoreState(Parcelable parcelable) {
        // The parcelable is ignored, so every call sends the user to the detail screen for
        // whatever selectedChild currently holds.
        events.setValue(ChildAccountListEvent.NavigateToChildDetail.INSTANCE);
    }

    @Override
    public void onBackPressed() {
        // Navigation is sent as an event instead of being done here, so the fragment's observer
        // performs it with its NavController.
        events.setValue(ChildAccountListEvent.NavigateBack.INSTANCE);
    }

    @Override
    public void onReset() {
    }

    /**
     * 子アカウント一覧のイベント。
     */
    public static abstract class ChildAccountListEvent implements ViewEvent {

        /**
         * Both constructors behave the same; the marker form is the one the singleton subclasses
         * call with null.
         */
        public ChildAccountListEvent(DefaultConstructorMarker marker) {
        }

        public ChildAccountListEvent() {
        }

        /**
         * 確認ダイアログを開く。
         *
         */
        public static final class OpenConfirmDialog extends ChildAccountListEvent {

            public final ChildAccountData child;

            public OpenConfirmDialog(ChildAccountData child) {
                Intrinsics.checkNotNullParameter(child, "child");
                this.child = child;
            }

            /**
             * Equality depends only on child, so two events for the same child compare equal.
             */
            @Override
            public boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof OpenConfirmDialog) {
                        OpenConfirmDialog other = (OpenConfirmDialog) o;
                        if (Intrinsics.areEqual(this.child, other.child)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public int hashCode() {
                ChildAccountData child = this.child;
                // Hashes child alone, which keeps the hash consistent with equals.
                return child != null ? child.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "OpenConfirmDialog(child=" + this.child + ")";
            }
        }

        /**
         * 子アカウント詳細画面へ遷移する。
         *
         */
        public static final class NavigateToChildDetail extends ChildAccountListEvent {

            /**
             * The event carries no data, so onRestoreState reuses this one shared instance.
             */
            public static final NavigateToChildDetail INSTANCE = new NavigateToChildDetail();

            public NavigateToChildDetail() {
                super(null);
            }
        }

        /**
         * 一つ前の画面へ戻る。
         *
         */
        public static final class NavigateBack extends ChildAccountListEvent {

            public static final NavigateBack INSTANCE = new NavigateBack();

            public NavigateBack() {
                super(null);
            }
        }
    }

    @Override
    public void cancelJobs() {
        // A null cause means the cancellation uses a default CancellationException.
        JobKt.cancel(this.getCoroutineContext(), (java.util.concurrent.CancellationException) null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return mainScope.getCoroutineContext();
    }
}
