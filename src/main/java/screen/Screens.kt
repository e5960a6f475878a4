package screen

/** A screen that a tab or push transition opens, by its schema. */
open class OpenScreen(val schema: String)

/** The screens that transitions name: the bottom tabs and the pages within them. */
object Screens {
    /**
     * Plain holders that keep a tab id or schema and nothing else.
     */
    object TabScreens {
        class TabScreen(val tabId: Int)
    }

    object PageScreens {
        class PageScreen(val schema: String)

        class PageTarget(val schema: String)
    }
}
