/*
 * Outer RecyclerView for store shelves. When its state is saved, it also captures the layout state
 * of the nested RecyclerViews inside shelf rows. It walks the adapter's items twice, first taking
 * ShelfPickupViewHolder entries and then ShelfInfoViewHolder entries. For each one whose nested
 * RecyclerView is still reachable, it stores the layout manager state in the shared
 * ChildRecyclerViewStateHolder, keyed by that holder's shelf data. Nothing nested is captured
 * unless a state holder has been assigned and the adapter is a StoreListAdapter; the view's own
 * state is saved in every case. Restoring only delegates to the superclass.
 */
package jp.co.jaldavan.entry.ui.main.store;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import app.shared.core.base.ui.main.store.ChildRecyclerViewStateHolder;
import adapter.StoreListAdapter;
import app.shared.core.base.ui.main.store.shelf.holder.ShelfInfoViewHolder;
import app.shared.core.base.ui.main.store.shelf.holder.ShelfPickupViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupShelf;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfInfo;

import kotlin.jvm.internal.Intrinsics;

public final class StoreShelfListRecyclerView extends RecyclerView {
    /**
     * A null value makes onSaveInstanceState skip capturing the nested states.
     */
    public ChildRecyclerViewStateHolder childRecyclerViewStateHolder;

    public StoreShelfListRecyclerView(Context context, AttributeSet attributeSet) {
        // A defStyleAttr of 0 means only the XML attributes and theme defaults apply.
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final ChildRecyclerViewStateHolder childRecyclerViewStateHolder = this.childRecyclerViewStateHolder;

        if (childRecyclerViewStateHolder != null) {
            RecyclerView.Adapter adapter = getAdapter();
            // Any other adapter type, or no adapter, leaves nothing to capture.
            StoreListAdapter shelfAdapter = (StoreListAdapter) (!(adapter instanceof StoreListAdapter) ? null : adapter);
            if (shelfAdapter != null) {
                Intrinsics.checkNotNullParameter(childRecyclerViewStateHolder, "childRecyclerViewStateHolder");
                // Items of any type other than ShelfPickupViewHolder are skipped in this pass.
                Iterable items = shelfAdapter.getItems();
                ArrayList pickupHolders = new ArrayList<>();
                for (Object item : items) {
                    if (item instanceof ShelfPickupViewHolder) {
                        pickupHolders.add(item);
                    }
                }
                for (ShelfPickupViewHolder pickupHolder : (ArrayList<ShelfPickupViewHolder>) pickupHolders) {
                    Objects.requireNonNull(pickupHolder);
                    Intrinsics.checkNotNullParameter(childRecyclerViewStateHolder, "childRecyclerViewStateHolder");
                    // A null or cleared reference means no nested view is reachable, and that
                    // holder is skipped.
                    WeakReference<RecyclerView> recyclerViewRef = pickupHolder.recyclerViewRef;
                    if (recyclerViewRef != null) {
                        RecyclerView view = recyclerViewRef.get();
                        if (view != null) {
                            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                            if (layoutManager != null) {
                                // If the layout manager returns a null state, nothing is stored
                                // for this holder.
                                Parcelable parcelable = layoutManager.onSaveInstanceState();
                                if (parcelable != null) {
                                    List<StorePickupShelf> pickupShelves = pickupHolder.pickupShelves;
                                    Intrinsics.checkNotNullExpressionValue(parcelable, "it");
                                    Intrinsics.checkNotNullParameter(pickupShelves, "storeData");
                                    Intrinsics.checkNotNullParameter(parcelable, "parcelable");
                                    // Stored with the holder's pickupShelves list as the key.
                                    childRecyclerViewStateHolder.pickupShelfStates.put(pickupShelves, parcelable);
                                }
                            }
                        }
                    }
                }
                // A second pass over the same items, this time collecting only ShelfInfoViewHolder
                // entries.
                Iterable items2 = shelfAdapter.getItems();
                ArrayList infoHolders = new ArrayList<>();
                for (Object item : items2) {
                    if (item instanceof ShelfInfoViewHolder) {
                        infoHolders.add(item);
                    }
                }
                for (ShelfInfoViewHolder infoHolder : (ArrayList<ShelfInfoViewHolder>) infoHolders) {
                    Objects.requireNonNull(infoHolder);
                    Intrinsics.checkNotNullParameter(childRecyclerViewStateHolder, "childRecyclerViewStateHolder");
                    // Same handling as in the pickup pass: a missing or cleared reference skips
                    // the holder.
                    WeakReference<RecyclerView> recyclerViewRef = infoHolder.recyclerViewRef;
                    if (recyclerViewRef != null) {
                        RecyclerView view = recyclerViewRef.get();
                        if (view != null) {
                            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                            if (layoutManager != null) {
                                Parcelable parcelable = layoutManager.onSaveInstanceState();
                                if (parcelable != null) {
                                    StoreShelfInfo shelfInfo = infoHolder.shelfInfo;
                                    Intrinsics.checkNotNullExpressionValue(parcelable, "it");
                                    Intrinsics.checkNotNullParameter(shelfInfo, "storeData");
                                    Intrinsics.checkNotNullParameter(parcelable, "parcelable");
                                    // Stored in the separate shelfInfoStates collection, with the
                                    // holder's shelfInfo as the key.
                                    childRecyclerViewStateHolder.shelfInfoStates.put(shelfInfo, parcelable);
                                }
                            }
                        }
                    }
                }
            }
        }

        // The view's own state is returned whether or not nested states were captured.
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only the superclass state is restored; the captured nested states are not reapplied
        // here.
        super.onRestoreInstanceState(state);
    }

    public final ChildRecyclerViewStateHolder getChildRecyclerViewStateHolder() {
        return this.childRecyclerViewStateHolder;
    }

    /**
     * Must be set before a save for nested states to be recorded; passing null turns capture off.
     */
    public final void setChildRecyclerViewStateHolder(ChildRecyclerViewStateHolder childRecyclerViewStateHolder) {
        this.childRecyclerViewStateHolder = childRecyclerViewStateHolder;
    }
}
