/*
 * Builds the rows of a product detail list. Each item class holds the data for one kind of row,
 * tagged with an ItemType and a key, and creates its views in code. Taps don't act directly: the
 * screenshot, video and button rows send events on the view model's eventFlow. Those events read
 * the product name or link from its uiState at tap time. The header compares the release date with
 * the date it was given to choose its wording.
 */
package detailitem

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import imagepreview.ImageUiModel
import java.text.DateFormat
import java.util.Date
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailViewModel
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailViewModel.Event
import listitem.ListItem
import ln.VideoUiModel
import ui.ProductStatus
import vm.ProductDescription
import vm.ProductHeader
import vm.ScreenshotItem
import vm.VideoItem

/** The kinds of rows of a product detail page. */
enum class ItemType { HEADER, SCREEN_SHOT, SPACER, DESCRIPTION, RELATED_LIST, BUTTON }

/** The product's image, name, status and release date (still to come, or past, at [currentDate]). */
class HeaderItem(private val currentDate: Date, private val header: ProductHeader, private val viewModel: ProductDetailViewModel) :
    ListItem<ItemType>(ItemType.HEADER, "header") {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        addView(ImageView(context).apply {
            // Only a placeholder image is drawn; the image URL is kept as the content description.
            setImageResource(R.drawable.product_detail_image_placeholder)
            contentDescription = header.imageUrl
        })
        addView(textView(this, header.name).apply { (this as TextView).setTypeface(null, Typeface.BOLD) })
        // Any status other than IN_STOCK reads as out of stock.
        val status = if (header.status == ProductStatus.IN_STOCK) R.string.product_detail_in_stock else R.string.product_detail_out_of_stock
        addView(textView(this, context.getString(status)))
        // With no release date, the date line is left out.
        header.releaseDate?.let { date ->
            val format = if (date.after(currentDate)) R.string.product_detail_release_upcoming else R.string.product_detail_released
            // The date is formatted in the default locale's default date style.
            addView(textView(this, context.getString(format, DateFormat.getDateInstance().format(date))))
        }
    }
}

/** The screenshot number [index], one of two to a row; a tap shows all the screenshots full screen from it. */
class ScreenShotItem(private val screenShot: ScreenshotItem, private val viewModel: ProductDetailViewModel, private val index: Int) :
    ListItem<ItemType>(ItemType.SCREEN_SHOT, "screen_shot_$index") {
    /**
     * The key includes index, so each screenshot row has its own, for example screen_shot_2.
     */
    override fun createView(parent: ViewGroup): View = ImageView(parent.context).apply {
        setImageResource(R.drawable.product_detail_image_placeholder)
        contentDescription = screenShot.imageUrl
        setOnClickListener {
            // The list is rebuilt from uiState on each tap, so the preview starts at index within
            // the current screenshots.
            val images = viewModel.uiState.screenShots.map { ImageUiModel(it.imageUrl) }
            viewModel.eventFlow.send(Event.OpenImagePreviewAll(index, viewModel.uiState.header.name, ArrayList(images)))
        }
    }
}

/** The catchphrase and the description. */
class DescriptionItem(private val description: ProductDescription) : ListItem<ItemType>(ItemType.DESCRIPTION, "description") {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        // Either part may be null and is then left out; with both null the row is an empty layout.
        description.title?.let { addView(textView(this, it).apply { (this as TextView).setTypeface(null, Typeface.BOLD) }) }
        description.body?.let { addView(textView(this, it)) }
    }
}

/** The product's videos in a row; a tap shows them full screen from the one tapped. */
class RelatedListItem(
    val layoutInflater: LayoutInflater,
    val lifecycleOwner: LifecycleOwner,
    private val videos: List<VideoItem>,
    private val viewModel: ProductDetailViewModel,
) : ListItem<ItemType>(ItemType.RELATED_LIST, "related_list") {
    override fun createView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        videos.forEachIndexed { index, video ->
            addView(textView(this, context.getString(R.string.product_detail_video, index + 1)) {
                // Mapped at tap time from the videos given to this item, not from uiState.
                val models = videos.map { VideoUiModel(it.videoUrl, it.title) }
                viewModel.eventFlow.send(Event.OpenVideoPreviewAll(index, viewModel.uiState.header.name, ArrayList(models)))
            }.apply { contentDescription = video.videoUrl })
        }
    }
}

/** The button that opens the product's store page. */
class ButtonItem(private val viewModel: ProductDetailViewModel) : ListItem<ItemType>(ItemType.BUTTON, "button") {
    override fun createView(parent: ViewGroup): View = Button(parent.context).apply {
        setText(R.string.store_shelf_link)
        // The link is read from uiState at tap time, so it follows the latest header.
        setOnClickListener { viewModel.eventFlow.send(Event.OpenWeb(viewModel.uiState.header.linkUrl)) }
    }
}
