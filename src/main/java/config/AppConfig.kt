package config

import android.content.Context
import jp.co.jaldavan.entry.R

/** The app's fixed addresses: the web store's product pages are under [sfccStoreBaseUrl]. */
class AppConfig(context: Context) {
    /**
     * Read once from resources, when the config is made.
     */
    val sfccStoreBaseUrl: String = context.getString(R.string.sfcc_store_base_url)
}
