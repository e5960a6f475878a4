/*
 * Span size callback for the sort view, footer, empty and error models in the history grid, chosen
 * by a type code held in each shared constant.
 */
package jp.co.jaldavan.entry.ui.main.mypage.gamehistory;

import com.airbnb.epoxy.EpoxyModel;

/**
 * EmptyやError時のView用SpanLookup.
 */
public final class SectionSpanLookup implements EpoxyModel.SpanSizeOverrideCallback {
    public static final SectionSpanLookup EMPTY = new SectionSpanLookup(0);
    public static final SectionSpanLookup ERROR = new SectionSpanLookup(2);
    public static final SectionSpanLookup FOOTER = new SectionSpanLookup(4);
    public static final SectionSpanLookup FOOTER_EMPTY = new SectionSpanLookup(1);
    public static final SectionSpanLookup SORT_VIEW = new SectionSpanLookup(3);
    public final int spanType;

    public SectionSpanLookup(int spanType) {
        this.spanType = spanType;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Each of types 0 to 4 returns totalSpanCount, so these models span the full row; for
        // example, 3 columns in gives 3 back. Any other code throws NullPointerException.
        int type = this.spanType;
        if (type != 0 && type != 1 && type != 2 && type != 3) {
            if (type != 4) {
                throw null;
            }
            return totalSpanCount;
        }
        return totalSpanCount;
    }
}
