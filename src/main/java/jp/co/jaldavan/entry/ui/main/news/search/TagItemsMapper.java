/*
 * Turns each emitted list of preview items into the adapter's full display list. It walks a fixed
 * sequence of four row layouts and gives each row a slice of the items, then wraps the rows with a
 * top spacer, a header and a bottom spacer. Finally it submits a snapshot of the result to the
 * adapter.
 */
package jp.co.jaldavan.entry.ui.main.news.search;


import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import favsearch.FavSearchAdapter;
import favsearch.HeaderItem;
import favsearch.LargeLeftRowItem;
import favsearch.LargeRightRowItem;
import favsearch.MiddleRowItem;
import favsearch.RowItems;
import favsearch.ViewType;

import preview.PreviewItem;

import listitem.SpacerItem;

import rows.IndexedItem;
import rows.Row;
import rows.RowLayout;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TagItemsMapper extends Lambda implements Function1 {
    public final FavSearchAdapter adapter;

    public TagItemsMapper(FavSearchAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Null emissions are ignored and leave the adapter unchanged.
        if (obj != null) {
            List<PreviewItem> items = (List<PreviewItem>) obj;
            FavSearchAdapter adapter = this.adapter;
            adapter.getClass();
            // Fixed sequence of row layouts; each row takes itemCount items
            final RowLayout[] values = {
                    RowLayout.LARGE_LEFT,
                    RowLayout.MIDDLE,
                    RowLayout.LARGE_RIGHT,
                    RowLayout.MIDDLE
            };
            List<RowLayout> layouts = CollectionsKt.listOf(values);
            ArrayList rowList = new ArrayList();
            Iterator it = layouts.iterator();
            // Index of the first item the next row takes; each row starts where the previous row's
            // items ended.
            int index = 0;
            while (it.hasNext()) {
                RowLayout layout = (RowLayout) it.next();
                // Once index reaches the list size the remaining layouts add no row. At most four
                // rows are built, so items past the four layouts' combined itemCount are not
                // shown.
                if (index < items.size()) {
                    // Branches on the enum's declaration position; an ordinal other than 0, 1 or 2
                    // adds no row but still advances index.
                    int ordinal = layout.ordinal();
                    if (ordinal == 0) {
                        // The lead item is read directly because index < size holds here; the
                        // following slots go through RowItems.itemAt with indices that may pass
                        // the end.
                        rowList.add(
                                new Row.LargeLeft(
                                        new IndexedItem(index, (PreviewItem) items.get(index)),
                                        RowItems.itemAt(items, index + 1),
                                        RowItems.itemAt(items, index + 2)
                                )
                        );
                    } else if (ordinal == 1) {
                        rowList.add(
                                new Row.Middle(
                                        new IndexedItem(index, (PreviewItem) items.get(index)),
                                        RowItems.itemAt(items, index + 1)
                                )
                        );
                    } else if (ordinal == 2) {
                        rowList.add(
                                new Row.LargeRight(
                                        new IndexedItem(index, (PreviewItem) items.get(index)),
                                        RowItems.itemAt(items, index + 1),
                                        RowItems.itemAt(items, index + 2)
                                )
                        );
                    }
                    // For example, if the first layout's itemCount were 3, the second row would
                    // start at index 3.
                    index += layout.itemCount;
                }
            }

            // The adapter's own list is mutated in place and cleared first, so each emission
            // replaces the previous rows entirely.
            ArrayList adapterItems = adapter.currentItems;
            adapterItems.clear();
            // The spacers and the header are always added, so an empty item list still yields top
            // spacer, header and bottom spacer with no rows.
            adapterItems.add(
                    new SpacerItem(
                            jp.co.jaldavan.entry.R.dimen.search_popular_tag_top_margin,
                            ViewType.TOP_SPACER,
                            "top_spacer"
                    )
            );
            adapterItems.add(new HeaderItem());
            // The capacity comes from rowList's size, since rowList is a Collection.
            ArrayList rowItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(rowList, 10));
            Iterator it2 = rowList.iterator();
            while (it2.hasNext()) {
                Row row = (Row) it2.next();
                if (row instanceof Row.LargeLeft) {
                    rowItems.add(
                            new LargeLeftRowItem((Row.LargeLeft) row, adapter.listener)
                    );
                } else if (row instanceof Row.LargeRight) {
                    rowItems.add(
                            new LargeRightRowItem((Row.LargeRight) row, adapter.listener)
                    );
                } else {
                    if (!(row instanceof Row.Middle)) {
                        // A Row subtype other than the three handled here throws
                        // NoWhenBranchMatchedException and aborts the update.
                        throw new NoWhenBranchMatchedException();
                    }
                    rowItems.add(
                            new MiddleRowItem((Row.Middle) row, adapter.listener)
                    );
                }
            }
            adapterItems.addAll(rowItems);
            adapterItems.add(
                    new SpacerItem(
                            jp.co.jaldavan.entry.R.dimen.search_popular_tag_bottom_margin,
                            ViewType.BOTTOM_SPACER,
                            "bottom_spacer"
                    )
            );
            // toList submits a snapshot, so the next emission's clear of currentItems does not
            // alter the list already handed over.
            adapter.submitList(CollectionsKt.toList(adapterItems));
        }
        return Unit.INSTANCE;
    }
}
