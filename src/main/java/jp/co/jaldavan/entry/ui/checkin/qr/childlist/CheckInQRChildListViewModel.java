/*
 * Holds the state for a child-account picker. It keeps loading and empty flags, the list of child
 * accounts, Children, the selected child and an insertion-ordered child map. childAccounts starts
 * as an empty list, and the other LiveData fields start with no value. User actions become UiEvent
 * values on an event channel: a back click sends BackPressed and a retry click sends
 * ConfirmPressed. onResume does nothing. Coroutines run in the scopeProvider context and are
 * cancelled in onCleared.
 */
package jp.co.jaldavan.entry.ui.checkin.qr.childlist;

import action.ChildListActions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import coroutine.CoroutineContextProvider;

import event.EventChannel;
import event.EventSender;
import event.ViewEvent;

import java.util.LinkedHashMap;
import java.util.List;

import jp.co.jaldavan.entry.ui.checkin.qr.data.ChildAccountData;
import jp.co.jaldavan.entry.ui.checkin.qr.data.Children;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import nas.NasRepository;

import util.CoroutineUtils;
import util.StateFlowsKt;

public final class CheckInQRChildListViewModel extends ViewModel implements ChildListActions, EventSender, CoroutineScope {

    public final CoroutineContextProvider scopeProvider;
    /**
     * The channel is created with this ViewModel as the sender.
     */
    public final EventChannel<UiEvent> events = StateFlowsKt.createEventChannel(this);

    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isEmpty;
    public final MutableLiveData<List<ChildAccountData>> childAccounts;
    /**
     * LinkedHashMap keeps the order in which entries were inserted, so iteration follows insertion
     * order.
     */
    public final LinkedHashMap childMap;
    public final MutableLiveData<Children> children;
    public final NasRepository nasRepository;

    public final MutableLiveData<ChildAccountData> selectedChild;

    public CheckInQRChildListViewModel(CoroutineContextProvider scope, NasRepository nasRepository) {
        super();
        this.nasRepository = nasRepository;
        this.scopeProvider = scope;

        MutableLiveData<Boolean> _loc4_ = new MutableLiveData<>();
        this.isLoading = _loc4_;
        MutableLiveData<Boolean> _loc5_ = new MutableLiveData<>();
        this.isEmpty = _loc5_;
        // Seeding an empty list means observers receive a non-null list straight away.
        MutableLiveData<List<ChildAccountData>> _loc6_ = new MutableLiveData<>(CollectionsKt.<ChildAccountData>emptyList());
        this.childAccounts = _loc6_;

        MutableLiveData<Children> _loc8_ = new MutableLiveData<>();
        this.children = _loc8_;
        MutableLiveData<ChildAccountData> _loc9_ = new MutableLiveData<>();
        this.selectedChild = _loc9_;
        this.childMap = new LinkedHashMap<>();
    }

    public abstract static class UiEvent implements ViewEvent {

        public static final class BackPressed extends UiEvent {
            public static final UiEvent.BackPressed INSTANCE = new UiEvent.BackPressed();
        }

        public static final class ConfirmPressed extends UiEvent {
            public static final UiEvent.ConfirmPressed INSTANCE = new UiEvent.ConfirmPressed();
        }

        /**
         * Carries the child the confirmation dialog is about; two events are equal when their
         * children are equal.
         */
        public static final class OpenConfirmDialog extends UiEvent {
            public final ChildAccountData child;

            public OpenConfirmDialog(ChildAccountData child) {
                this.child = child;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenConfirmDialog)) {
                    return false;
                }
                OpenConfirmDialog dialog = (OpenConfirmDialog) other;
                // Intrinsics.areEqual treats two null children as equal and never calls equals on
                // null.
                if (!Intrinsics.areEqual(this.child, dialog.child)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Unlike equals, this calls child.hashCode() directly, so a null child makes
                // hashing throw a NullPointerException.
                return this.child.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenConfirmDialog(child=" + this.child + ")";
            }
        }
    }

    @Override
    public final void onBackClick() {
        UiEvent event = UiEvent.BackPressed.INSTANCE;
        events.send(event);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scopeProvider.getCoroutineContext();
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onCleared() {
        // Cancels every coroutine launched in this ViewModel's scope when it is cleared.
        CoroutineUtils.cancel(getCoroutineContext());
    }

    @Override
    public final void onRetryClick() {
        // A retry click is sent as ConfirmPressed, because the event set has no separate retry
        // type.
        UiEvent.ConfirmPressed event = UiEvent.ConfirmPressed.INSTANCE;
        events.send(event);
    }
}
