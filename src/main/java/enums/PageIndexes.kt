package enums

/** The intro's pages, in the pager's order. */
enum class PageIndexes {
    /**
     * The ordinal is the pager position, so reordering constants moves the pages.
     */
    WELCOME,
    AGREEMENT,
    ACCOUNT
}
