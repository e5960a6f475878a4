package diff;

import item.ListItem;

/** A list row that is the same row as another when their ids match, and the same contents as the row decides. */
public interface IdentifiableItem extends ListItem {
    boolean isContentsTheSame(ListItem other);

    boolean isTheSame(ListItem other);

    /** The shared rule: the same row when the ids match. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static boolean isTheSame(IdentifiableItem item, ListItem other) {
            // Compared with equals on the item's own id, so that id must not be null.
            return item.getId().equals(other.getId());
        }
    }
}
