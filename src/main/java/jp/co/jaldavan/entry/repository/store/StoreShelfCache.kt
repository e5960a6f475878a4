package jp.co.jaldavan.entry.repository.store

import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData

/** A cached shelf: its data (info and the products loaded so far) and the last page loaded. */
data class StoreShelfCache(val data: StoreShelfData, val page: Int)
