package screen

/** The news tab's screens that a transition can ask for: its tabs and the pages inside them. */
object Screens {
    object TabScreens {
        interface TabScreen
    }

    object PageScreens {
        interface PageScreen
        interface PageTarget
    }
}

/** A screen a news tab opens when it is shown. */
interface OpenScreen
