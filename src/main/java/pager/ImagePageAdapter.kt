/*
 * Shows one full-size page per preview item. Each page is an ImageView holding a placeholder
 * drawable. Binding sets only its content description, to the item's image URL. The constructor's
 * other parameters are taken but not kept.
 */
package pager

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.home.productlist.model.StoreProductType
import model.ImagePreviewItem

/**
 * The image gallery's pages: each a full-size image. The package-edition flags, fragment manager and
 * owner are the store page's; these pages show the images only.
 */
class ImagePageAdapter(
    private val items: List<ImagePreviewItem>,
    isPhysicalAvailable: Boolean,
    productType: StoreProductType,
    fragmentManager: FragmentManager,
    owner: LifecycleOwner,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * There is one page per item, and the list is fixed at construction, so the count never
     * changes.
     */
    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setImageResource(R.drawable.preview_all_image_placeholder)
            // FIT_CENTER scales the whole drawable into the page without cropping and keeps its
            // aspect ratio.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // An anonymous holder is enough because binding touches only itemView.
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.contentDescription = items[position].imageUrl
    }
}
