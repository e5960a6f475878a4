/*
 * Keeps the chosen sort order in shared preferences under its enum key, and reads it back with a
 * fallback.
 */
package playrecorddata

import android.content.SharedPreferences
import playrecord.PlayRecordSortType

/** Keeps the play-record list's order. */
class PlayRecordStorage(private val preferences: SharedPreferences) {
    /**
     * A missing or unknown stored key falls back to LATEST.
     */
    fun loadSortType(): PlayRecordSortType =
        preferences.getString(KEY_SORT_TYPE, null)?.let { key -> PlayRecordSortType.values().firstOrNull { it.key == key } }
            ?: PlayRecordSortType.LATEST

    fun saveSortType(sortType: PlayRecordSortType) {
        preferences.edit().putString(KEY_SORT_TYPE, sortType.key).apply()
    }

    private companion object {
        const val KEY_SORT_TYPE = "playRecordSortType"
    }
}
