package entrypoint

/** Gives the app's language settings to screens that apply them to their own context. */
interface LocaleEntryPoint {
    fun localeSettings(): LocaleSettings

    /**
     * Language and country are kept as separate strings.
     */
    class LocaleSettings(val language: String, val country: String)
}
