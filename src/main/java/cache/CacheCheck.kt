package cache

import playrecordcache.PlayRecordCache

/** Runs [block] on the cache after filling it from the backend if nothing is cached yet. */
suspend fun <C : PlayRecordCache, R> C.withCacheCheck(block: suspend C.() -> R): R {
    // If refresh fails, the exception propagates and block does not run.
    if (!isCached()) refresh()
    return block()
}
