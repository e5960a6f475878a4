/*
 * Looks up the gallery's pager, its landscape header and its portrait thumbnail views once in the
 * constructor, and exposes them for the screen to drive. The only wiring done here is through
 * stateHolder: both the close button and the arrow call onClose on whichever holder was assigned
 * last. There are no expressions to evaluate, so every data-binding hook is a no-op.
 */
package jp.co.jaldavan.entry.ui.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.viewpager2.widget.ViewPager2
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.previewall.view.PreviewAllLandscapeIndicatorView
import previewstate.PreviewActions
import thumbnail.PreviewAllThumbnailView

/** Binding of image_preview_all_fragment: the pager, the landscape header, the portrait thumbnails; the close buttons close. */
class ImagePreviewAllFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * requireViewById throws if the layout lacks any of these ids, so a mismatched layout fails at
     * construction instead of later.
     */
    val imagePreviewAllImageViewPager: ViewPager2 = root.requireViewById(R.id.image_preview_all_image_view_pager)
    val imagePreviewAllHeaderLinearLayout: PreviewAllLandscapeIndicatorView = root.requireViewById(R.id.image_preview_all_header_linear_layout)
    val imagePreviewAllGalleryTextView: TextView = root.requireViewById(R.id.image_preview_all_gallery_text_view)
    val imagePreviewAllArrowImageView: ImageView = root.requireViewById(R.id.image_preview_all_arrow_image_view)
    val previewAllThumbnailLayout: LinearLayout = root.requireViewById(R.id.preview_all_thumbnail_layout)
    val previewAllThumbnailContainer: View = root.requireViewById(R.id.preview_all_thumbnail_container)
    val previewAllThumbnailView: PreviewAllThumbnailView = root.requireViewById(R.id.preview_all_thumbnail_view)
    private val closeButton: View = root.requireViewById(R.id.preview_all_close_button)

    /**
     * Each assignment rewires both close views to the new holder. Assigning null leaves listeners
     * that do nothing when clicked.
     */
    var stateHolder: PreviewActions? = null
        set(value) {
            field = value
            closeButton.setOnClickListener { value?.onClose() }
            imagePreviewAllArrowImageView.setOnClickListener { value?.onClose() }
        }

    init {
        setRootTag(root)
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
