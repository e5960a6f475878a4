package listener

import directlist.DirectListModel

/** Taps on a video presentation's thumbnail and on its link. */
interface DirectItemClickListener {
    fun onThumbnailClicked(playDirect: DirectListModel.PlayDirect)
    /**
     * Empty by default, so implementers need only answer thumbnail taps.
     */
    fun onDirectUrlClicked(playDirect: DirectListModel.PlayDirect) {}
}
