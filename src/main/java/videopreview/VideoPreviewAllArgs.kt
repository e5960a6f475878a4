package videopreview

import androidx.viewpager2.widget.ViewPager2
import jp.co.jaldavan.entry.ui.previewall.video.VideoPreviewAllFragment

/** The video gallery's arguments: the videos as JSON ([videoList]) and the video shown first. */
class VideoPreviewAllArgs(@JvmField val videoList: String, @JvmField val selectedPosition: Int)

/** Tells the gallery's view model of each page the pager shows: the page change first, then the new page. */
class PageChangeListener(private val fragment: VideoPreviewAllFragment) : ViewPager2.OnPageChangeCallback() {
    /**
     * Keep this order: the view model hears of the change before it hears of the new position.
     */
    override fun onPageSelected(position: Int) {
        fragment.getViewModel().onPageChanged(position)
        fragment.getViewModel().onPageSelected(position)
    }
}
