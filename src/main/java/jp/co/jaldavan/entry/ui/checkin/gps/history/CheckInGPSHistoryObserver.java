package jp.co.jaldavan.entry.ui.checkin.gps.history;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import b0.n.e;
import b0.s.c.j;
import b0.w.g;

import com.nintendo.znej.R;

import java.util.Objects;

import jp.co.jaldavan.entry.ui.checkin.gps.history.list.CheckInGPSHistoryAdapter;
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.item.CheckInGPSHistoryEmptyItem;
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.item.CheckInGPSHistoryEntryItem;
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.item.CheckInGPSHistoryErrorItem;
import jp.co.jaldavan.entry.ui.checkin.gps.history.list.item.CheckInGPSHistoryViewType;
import jp.co.jaldavan.entry.ui.checkin.gps.model.CheckInGPSHistoryEntry;
import jp.co.jaldavan.entry.ui.common.list.item.SpacerItem;
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import w.m.a;
import w.p.j0;

/**
 * One observer class serves three sources, and id chooses how value and target are read; a wrong
 * pairing fails with a cast error.
 */
public final class CheckInGPSHistoryObserver<T> implements j0<T> {
    // 0: list state, 1: history view model event, 2: main activity event
    public final int id;
    public final Object target;

    public CheckInGPSHistoryObserver(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void d(T value) {
        switch (this.id) {
            case 0:
                if (value != null) {
                    CheckInGPSHistoryListState state = (CheckInGPSHistoryListState) value;
                    CheckInGPSHistoryAdapter adapter = (CheckInGPSHistoryAdapter) this.target;
                    Objects.requireNonNull(adapter);
                    j.e(state, "state");
                    // The list is rebuilt from scratch for every state, so entries from an earlier
                    // state never stay behind.
                    adapter.items.clear();
                    if (state instanceof CheckInGPSHistoryListState.Loaded) {
                        for (CheckInGPSHistoryEntry entry : ((CheckInGPSHistoryListState.Loaded) state).items) {
                            adapter.items.add(new CheckInGPSHistoryEntryItem(adapter.entryListener, entry));
                        }
                        // The bottom spacer is added only after loaded entries, never after the
                        // empty or error item.
                        adapter.items.add(new SpacerItem(R.dimen.common_bottom_margin, CheckInGPSHistoryViewType.BOTTOM_SPACER, "bottom_spacer"));
                        // A copy of the list is submitted, so later changes to adapter.items do
                        // not change what was submitted.
                        adapter.r(e.E(adapter.items));
                    } else if (j.a(state, CheckInGPSHistoryListState.Empty.INSTANCE)) {
                        adapter.items.add(new CheckInGPSHistoryEmptyItem("check_in_gps_history_empty"));
                        adapter.r(e.E(adapter.items));
                    } else if (j.a(state, CheckInGPSHistoryListState.Error.INSTANCE)) {
                        adapter.items.add(new CheckInGPSHistoryErrorItem("check_in_gps_history_error", adapter.errorListener));
                        adapter.r(e.E(adapter.items));
                    } else {
                        // For any other state, such as loading, an empty list is submitted, which
                        // blanks the screen.
                        adapter.r(e.E(adapter.items));
                    }
                }
                return;
            case 1:
                if (value != null) {
                    CheckInGPSHistoryViewModel.Event event = (CheckInGPSHistoryViewModel.Event) value;
                    CheckInGPSHistoryFragment checkInGPSHistoryFragment = (CheckInGPSHistoryFragment) this.target;
                    g[] delegatedProperties = CheckInGPSHistoryFragment.delegatedProperties;
                    Objects.requireNonNull(checkInGPSHistoryFragment);
                    if (j.a(event, CheckInGPSHistoryViewModel.Event.Close.INSTANCE)) {
                        j.f(checkInGPSHistoryFragment, "$this$findNavController");
                        NavController findNavController = NavHostFragment.findNavController(checkInGPSHistoryFragment);
                        j.b(findNavController, "NavHostFragment.findNavController(this)");
                        // Close pops one entry from the back stack.
                        findNavController.g();
                    }
                }
                return;
            case 2:
                if (value != null && ((MainActivityViewModel.Event) value) instanceof MainActivityViewModel.Event.BackToMyPage) {
                    // This pops back to myPageFragment and keeps it, because inclusive is false.
                    a.h((CheckInGPSHistoryFragment) this.target).i(R.id.myPageFragment, false);
                }
                return;
            default:
                // An id outside 0 to 2 throws.
                throw null;
        }
    }
}
