package searchmodel

/** A product the store search suggests: its store id and title. */
data class SearchResult(val id: String, val title: String)
