package listener

import directlist.DirectListModel

/** Taps on a video presentation's thumbnail and on its link. */
interface DirectItemClickListener {
    fun onThumbnailClicked(nintendoDirect: DirectListModel.NintendoDirect)
    fun onDirectUrlClicked(nintendoDirect: DirectListModel.NintendoDirect) {}
}
