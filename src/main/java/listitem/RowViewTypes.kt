package listitem

/** View types for rows that each make their own view: one type per kind and [key] of row, kept wherever the row moves in the list. */
class RowViewTypes<T : Any>(private val key: (T) -> String) {
    private val rows = mutableListOf<T>()

    fun typeOf(row: T): Int {
        // A row's type is the index of the first stored row with the same class and key. A new
        // pair is appended, so types run 0, 1, 2 and never shift.
        val type = rows.indexOfFirst { it.javaClass == row.javaClass && key(it) == key(row) }
        if (type >= 0) return type
        rows += row
        return rows.lastIndex
    }

    /** The first row seen of [type], which makes the views of that type. */
    operator fun get(type: Int): T = rows[type]
}
