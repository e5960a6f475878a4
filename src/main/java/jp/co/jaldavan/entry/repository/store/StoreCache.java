package jp.co.jaldavan.entry.repository.store;

import androidx.annotation.Keep;

import java.util.List;

import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Caches store products and shelf data per {@link CacheKey}.
 */
public interface StoreCache {

    /**
     * Returns a raw StateFlow, so callers must cast its value themselves; each CacheKey observes
     * its own entry.
     */
    StateFlow observeProducts(CacheKey key);

    void saveProducts(CacheKey key, List<StoreProduct> products, boolean isLocked);

    /**
     * The maxDevices count is stored alongside the shelf data for the given key.
     */
    void saveShelfData(CacheKey key, StoreShelfData shelfData, int maxDevices);

    /**
     * Identifies a separate cache for Home and for Store.
     */
    @Keep
    enum CacheKey { Home, Store }

}
