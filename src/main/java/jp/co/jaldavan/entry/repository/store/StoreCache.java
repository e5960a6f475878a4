package jp.co.jaldavan.entry.repository.store;

import androidx.annotation.Keep;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Caches store products and shelf data per {@link CacheKey}.
 */
public interface StoreCache {

    /**
     * Each CacheKey observes its own entry: the shelf with its products and the last page loaded.
     */
    StateFlow<StoreShelfCache> observeProducts(CacheKey key);

    /**
     * Appends the next page's products to the key's shelf and counts that page as loaded.
     */
    void saveProducts(CacheKey key, List<StoreProduct> products, boolean hasNext);

    /**
     * The page number is stored alongside the shelf data for the given key.
     */
    void saveShelfData(CacheKey key, StoreShelfData shelfData, int page);

    /**
     * The key's shelf data, null until one is saved.
     */
    Flow<StoreShelfData> observe(CacheKey key);

    void update(CacheKey key, StoreShelfData shelfData, int page);

    /**
     * Identifies a separate cache for Home and for Store.
     */
    @Keep
    enum CacheKey { Home, Store }

}
