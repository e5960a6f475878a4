package jp.co.jaldavan.entry.ui.main.store.productlist.model;

import diff.DiffItem;

/**
 * An item of the store's product lists: two items are the same item when they are of the same
 * kind with the same id.
 */
public interface ProductListItem extends DiffItem {
    String getId();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static boolean isTheSame(ProductListItem item, DiffItem other) {
            // Same class, not only both list items, and equal ids; a null id on this item throws
            // NullPointerException.
            return other instanceof ProductListItem && item.getClass() == other.getClass()
                    && item.getId().equals(((ProductListItem) other).getId());
        }
    }
}
