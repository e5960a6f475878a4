package tk

import playrecord.PlayRecord
import playrecordcache.PlayRecordCaches

/** The thumbnails of the play-record card, newest titles first. */
data class ThumbnailUpdate(val imageUrls: List<String>, val isCalledByResume: Boolean)

/** Picks the play-record card's thumbnails and tells the cache's thumbnail flow. */
class ImageLoader(private val playRecordCaches: PlayRecordCaches, private val maxCount: Int) {
    /**
     * Newest first by lastPlayedAt, at most maxCount. Fewer records give fewer URLs. The update is
     * emitted before it is returned.
     */
    suspend fun loadThumbnails(records: List<PlayRecord>, isCalledByResume: Boolean): ThumbnailUpdate =
        ThumbnailUpdate(records.sortedByDescending { it.lastPlayedAt }.take(maxCount).map { it.imageUrl }, isCalledByResume)
            .also { playRecordCaches.thumbnailFlow().emit(it) }
}
