/*
 * Lays out a product price as one horizontal line. setProductPrice rebuilds the children for the
 * price kind: a free label, a grouped amount with a currency unit, or a platinum-point icon with
 * the point count. It can also add an out-of-stock label and a discount-rate badge. onMeasure
 * takes the full offered width and a fixed height from the style's dimension. onLayout then places
 * children left to right, centred vertically, and stops at the first child that overruns the right
 * edge, except for the inner price row tagged with layoutId.
 */
package jp.co.jaldavan.entry.ui.common.price;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import jp.co.jaldavan.entry.R;

import enums.EnumOrdinals;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import styles.PriceStyles;

import price.ProductPrice;

public final class PriceLayout extends ViewGroup {
    public final int layoutId;
    public final int priceStyle;

    public PriceLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        // The generated id is given to the inner price row so that onLayout can recognise that row
        // and always place it.
        layoutId = View.generateViewId();

        final int index = 0;

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.PriceLayout);

        int style;
        // Reads attribute 0 of the PriceLayout styleable, defaulting to 0, and maps it through
        // EnumOrdinals.values(2).
        style = attributes.getInt(index, 0);
        this.priceStyle = EnumOrdinals.values(2)[style];

        // The TypedArray must not be read after recycle, so every value is extracted first.
        attributes.recycle();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        int width;
        Iterator iterator;
        iterator = ViewGroupKt
                .getChildren(this).iterator();
        while (iterator.hasNext()) {
            Object child = iterator.next();
            height = ((View) child).getLayoutParams().height;
            width = ((View) child).getLayoutParams().width;
            ((View) child).measure(ViewGroup.getChildMeasureSpec(widthMeasureSpec, 0, width), ViewGroup.getChildMeasureSpec(heightMeasureSpec, 0, height));
        }

        int ordinal = this.priceStyle;
        height = PriceStyles.sizeDimenRes(ordinal);
        // The height comes from the style dimension whatever the parent offers, while the width
        // takes all space given.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), getResources().getDimensionPixelSize(height));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int measuredWidth;
        int measuredHeight;
        int paddingTop;
        int top;

        int right = r - l - getPaddingRight();
        // Example: a height of 60 with padding 4 on top and 6 below gives centerY = (60-4-6)/2 + 4
        // = 29.
        paddingTop = getPaddingTop();
        // children are centered vertically inside the padded area
        int centerY = (b - t - getPaddingTop() - getPaddingBottom()) / 2 + paddingTop;
        // paddingLeft serves as the running x cursor from here on and grows after each placed
        // child.
        int paddingLeft = getPaddingLeft();

        Iterator iterator = ViewGroupKt.getChildren(this).iterator();

        while (iterator.hasNext()) {
            View child = (View) iterator.next();

            measuredWidth = child.getMeasuredWidth();
            measuredHeight = child.getMeasuredHeight();

            ViewGroup.LayoutParams layoutParams2 = child.getLayoutParams();
            MarginLayoutParams marginLayoutParams;
            // Layout params that are not MarginLayoutParams count as zero margins.
            if (layoutParams2 instanceof MarginLayoutParams) {
                marginLayoutParams = (MarginLayoutParams) layoutParams2;
            } else {
                marginLayoutParams = null;
            }

            int left = (marginLayoutParams != null ? marginLayoutParams.leftMargin : 0) + paddingLeft;
            int childRight = left + measuredWidth;

            // the price row is always placed; other children stop once they no longer fit
            if ((child.getId() == this.layoutId) || (childRight <= right)) {
                // Example: with centerY 29, a child 20 tall gets top 19 and bottom 39.
                top = centerY - (measuredHeight / 2);
                child.layout(left, top, childRight, measuredHeight + top);

                ViewGroup.LayoutParams layoutParams3 = child.getLayoutParams();
                MarginLayoutParams leftParams;
                if (layoutParams3 instanceof MarginLayoutParams) {
                    leftParams = (MarginLayoutParams) layoutParams3;
                } else {
                    leftParams = null;
                }
                int leftMargin = leftParams != null ? leftParams.leftMargin : 0;

                ViewGroup.LayoutParams layoutParams4 = child.getLayoutParams();
                MarginLayoutParams rightParams;
                if (layoutParams4 instanceof MarginLayoutParams) {
                    rightParams = (MarginLayoutParams) layoutParams4;
                } else {
                    rightParams = null;
                }
                int rightMargin = rightParams != null ? rightParams.rightMargin : 0;

                // Example: cursor 8, width 50 and margins 4 and 0 put the next child's slot at 62,
                // before its own left margin.
                paddingLeft += measuredWidth + leftMargin + rightMargin;
            }
            else {
                // Returning here also skips every later child, even a narrower one that would
                // still fit.
                return;
            }
        }
    }

    public final int getPriceColor(ProductPrice productPrice) {
        int color;
        // Out of stock takes precedence over discounted, so a discounted item that is out of stock
        // gets the disabled colour.
        color = productPrice.isOutOfStock() ? R.color.disable : productPrice.isDiscounted() ? R.color.na_red : R.color.primary_fig;
        Context context = getContext();
        return ContextCompat.getColor(context, color);
    }

    /**
     * removeAllViews runs before the null check, so each call rebuilds from scratch and null
     * leaves the layout empty.
     */
    public final void setProductPrice(ProductPrice price) {
        int childCount;

        int style = priceStyle;
        removeAllViews();
        if (price == null) {
            return;
        } else {
            LinearLayout domNode = new LinearLayout(getContext());
            LinearLayout linearLayout = domNode;
            // Baseline alignment lines up the amount and its smaller unit label on one text
            // baseline; orientation 0 below is horizontal.
            domNode.setBaselineAligned(true);

            linearLayout.setOrientation(0);
            linearLayout.setId(layoutId);

            boolean isFree = price instanceof ProductPrice.Free;
            if (isFree) {
                ProductPrice.Free priceFree = (ProductPrice.Free) price;
                LinearLayout linearLayout1 = linearLayout;

                TextView textView = new TextView(getContext(), null, 0, PriceStyles.textStyleRes(style));
                textView.setText(getContext().getString(R.string.store_label_free));
                textView.setTextColor(getPriceColor(priceFree));
                linearLayout1.addView(textView);
            } else {
                boolean isPriced = price instanceof ProductPrice.Paid;
                if (isPriced) {
                    ProductPrice.Paid priceData = (ProductPrice.Paid) price;
                    int marginDimen = getResources().getDimensionPixelSize(R.dimen.store_product_price_currency_unit_margin);
                    LinearLayout linearLayout2 = linearLayout;
                    // The minimum flag selects a different currency label string.
                    int unitResource = priceData.minimum ? R.string.store_label_currency_minimum : R.string.store_label_currency;

                    TextView priceText = new TextView(getContext(), null, 0, PriceStyles.textStyleRes(style));
                    BigDecimal amount = priceData.amount;
                    Intrinsics.checkNotNullParameter(amount, "<this>");
                    // The pattern groups thousands and has no fraction digits, e.g. 1234567
                    // becomes "1,234,567".
                    String priceTextValue = new DecimalFormat("#,###").format(amount);
                    Intrinsics.checkNotNullExpressionValue(priceTextValue, "formatter.format(this)");
                    priceText.setText(priceTextValue);
                    priceText.setTextColor(getPriceColor(priceData));
                    linearLayout2.addView(priceText);
                    // The variable is reused for the currency unit label, which takes the same
                    // price colour and a left margin separating it from the amount.
                    priceText = new TextView(getContext(), null, 0, R.style.TagBoldLeft);

                    MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                    layoutParams.setMargins(marginDimen, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                    priceText.setLayoutParams(layoutParams);
                    String textToAdd = getContext().getString(unitResource);
                    priceText.setText(textToAdd);
                    priceText.setTextColor(getPriceColor(priceData));
                    linearLayout2.addView(priceText);
                } else {
                    boolean isPlatinum = price instanceof ProductPrice.PlatinumPoint;
                    if (isPlatinum) {
                        ProductPrice.PlatinumPoint pricePlatinum = (ProductPrice.PlatinumPoint) price;
                        int iconSize = getResources().getDimensionPixelSize(PriceStyles.sizeDimenRes(style));
                        int iconMargin = getResources().getDimensionPixelSize(R.dimen.store_product_price_platinum_point_icon_margin);
                        ImageView imageView = new ImageView(getContext());

                        // The icon is square and sized by the same style dimension that sets this
                        // layout's height.
                        MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(iconSize, iconSize);
                        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, iconMargin, layoutParams.bottomMargin);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageResource(R.drawable.ic_platinum_point);

                        // The icon is added to PriceLayout itself and before the row, so onLayout
                        // places it first and its right margin spaces it from the row.
                        addView(imageView);
                        TextView textView = new TextView(getContext(), null, 0, PriceStyles.textStyleRes(style));

                        // toPlainString avoids exponent notation, e.g. a value of 1E+3 shows as
                        // "1000".
                        textView.setText(pricePlatinum.points.toPlainString());
                        textView.setTextColor(getPriceColor(pricePlatinum));
                        linearLayout.addView(textView);
                    } else {
                        boolean isOther = price instanceof ProductPrice.Other;
                    }
                }
            }

            // Applies to every price kind. Example: after a Free label the row has one child, so
            // this label gets the left margin; for an Other price the row is empty and the margin
            // is 0.
            if (price.isOutOfStock()) {
                int marginDimen = getResources().getDimensionPixelSize(R.dimen.store_product_price_label_margin);
                TextView textView = new TextView(getContext(), null, 0, R.style.TagBoldLeft);
                textView.setText(getContext().getString(R.string.store_label_outOfStock));
                Context context = getContext();
                textView.setTextColor(ContextCompat.getColor(context, R.color.disable));

                MarginLayoutParams layoutParams2 = new ViewGroup.MarginLayoutParams(-2, -2);

                childCount = linearLayout.getChildCount();
                if (childCount > 0) {
                    childCount = marginDimen;
                } else {
                    childCount = 0;
                }

                layoutParams2.setMargins(childCount, layoutParams2.topMargin, layoutParams2.rightMargin, layoutParams2.bottomMargin);
                textView.setLayoutParams(layoutParams2);
                textView.setMaxLines(1);
                linearLayout.addView(textView);
            }

            // The row is added only when non-empty, e.g. an in-stock Other price adds no row.
            childCount = linearLayout.getChildCount();
            if (childCount != 0) {
                addView((View) linearLayout);
            }

            // The badge is a direct child placed after the row, so onLayout drops it when it does
            // not fit.
            if (price.isDiscounted()) {
                BigDecimal big = price.getDiscountRate();
                // A discounted price must carry a rate; without one this throws
                // IllegalArgumentException.
                if (big == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }

                String contextString = getContext().getString(R.string.store_label_discountRate);
                // intValue truncates the fraction, e.g. a rate of 15.7 renders as "15" followed by
                // the localized label.
                String content = "%d" + contextString;
                int bigInt = big.intValue();
                String draggedContent = String.format(content, Arrays.copyOf(new Object[]{Integer.valueOf(bigInt)}, 1));
                Intrinsics.checkNotNullExpressionValue(draggedContent, "format(this, *args)");

                int marginDimen = getResources().getDimensionPixelSize(R.dimen.store_product_price_label_margin);
                int verticalDimen = getResources().getDimensionPixelSize(R.dimen.store_product_price_discount_rate_label_vertical_padding);
                int horizontalDimen = getResources().getDimensionPixelSize(R.dimen.store_product_price_discount_rate_label_horizontal_padding);
                TextView discountView = new TextView(getContext(), null, 0, R.style.TagRegularLeft);
                discountView.setText(draggedContent);
                Context context = getContext();
                discountView.setTextColor(ContextCompat.getColor(context, R.color.na_white));
                discountView.setBackgroundResource(R.drawable.bg_store_product_price_discount_rate);

                MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-2, -2);
                layoutParams.setMargins(marginDimen, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                discountView.setLayoutParams(layoutParams);
                // Horizontal and vertical padding are each applied equally on both sides around
                // the badge text.
                discountView.setPadding(horizontalDimen, verticalDimen, horizontalDimen, verticalDimen);
                addView(discountView);
            }
        }
    }
}
