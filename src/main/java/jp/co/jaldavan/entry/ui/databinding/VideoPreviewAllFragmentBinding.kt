/*
 * Looks up the video gallery's pager, page indicator, landscape and portrait overlays and bars,
 * and thumbnail list, and exposes them as Java fields for the screen to show or hide by
 * orientation. setViewModel wires both close views to the view model's onClose, so either bar
 * closes the gallery the same way. There are no expressions to evaluate, so every data-binding
 * hook is a no-op.
 */
package jp.co.jaldavan.entry.ui.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.previewall.video.VideoPreviewAllViewModel
import jp.co.jaldavan.entry.ui.previewall.view.PreviewAllLandscapeIndicatorView
import thumbnail.PreviewAllThumbnailView

/** Binding of video_preview_all_fragment: the pager, the landscape and portrait bars; their close buttons close. */
class VideoPreviewAllFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Looked up once in the constructor; requireViewById throws if the inflated layout lacks an
     * id.
     */
    @JvmField val pager: ViewPager2 = root.requireViewById(R.id.video_preview_all_pager)
    @JvmField val pageIndicator: PreviewAllLandscapeIndicatorView = root.requireViewById(R.id.video_preview_all_page_indicator)
    @JvmField val landscapeOverlay: View = root.requireViewById(R.id.video_preview_all_landscape_overlay)
    @JvmField val landscapeBar: View = root.requireViewById(R.id.video_preview_all_landscape_bar)
    @JvmField val portraitOverlay: View = root.requireViewById(R.id.video_preview_all_portrait_overlay)
    @JvmField val portraitBar: View = root.requireViewById(R.id.video_preview_all_portrait_bar)
    @JvmField val thumbnailList: PreviewAllThumbnailView = root.requireViewById(R.id.video_preview_all_thumbnail_list)
    private val landscapeClose: View = root.requireViewById(R.id.video_preview_all_landscape_close)
    private val portraitClose: View = root.requireViewById(R.id.video_preview_all_portrait_close)

    init {
        setRootTag(root)
    }

    /**
     * Calling this again replaces both listeners with ones bound to the new view model.
     */
    fun setViewModel(viewModel: VideoPreviewAllViewModel) {
        landscapeClose.setOnClickListener { viewModel.onClose() }
        portraitClose.setOnClickListener { viewModel.onClose() }
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
