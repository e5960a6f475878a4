/*
 * Defines My Page's row types and the items that fill them. Each item passes its type to ListItem,
 * which picks the layout through layoutId, and sets model to an ItemModel whose id identifies the
 * row when lists are diffed. bind reads the view model's caches and live data into the row's views
 * and turns taps into MyPageChildEvent messages or a reload.
 */
package item

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.mypage.MyPageChildViewModel
import jp.co.jaldavan.entry.ui.main.mypage.list.view.PlayRecordThumbnailView
import listitem.ItemModel
import listitem.ListItem

/** The rows of My Page's content list, with their layouts. */
enum class MyPageItemType(@LayoutRes val layoutId: Int) {
    SPACER(R.layout.my_page_spacer_item),
    PLAY_RECORD(R.layout.my_page_play_record_item),
    CHECK_IN_RECORD(R.layout.my_page_check_in_record_item),
    LOAD_FAILED(R.layout.my_page_load_failed_item)
}

/** The latest play records: the newest title and the thumbnail collage; a tap opens the list. */
class PlayRecordItem(private val owner: LifecycleOwner, private val viewModel: MyPageChildViewModel) :
    ListItem<MyPageItemType>(MyPageItemType.PLAY_RECORD) {
    init {
        model = object : ItemModel {
            // A fixed id, so at most one play record row can be told apart in a list.
            override val id = "play_record"
        }
    }

    override fun bind(binding: ViewDataBinding) {
        val root = binding.root
        // When no record is cached, the title falls back to the "none" string.
        val latest = viewModel.playRecordCaches.latestPlayRecord()
        root.requireViewById<TextView>(R.id.latest_title).text =
            latest?.name ?: root.context.getString(R.string.my_page_play_record_none)
        root.setOnClickListener { viewModel.events.send(MyPageChildViewModel.MyPageChildEvent.OpenPlayRecord) }
        val collage = root.requireViewById<PlayRecordThumbnailView>(R.id.thumbnails)
        // Each update clears the collage and adds one full-size thumbnail per URL, so a null
        // update or null URL list leaves it empty.
        viewModel.thumbnailUpdates.observe(owner) { update ->
            collage.removeAllViews()
            update?.imageUrls?.forEach { url ->
                val child = View.inflate(root.context, R.layout.my_page_thumbnail, null) as ConstraintLayout
                // The URL is only set as the child's content description here.
                child.contentDescription = url
                collage.addView(child, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        }
    }
}

/** The check-in records: the latest check-in; a tap opens the records. */
class CheckInRecordItem(private val owner: LifecycleOwner, private val viewModel: MyPageChildViewModel, id: String) :
    ListItem<MyPageItemType>(MyPageItemType.CHECK_IN_RECORD) {
    init {
        model = object : ItemModel {
            // Unlike the other rows, the id comes from the caller, who decides the row's identity
            // when lists are diffed.
            override val id = id
        }
    }

    override fun bind(binding: ViewDataBinding) {
        val root = binding.root
        // Picks the record with the greatest checkInDateTime; a null or empty list yields null,
        // and the text falls back to the "none" string.
        val latest = viewModel.checkInRecords.value?.maxByOrNull { it.checkInDateTime }
        root.requireViewById<TextView>(R.id.latest_check_in).text =
            latest?.checkInPointName ?: root.context.getString(R.string.my_page_check_in_none)
        root.setOnClickListener { viewModel.events.send(MyPageChildViewModel.MyPageChildEvent.OpenCheckInRecord) }
    }
}

/** Shown instead of the cards when nothing could be loaded; retry loads again. */
class LoadFailedItem(private val owner: LifecycleOwner, private val viewModel: MyPageChildViewModel) :
    ListItem<MyPageItemType>(MyPageItemType.LOAD_FAILED) {
    init {
        model = object : ItemModel {
            override val id = "load_failed"
        }
    }

    override fun bind(binding: ViewDataBinding) {
        // Calls loadData with false; the row itself is replaced only when the list is rebuilt.
        binding.root.requireViewById<View>(R.id.retry).setOnClickListener { viewModel.loadData(false) }
    }
}
