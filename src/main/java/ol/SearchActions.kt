package ol

/** What the preview tiles of the tag search's start page ask of their screen. */
interface SearchActions {
    fun openPreview(position: Int)

    /** The search box was tapped. */
    fun openFavSearch()
}
