package marketing

/** The dates the marketing cloud keeps about this install, each under its contact attribute. */
enum class TrackType(val attribute: String) {
    /**
     * Each string is the attribute name in the marketing cloud; changing one writes to a different
     * attribute.
     */
    OPEN_APP("LastOpenAppDate"),
    INFORM_STATUS("LastInformStatusDate"),
    CLICK("LastClickDate")
}
