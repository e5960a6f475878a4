/*
 * Lets DataBindingUtil find the hand-written binding for a layout. When a layout whose id is a key
 * of the map is inflated or bound, getDataBinder builds that binding on its root view. getLayoutId
 * works from the other side: it turns a root tag such as layout/store_fragment_0 into the id
 * R.layout.store_fragment by reading R.layout's static field of that name through reflection, and
 * gives 0 when there is no such field or the tag is null. Layouts made of several roots and BR
 * variable names are not supported.
 */
package jp.co.jaldavan.entry

import bindings.AboutFavDialogFragmentBinding
import databinding.NewsFavSearchBinding
import databinding.NewsPrevFavSearchFragmentBinding
import bindings.CheckInGpsHeaderStatusBinding
import jp.co.jaldavan.entry.databinding.CheckInGpsHistoryFragmentBinding
import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.core.shared.common.databinding.MyPageSetFragmentBinding
import bindings.NewsFavViewBinding
import bindings.OtherOptoutActivityBinding
import app.entry.mobile.core.databinding.PushNotificationBinding
import app.entry.mobile.core.databinding.VibrationSettingBinding
import app.shared.entry.core.databinding.MyPageSetOpinionFragmentBinding
import jp.co.jaldavan.entry.databinding.MyPageSetActivityBinding
import databinding.MyPageChildFragmentBinding
import databinding.IntroPagerFragmentBinding
import databinding.IntroWelcomeFragmentBinding
import databinding.OtherReagreeActivityBinding
import databinding.BeforeDirectDialogBinding
import fj.YouTubePlayerBinding
import jp.co.jaldavan.entry.ui.databinding.ProductDetailFragmentBinding
import jp.co.jaldavan.entry.databinding.NewsFavedTagRelatedTopicListActivityBinding
import app.core.shared.base.databinding.ChildAccountListBinding
import shared.app.main.module.databinding.MyPageCheckInFragmentBinding
import jp.co.jaldavan.entry.ui.databinding.MyPageRootFragmentBinding
import jp.co.jaldavan.entry.ui.databinding.NewsRootBinding
import jp.co.jaldavan.entry.ui.databinding.StoreItem
import databinding.StoreFragmentBinding
import fj.StoreSearchActivityBinding
import fj.SoftInfoFragmentBinding
import jp.co.jaldavan.entry.ui.databinding.SoftInfoNewsListFragmentBinding
import databinding.VideoPreviewAllActivityBinding
import jp.co.jaldavan.entry.ui.databinding.ActivityImagePreviewAllBinding
import jp.co.jaldavan.entry.ui.databinding.ImagePreviewAllFragmentBinding
import jp.co.jaldavan.entry.ui.databinding.VideoPreviewAllFragmentBinding
import fj.StoreSearchFragmentBinding
import jp.co.jaldavan.entry.ui.databinding.StorePickupDetailFragmentBinding
import app.shared.lib.core.databinding.NewsFeedFavListBinding
import app.shared.core.base.databinding.NewsAppInfoListBinding
import app.entry.shared.core.databinding.NewsAppInfoDetailBinding

/** Maps each layout that data binding inflates to its hand-written binding class. */
class AppDataBinderMapper : DataBinderMapper() {
    /**
     * Keys are layout ids and values are binding constructors, each with the
     * (DataBindingComponent?, View) signature. Some keys do not share a name with their class,
     * such as my_page_set_notice_fragment and PushNotificationBinding, so this entry is the only
     * link between them. Renaming a layout or adding a bound one needs an entry here, or inflation
     * gets no binding. With mapOf, a repeated key keeps only its last constructor.
     */
    private val bindings: Map<Int, (DataBindingComponent?, View) -> ViewDataBinding> = mapOf(
        R.layout.my_page_set_activity to ::MyPageSetActivityBinding,
        R.layout.news_fav_search_fragment to ::NewsFavSearchBinding,
        R.layout.news_prev_fav_search_fragment to ::NewsPrevFavSearchFragmentBinding,
        R.layout.check_in_gps_header_status to ::CheckInGpsHeaderStatusBinding,
        R.layout.check_in_gps_history_fragment to ::CheckInGpsHistoryFragmentBinding,
        R.layout.my_page_set_fragment to ::MyPageSetFragmentBinding,
        R.layout.news_fav_view to ::NewsFavViewBinding,
        R.layout.my_page_set_notice_fragment to ::PushNotificationBinding,
        R.layout.my_page_set_vibration_fragment to ::VibrationSettingBinding,
        R.layout.my_page_set_opinion_fragment to ::MyPageSetOpinionFragmentBinding,
        R.layout.other_optout_activity to ::OtherOptoutActivityBinding,
        R.layout.about_fav_dialog_fragment to ::AboutFavDialogFragmentBinding,
        R.layout.my_page_child_fragment to ::MyPageChildFragmentBinding,
        R.layout.intro_pager_fragment to ::IntroPagerFragmentBinding,
        R.layout.intro_welcome_fragment to ::IntroWelcomeFragmentBinding,
        R.layout.other_reagree_activity to ::OtherReagreeActivityBinding,
        R.layout.before_direct_dialog_fragment to ::BeforeDirectDialogBinding,
        R.layout.youtube_player to ::YouTubePlayerBinding,
        R.layout.news_faved_tag_related_topic_list_activity to ::NewsFavedTagRelatedTopicListActivityBinding,
        R.layout.my_page_check_in_fragment to ::MyPageCheckInFragmentBinding,
        R.layout.my_page_check_in_qr_child_list_fragment to ::ChildAccountListBinding,
        R.layout.news_root_fragment to ::NewsRootBinding,
        R.layout.store_root_fragment to ::StoreItem,
        R.layout.my_page_root_fragment to ::MyPageRootFragmentBinding,
        R.layout.store_fragment to ::StoreFragmentBinding,
        R.layout.store_search_activity to ::StoreSearchActivityBinding,
        R.layout.soft_info_fragment to ::SoftInfoFragmentBinding,
        R.layout.soft_info_news_list_fragment to ::SoftInfoNewsListFragmentBinding,
        R.layout.video_preview_all_activity to ::VideoPreviewAllActivityBinding,
        R.layout.activity_image_preview_all to ::ActivityImagePreviewAllBinding,
        R.layout.image_preview_all_fragment to ::ImagePreviewAllFragmentBinding,
        R.layout.video_preview_all_fragment to ::VideoPreviewAllFragmentBinding,
        R.layout.store_search_fragment to ::StoreSearchFragmentBinding,
        R.layout.store_pickup_detail_fragment to ::StorePickupDetailFragmentBinding,
        R.layout.product_detail_fragment to ::ProductDetailFragmentBinding,
        R.layout.news_feed_fav_list_fragment to ::NewsFeedFavListBinding,
        R.layout.news_app_info_list_fragment to ::NewsAppInfoListBinding,
        R.layout.news_app_info_detail_activity to ::NewsAppInfoDetailBinding,
    )

    /**
     * Builds a new binding on every call. A layout id that is not in the map gives null.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        bindings[layoutId]?.invoke(component, view)

    /**
     * Always null, so a layout with several root views gets no binding.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /** The layout of a binding layout's root tag ("layout/name_0"), for DataBindingUtil.bind. */
    override fun getLayoutId(tag: String?): Int =
        tag?.removePrefix("layout/")?.removeSuffix("_0")?.let { runCatching { R.layout::class.java.getField(it).getInt(null) }.getOrNull() } ?: 0

    /**
     * No BR ids are known here, so every id maps to null.
     */
    override fun convertBrIdToString(localId: Int): String? = null
}
