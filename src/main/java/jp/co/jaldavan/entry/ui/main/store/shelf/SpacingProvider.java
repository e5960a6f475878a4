/*
 * Span-size callbacks for the full-width rows of the shelf detail grid. Four shared instances,
 * with variant codes 0 to 3, are attached to the spacer and banner models so that each of those
 * rows fills every span of its row.
 */
package jp.co.jaldavan.entry.ui.main.store.shelf;

import com.airbnb.epoxy.EpoxyModel;

public final class SpacingProvider implements EpoxyModel.SpanSizeOverrideCallback {
    public static final SpacingProvider TOP_SPACE = new SpacingProvider(0);
    public static final SpacingProvider MIDDLE_SPACE = new SpacingProvider(1);
    public static final SpacingProvider BANNER = new SpacingProvider(2);
    public static final SpacingProvider BOTTOM_SPACE = new SpacingProvider(3);
    /**
     * Chooses the branch in getSpanSize; only the codes 0 to 3 are handled.
     */
    public final int variant;

    public SpacingProvider(int variant) {
        this.variant = variant;
    }

    // Every known variant spans the whole row.
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        switch (this.variant) {
            case 0:
                return totalSpanCount;
            case 1:
                return totalSpanCount;
            case 2:
                return totalSpanCount;
            case 3:
                return totalSpanCount;
            default:
                // A variant outside 0 to 3 throws a NullPointerException here, so new instances
                // must use one of the four codes.
                throw null;
        }
    }
}
