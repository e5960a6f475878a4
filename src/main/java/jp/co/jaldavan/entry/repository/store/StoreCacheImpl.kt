/*
 * Keeps store shelves in memory, one MutableStateFlow per CacheKey created up front. saveShelfData
 * or update sets a shelf and its page; saveProducts then appends a further page to that shelf.
 * Observers see each change through the flows.
 */
package jp.co.jaldavan.entry.repository.store

import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** The app's one store cache, in memory: one shelf entry per [StoreCache.CacheKey]. */
class StoreCacheImpl : StoreCache {
    /**
     * Built from all CacheKey values at construction, so getValue in entry finds every key; each
     * starts at null, meaning no shelf saved.
     */
    private val entries = StoreCache.CacheKey.values().associateWith { MutableStateFlow<StoreShelfCache?>(null) }

    private fun entry(key: StoreCache.CacheKey) = entries.getValue(key)

    /** Read by the product pager, which opens only on a saved shelf. */
    @Suppress("UNCHECKED_CAST")
    override fun observeProducts(key: StoreCache.CacheKey): StateFlow<StoreShelfCache> = entry(key) as StateFlow<StoreShelfCache>

    override fun saveProducts(key: StoreCache.CacheKey, products: List<StoreProduct>, hasNext: Boolean) {
        // With no shelf saved, the page is dropped, since appending needs the shelf's info.
        // Example: a shelf at page 1 with 20 products plus 20 more becomes 40 products at page 2,
        // and hasNext replaces the old flag.
        val current = entry(key).value ?: return
        val info = current.data.shelfInfo
        val shelfInfo = StoreShelfInfo(info.title, info.isRankingShelf, info.listPageUrl, info.shelfId, hasNext)
        entry(key).value = StoreShelfCache(StoreShelfData(shelfInfo, current.data.productList + products), current.page + 1)
    }

    override fun saveShelfData(key: StoreCache.CacheKey, shelfData: StoreShelfData, page: Int) {
        entry(key).value = StoreShelfCache(shelfData, page)
    }

    /**
     * Emits null until a shelf is saved for the key.
     */
    override fun observe(key: StoreCache.CacheKey): Flow<StoreShelfData?> = entry(key).map { it?.data }

    override fun update(key: StoreCache.CacheKey, shelfData: StoreShelfData, page: Int) = saveShelfData(key, shelfData, page)
}
