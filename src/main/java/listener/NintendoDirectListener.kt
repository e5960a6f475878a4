package listener

import directlist.DirectListModel

/** A tap on a video presentation's link. */
interface NintendoDirectListener {
    fun onNintendoDirectClicked(nintendoDirect: DirectListModel.NintendoDirect) {}
}
