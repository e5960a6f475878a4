package jp.co.jaldavan.entry

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import databinding.StoreFragmentBinding
import fj.StoreSearchActivityBinding
import bindings.AboutFavDialogFragmentBinding
import fj.SoftInfoFragmentBinding
import fj.YouTubePlayerBinding
import jp.co.jaldavan.entry.ui.databinding.SoftInfoNewsListFragmentBinding
import databinding.VideoPreviewAllActivityBinding
import jp.co.jaldavan.entry.ui.databinding.ActivityImagePreviewAllBinding

/** Maps each layout that data binding inflates to its hand-written binding class. */
class AppDataBinderMapper : DataBinderMapper() {
    private val bindings: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
        R.layout.store_fragment to ::StoreFragmentBinding,
        R.layout.store_search_activity to ::StoreSearchActivityBinding,
        R.layout.about_fav_dialog_fragment to ::AboutFavDialogFragmentBinding,
        R.layout.soft_info_fragment to ::SoftInfoFragmentBinding,
        R.layout.youtube_player to ::YouTubePlayerBinding,
        R.layout.soft_info_news_list_fragment to ::SoftInfoNewsListFragmentBinding,
        R.layout.video_preview_all_activity to ::VideoPreviewAllActivityBinding,
        R.layout.activity_image_preview_all to ::ActivityImagePreviewAllBinding,
    )

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        bindings[layoutId]?.invoke(component, view)

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int = 0

    override fun convertBrIdToString(localId: Int): String? = null
}
