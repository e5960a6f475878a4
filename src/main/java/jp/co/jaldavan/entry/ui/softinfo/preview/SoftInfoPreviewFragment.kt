/*
 * Shows a swipeable pager of preview items that arrive as a JSON string navigation argument, and
 * turns view model events into navigation. The list is decoded once and shared: onCreate hands it
 * to the view model, and onViewCreated hands it to the pager adapter, so both work from the same
 * items. While the fragment is started, the bottom navigation and the system bars use fixed dark
 * colors. onStop puts them back to the normal colors, so the two methods must be changed together.
 * View model events pop back, open a URL or a detail activity, or navigate on with the chosen tag
 * encoded as JSON.
 */
package jp.co.jaldavan.entry.ui.softinfo.preview

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import analytics.AnalyticsWrapper
import analyticsevent.AnalyticsEvent
import jp.co.jaldavan.entry.R
import javax.inject.Inject
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.databinding.SoftInfoPreviewFragmentBinding
import jp.co.jaldavan.entry.ui.main.MainActivity
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel
import jp.co.jaldavan.entry.ui.main.news.appnewsdetail.AppNewsDetailActivity
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import preview.PreviewItem as SoftInfoItem
import softinfopager.SoftInfoPagerAdapter
import base.BaseFragment
import softinfopreview.MarginItemDecoration
import softinfopreview.OffsetPageTransformer
import softinfopreview.SoftInfoPreviewFragmentArgs
import viewbinding.viewBinding
import web.WebOpener

/**
 * ソフトインフォメーションプレビュー一覧画面
 */
class SoftInfoPreviewFragment : BaseFragment(R.layout.soft_info_preview_fragment) {
    private val viewModel: SoftInfoPreviewViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val binding: SoftInfoPreviewFragmentBinding by viewBinding()
    @Inject lateinit var webOpener: WebOpener
    @Inject lateinit var analyticsWrapper: AnalyticsWrapper

    private val navArgs: SoftInfoPreviewFragmentArgs by navArgs()
    /**
     * Decoded on first access. A malformed argument makes decodeFromString throw, and that first
     * happens during onCreate. A recreated fragment instance decodes the string again.
     */
    private val softInfoList by lazy {
        Json.decodeFromString(
            ListSerializer(SoftInfoItem.serializer()),
            navArgs.softInfoItemsJson
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so the view model already has the list when the binding
        // receives it.
        viewModel.initialize(softInfoList)
    }

    /**
     * The bottom navigation is recolored only when the host is a MainActivity, but the window bar
     * colors change for any host.
     */
    override fun onStart() {
        super.onStart()
        (requireActivity() as? MainActivity)?.apply {
            binding.bottomNavigation.run {
                // 背景色をダークテーマ固定色に
                setBackgroundColor(ContextCompat.getColor(this@apply, R.color.dark_theme_fixed_content_bg))
                /** セレクターをダークテーマ固定色に */
                setItemTextColor(ContextCompat.getColorStateList(this@apply, R.color.dark_theme_fixed_bottom_navigation_selector))
                itemIconTintList = ContextCompat.getColorStateList(this@apply, R.color.dark_theme_fixed_bottom_navigation_selector)
                /** アイテムのタップ時のエフェクトをダークテーマ固定色に */
                itemRippleColor = ContextCompat.getColorStateList(this@apply, R.color.dark_theme_fixed_na_ripple)
            }
        }

        activity?.window?.apply {
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.black)
            navigationBarColor = ContextCompat.getColor(requireContext(), R.color.black)
            // AND-ing with the inverted flags clears both light-bar flags and keeps all other
            // visibility bits, so the bar icons draw light on the black bars.
            decorView.systemUiVisibility = decorView.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv() and
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
    }

    /**
     * Reverses every color change made in onStart.
     */
    override fun onStop() {
        super.onStop()
        (requireActivity() as? MainActivity)?.apply {
            binding.bottomNavigation.run {
                // 背景色を通常色に
                setBackgroundColor(ContextCompat.getColor(this@apply, R.color.content_bg))
                /** セレクターをLight/Darkモードに合ったものに */
                setItemTextColor(ContextCompat.getColorStateList(this@apply, R.color.bottom_navigation_selector))
                itemIconTintList = ContextCompat.getColorStateList(this@apply, R.color.bottom_navigation_selector)
                /** アイテムのタップ時のエフェクトを通常色に */
                itemRippleColor = ContextCompat.getColorStateList(this@apply, R.color.na_ripple)
            }
        }

        activity?.window?.apply {
            // Reads only the night bits of uiMode. Only UI_MODE_NIGHT_YES counts as dark;
            // undefined and any other value are treated as light.
            val isDarkMode = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> true
                Configuration.UI_MODE_NIGHT_NO -> false
                Configuration.UI_MODE_NIGHT_UNDEFINED -> false
                else -> false
            }
            statusBarColor = ContextCompat.getColor(requireContext(), R.color.primary_bg)
            navigationBarColor = ContextCompat.getColor(requireContext(), R.color.primary_bg)

            // ライトモードの時のみ変更。ダークモードは前のまま
            if (!isDarkMode) {
                // OR-ing the flags back makes the icons dark on the primary background. In dark
                // mode the flags stay cleared, as onStart left them.
                decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // Receives the same list that the view model got, and uses the child fragment manager, so
        // the pages are owned by this fragment.
        val adapter = SoftInfoPagerAdapter(
            softInfoList,
            childFragmentManager,
            viewLifecycleOwner
        )

        binding.pager.run {
            this.adapter = adapter
            // Keeps up to two pages on each side of the current one laid out.
            offscreenPageLimit = 2

            /** adapterセット後に初期ページを設定する */
            setCurrentItem(navArgs.initPage, false)
            // Sends the idle value 3 once by hand, because the callback is registered only
            // afterwards and does not see the initial page jump.
            viewModel.onPagerScrollStateChanged(3)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    // SCROLL_STATE_SETTLING hits else and returns early, so the view model only
                    // ever receives 3 for idle or 2 for dragging.
                    val tabState = when (state) {
                        ViewPager2.SCROLL_STATE_IDLE -> 3
                        ViewPager2.SCROLL_STATE_DRAGGING -> 2
                        else -> return
                    }
                    viewModel.onPagerScrollStateChanged(tabState)
                }
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {}
            })

            // The same horizontal margin feeds both the item decoration and the page transformer,
            // so changing this dimension changes both the spacing and the transform.
            val horizontalMargin = requireContext().resources.getDimensionPixelSize(R.dimen.soft_info_preview_contents_margin)

            val previewVisible = requireContext().resources.getDimensionPixelSize(R.dimen.soft_info_preview_contents_offset)

            val pageMargin = MarginItemDecoration(horizontalMargin)
            addItemDecoration(pageMargin)

            setPageTransformer(OffsetPageTransformer(horizontalMargin, previewVisible))

            /** ViewPager2内部のRecyclerViewのオーバースクロールを無効にする */
            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Observed with the view lifecycle, so events stop once the view is destroyed. Null values
        // are skipped.
        viewModel.uiEvents.observe(viewLifecycleOwner) {
            it?.let {
                when (it) {
                    // Dismissed is matched by equality with its single INSTANCE. The other events
                    // are matched by type and carry their data.
                    SoftInfoPreviewViewModel.UiEvent.Dismissed.INSTANCE ->
                        findNavController().popBackStack()
                    is SoftInfoPreviewViewModel.UiEvent.OpenTopicsDetail ->
                        webOpener.open(it.url, null)
                    is SoftInfoPreviewViewModel.UiEvent.OpenAppNewsDetail ->
                        AppNewsDetailActivity.IntentLauncher.start(requireContext(), it.appNewsDetail)
                    is SoftInfoPreviewViewModel.UiEvent.OpenSoftInfo -> {
                        // アナリティクス
                        analyticsWrapper.track(
                            AnalyticsEvent.AnalyticsFeedTagView(
                                it.softTag.tagId,
                                it.softTag.tagName,
                                4,
                                it.logType
                            )
                        )

                        // The receiving screen gets the tag under the key "fav" and must decode it
                        // with the same Fav serializer.
                        val json = Json.encodeToString(Fav.serializer(), it.softTag)

                        // navigate throws IllegalArgumentException when the action is not valid
                        // from the current destination. Analytics has already been tracked by
                        // then.
                        try {
                            findNavController().navigate(
                                resId = R.id.action_softInfoPreviewFragment_to_softInfoFragment,
                                args = Bundle().apply {
                                    putString("fav", json)
                                },
                                navOptions = null
                            )
                        } catch (e: IllegalArgumentException) {
                            // 遷移できない場合は何もしない
                        }
                    }
                }
            }
        }
        // Reselecting the news tab pops everything above newsFragment. With inclusive set to
        // false, newsFragment stays on top.
        mainViewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is MainActivityViewModel.Event.NewsTabReselected -> {
                    findNavController().popBackStack(R.id.newsFragment, false)
                }
                else -> { /* nop */ }
            }
        }
    }
}
