/*
 * Dispatches observed values for the GPS history screen by id: the target is the adapter for id 0
 * and the fragment for ids 1 and 2. List states rebuild the adapter's items from scratch and
 * submit a copy, while the other two sources trigger navigation. Null values are ignored in every
 * case.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.history;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import jp.co.jaldavan.entry.R;

import java.util.Objects;

import jp.co.jaldavan.entry.ui.checkin.gps.history.list.CheckInGPSHistoryAdapter;
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.item.CheckInGPSHistoryEmptyItem;
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.item.CheckInGPSHistoryEntryItem;
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.item.CheckInGPSHistoryErrorItem;
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.item.CheckInGPSHistoryViewType;
import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSHistoryEntry;
import jp.co.jaldavan.entry.ui.common.list.item.SpacerItem;
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import androidx.lifecycle.Observer;

public final class CheckInGPSHistoryObserver<T> implements Observer<T> {
    // 0: list state, 1: history view model event, 2: main activity event
    public final int id;
    public final Object target;

    public CheckInGPSHistoryObserver(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onChanged(T value) {
        switch (this.id) {
            case 0:
                if (value != null) {
                    // Values reaching id 0 must be CheckInGPSHistoryListState, or the cast throws
                    // ClassCastException.
                    CheckInGPSHistoryListState state = (CheckInGPSHistoryListState) value;
                    CheckInGPSHistoryAdapter adapter = (CheckInGPSHistoryAdapter) this.target;
                    Objects.requireNonNull(adapter);
                    Intrinsics.checkNotNullParameter(state, "state");
                    // adapter.items is reused between updates, so it is cleared first; without
                    // this each state would append to the previous rows.
                    adapter.items.clear();
                    if (state instanceof CheckInGPSHistoryListState.Loaded) {
                        // One entry item per history entry, then a bottom spacer: 3 entries give 4
                        // rows, and a Loaded state with no entries gives only the spacer.
                        for (CheckInGPSHistoryEntry entry : ((CheckInGPSHistoryListState.Loaded) state).items) {
                            adapter.items.add(new CheckInGPSHistoryEntryItem(adapter.entryListener, entry));
                        }
                        adapter.items.add(new SpacerItem(R.dimen.common_bottom_margin, CheckInGPSHistoryViewType.BOTTOM_SPACER, "bottom_spacer"));
                        // toList submits a copy, so the next clear of adapter.items leaves the
                        // list already handed to the adapter untouched.
                        adapter.submitList(CollectionsKt.toList(adapter.items));
                    } else if (Intrinsics.areEqual(state, CheckInGPSHistoryListState.Empty.INSTANCE)) {
                        adapter.items.add(new CheckInGPSHistoryEmptyItem("check_in_gps_history_empty"));
                        adapter.submitList(CollectionsKt.toList(adapter.items));
                    } else if (Intrinsics.areEqual(state, CheckInGPSHistoryListState.Error.INSTANCE)) {
                        adapter.items.add(new CheckInGPSHistoryErrorItem("check_in_gps_history_error", adapter.errorListener));
                        adapter.submitList(CollectionsKt.toList(adapter.items));
                    } else {
                        adapter.submitList(CollectionsKt.toList(adapter.items));
                    }
                }
                return;
            case 1:
                if (value != null) {
                    // Values here are cast to CheckInGPSHistoryViewModel.UiState; only Idle leads
                    // to popBackStack and any other value is ignored.
                    CheckInGPSHistoryViewModel.UiState event = (CheckInGPSHistoryViewModel.UiState) value;
                    CheckInGPSHistoryFragment checkInGPSHistoryFragment = (CheckInGPSHistoryFragment) this.target;
                    KProperty[] delegatedProperties = CheckInGPSHistoryFragment.delegatedProperties;
                    Objects.requireNonNull(checkInGPSHistoryFragment);
                    if (Intrinsics.areEqual(event, CheckInGPSHistoryViewModel.UiState.Idle.INSTANCE)) {
                        Intrinsics.checkNotNullParameter(checkInGPSHistoryFragment, "$this$findNavController");
                        NavController findNavController = NavHostFragment.findNavController(checkInGPSHistoryFragment);
                        Intrinsics.checkNotNullExpressionValue(findNavController, "NavHostFragment.findNavController(this)");
                        findNavController.popBackStack();
                    }
                }
                return;
            case 2:
                if (value != null && ((MainActivityViewModel.Event) value) instanceof MainActivityViewModel.Event.BackToMyPage) {
                    // With inclusive false, every destination above myPageFragment is popped and
                    // myPageFragment stays on top.
                    NavHostFragment.findNavController((CheckInGPSHistoryFragment) this.target).popBackStack(R.id.myPageFragment, false);
                }
                return;
            default:
                // Any id other than 0, 1 or 2 throws a NullPointerException from throw null.
                throw null;
        }
    }
}
