package storage

import android.content.SharedPreferences
import kotlinx.serialization.Serializable

/** The app's remote configuration (the web pages it links to), cached at each start. */
class AppPropertiesStorage(@JvmField val preferences: SharedPreferences) {
    /**
     * Every field has a default, so a field the properties answer leaves out takes its default
     * instead of failing the decode.
     */
    @Serializable
    data class AppProperties(
        val termsUrl: String? = null,
        val privacyUrl: String? = null,
        val naSettingsUrl: String? = null,
        val naSupportUrl: String? = null,
        /** The version of the terms of service in force. */
        val termsVersion: Int = 0,
        /** The lowest app version (code) the service still serves. */
        val requiredVersion: Long = 0,
        val storeUrl: String? = null,
        /** The service has ended. */
        val closed: Boolean = false,
        /** Which kind of preview the tag search's tiles show (0: each tile picks one). */
        val appConfig: Int = 0,
        /** The tag search's tiles show their texts cut short. */
        val compact: Boolean = false
    )

    /**
     * Each getter answers its default (null, 0 or false) until save has run once.
     */
    fun getTermsUrl(): String? = preferences.getString("cached_terms_url", null)

    fun getPrivacyUrl(): String? = preferences.getString("cached_privacy_url", null)

    fun getTermsVersion(): Int = preferences.getInt("cached_terms_version", 0)

    fun getStoreUrl(): String? = preferences.getString("cached_store_url", null)

    fun getAppConfigValue(): Int = preferences.getInt("cached_app_config", 0)

    fun isCompact(): Boolean = preferences.getBoolean("cached_compact", false)

    /**
     * requiredVersion and closed are not cached here; BootStateChecker reads them from each fresh
     * answer.
     */
    fun save(properties: AppProperties) {
        /**
         * A null URL is written as null, which removes the key, so its getter answers null again.
         * apply() writes in the background, but the getters see the new values at once.
         */
        preferences.edit()
            .putString("cached_terms_url", properties.termsUrl)
            .putString("cached_privacy_url", properties.privacyUrl)
            .putString("cached_na_settings_url", properties.naSettingsUrl)
            .putString("cached_na_support_url", properties.naSupportUrl)
            .putInt("cached_terms_version", properties.termsVersion)
            .putString("cached_store_url", properties.storeUrl)
            .putInt("cached_app_config", properties.appConfig)
            .putBoolean("cached_compact", properties.compact)
            .apply()
    }
}
