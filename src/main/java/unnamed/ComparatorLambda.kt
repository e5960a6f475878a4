package unnamed

import jp.co.jaldavan.entry.ui.main.notification.data.NotificationData

/** [next]'s order; its ties broken by start date, newest first ([kind] 0), or by id, highest first (1). */
class ComparatorLambda<T : NotificationData>(private val kind: Int, private val next: Comparator<T>) : Comparator<T> {
    override fun compare(left: T, right: T): Int {
        val result = next.compare(left, right)
        if (result != 0) return result
        // Any kind but 0 sorts by id. Right is compared before left, so the order is descending.
        return if (kind == 0) compareValues(right.startDateMillSec, left.startDateMillSec) else compareValues(right.id, left.id)
    }
}
