/*
 * Span size callback for the section header models in the history grid. Each instance holds a type
 * code, and the shared constants are the instances the controller attaches.
 */
package jp.co.jaldavan.entry.ui.main.mypage.gamehistory;

import com.airbnb.epoxy.EpoxyModel;

/**
 * HeaderのSpanLookup.
 */
public final class HeaderSpanLookup implements EpoxyModel.SpanSizeOverrideCallback {
    public static final HeaderSpanLookup FULL_SPAN = new HeaderSpanLookup(0);
    public static final HeaderSpanLookup ICON_SPAN = new HeaderSpanLookup(1);
    public static final HeaderSpanLookup TEXT_SPAN = new HeaderSpanLookup(3);
    public static final HeaderSpanLookup TIME_SPAN = new HeaderSpanLookup(2);
    public final int spanType;

    public HeaderSpanLookup(int spanType) {
        this.spanType = spanType;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Types 0 to 3 all return totalSpanCount, so every header fills a whole row. Any other
        // type, which the public constructor allows, throws NullPointerException.
        int type = this.spanType;
        if (type != 0 && type != 1 && type != 2) {
            if (type != 3) {
                throw null;
            }
            return totalSpanCount;
        }
        return totalSpanCount;
    }
}
