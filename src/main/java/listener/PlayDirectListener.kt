package listener

import directlist.DirectListModel

/** A tap on a video presentation's link. */
interface PlayDirectListener {
    /**
     * Empty by default, so an implementer that ignores the link need not override it.
     */
    fun onPlayDirectClicked(playDirect: DirectListModel.PlayDirect) {}
}
