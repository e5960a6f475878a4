package item

/** A row of a diffing list, told apart from the others by [id]. */
interface ListItem {
    /**
     * Must be unique within a list and stable across updates, since rows are matched by it when
     * the list is diffed.
     */
    val id: String
}
