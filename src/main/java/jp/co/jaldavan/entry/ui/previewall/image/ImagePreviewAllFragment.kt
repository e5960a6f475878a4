/*
 * Shows a swipeable pager of images, with a thumbnail strip and header indicators that all share
 * page state through a view model scoped to the activity. Swipes report through onPageChanged, and
 * each new pageLiveData value is dispatched back to this fragment through onStateObserve.
 * Navigation events are dispatched through onNavigationActionObserve. Portrait shows the
 * thumbnails and restores the captured system bar settings, while landscape shows the header and
 * hides the status bar. onViewCreated must record those settings before the first updateSystemUi
 * call.
 */
package jp.co.jaldavan.entry.ui.previewall.image

import base.BaseFragment
import analytics.AnalyticsWrapper
import tracking.ScreenEvent
import viewbinding.viewBinding
import pager.ImagePageAdapter
import model.ImagePreviewItem
import previewstate.ThumbnailItem
import systemui.setImmersiveBehavior
import statusbar.StatusBarUtils
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.databinding.ImagePreviewAllFragmentBinding
import jp.co.jaldavan.entry.ui.main.store.productlist.model.ProductId
import jp.co.jaldavan.entry.ui.main.home.productlist.model.StoreProductType
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ImagePreviewAllFragment :
    BaseFragment(R.layout.image_preview_all_fragment) {

    /**
     * Scoped to the activity, so other fragments hosted by the same activity see the same page
     * state.
     */
    private val viewModel: ImagePreviewAllViewModel by activityViewModels { defaultViewModelProviderFactory }

    /**
     * These come from the graph start arguments set by the activity; missing ones fall back to
     * their defaults.
     */
    private val previewImages by argument<List<ImagePreviewItem>>(name = NAV_ARG_IMAGES, default = emptyList())
    private val productId by extra<ProductId>(EXTRA_PRODUCT_ID, ProductId(""))
    val initialPosition by argument<Int>(name = NAV_ARG_IMAGE_POSITION, default = 0)
    /**
     * Launcher.start does not put this value or productType, so screens opened through it use the
     * defaults.
     */
    private val isPhysicalAvailable by argument<Boolean>(name = NAV_ARG_IS_PHYSICAL_AVAILABLE, default = false)
    private val productType by argument<StoreProductType>(name = NAV_ARG_PRODUCT_TYPE, default = StoreProductType.UNKNOWN)

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    private val binding: ImagePreviewAllFragmentBinding by viewBinding(R.layout.image_preview_all_fragment)

    /**
     * Only one of these two fields is filled, chosen by API level: systemBarsBehavior on R and
     * above, systemUiVisibility below R.
     */
    private var systemUiVisibility: Int? = null
    private var systemBarsBehavior: Int? = null

    /**
     * Orientations other than portrait and landscape leave the views and the bars as they are.
     */
    private fun updateSystemUi(orientation: Int) {
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.apply {
                    imagePreviewAllHeaderLinearLayout.visibility = View.GONE
                    imagePreviewAllGalleryTextView.visibility = View.GONE
                    imagePreviewAllArrowImageView.visibility = View.GONE
                    previewAllThumbnailLayout.visibility = View.VISIBLE
                    previewAllThumbnailContainer.visibility = View.VISIBLE
                }

                // This restores the value recorded in onViewCreated, so portrait gets back the bar
                // setup that the screen had before.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requireActivity().window.insetsController?.show(WindowInsets.Type.statusBars())
                    requireActivity().window.insetsController?.systemBarsBehavior =
                        requireNotNull(systemBarsBehavior)
                } else {
                    requireActivity().window.decorView.systemUiVisibility = requireNotNull(systemUiVisibility)
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.apply {
                    imagePreviewAllHeaderLinearLayout.visibility = View.VISIBLE
                    imagePreviewAllGalleryTextView.visibility = View.VISIBLE
                    imagePreviewAllArrowImageView.visibility = View.VISIBLE
                    previewAllThumbnailLayout.visibility = View.GONE
                    previewAllThumbnailContainer.visibility = View.GONE
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requireActivity().window.insetsController?.hide(WindowInsets.Type.statusBars())
                    requireActivity().window.insetsController?.setImmersiveBehavior()
                } else {
                    // This replaces every legacy flag with fullscreen alone; the value saved
                    // earlier is restored on the return to portrait.
                    requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the layout and the bars in step when the orientation changes while this fragment
        // is alive.
        updateSystemUi(newConfig.orientation)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning from the background logs the screen again.
        analyticsWrapper.track(ScreenEvent(productId))
    }

    override fun onStart() {
        super.onStart()
        StatusBarUtils.setStatusBarColor(requireActivity(), R.color.black)
    }

    override fun onStop() {
        super.onStop()
        // Undoes the black status bar set in onStart once the gallery is no longer visible.
        StatusBarUtils.setStatusBarColor(requireActivity(), R.color.white_f1f3f5)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            val adapter = ImagePageAdapter(
                previewImages,
                isPhysicalAvailable,
                productType,
                childFragmentManager,
                viewLifecycleOwner
            )
            imagePreviewAllImageViewPager.adapter = adapter

            imagePreviewAllImageViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Set after the adapter so the page exists; false jumps straight to it without a
            // smooth scroll.
            imagePreviewAllImageViewPager.setCurrentItem(initialPosition, false)
            imagePreviewAllImageViewPager.registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        viewModel.onPageChanged(position)
                    }
                })

            // Seeds the shared state with the opening page rather than waiting for a swipe.
            viewModel.setPage(initialPosition)
            stateHolder = viewModel

            previewAllThumbnailView.setUp(
                initialPosition,
                viewModel,
                previewImages.map { ThumbnailItem(it.imageUrl) },
                isPhysicalAvailable,
                productType
            )

            // The indicators are sized by the image count; for example, five images with
            // initialPosition 2 marks the third of five.
            imagePreviewAllHeaderLinearLayout.bindIndicators(initialPosition, viewModel, previewImages.size)

            // Remember the original system bar settings so that portrait mode can restore them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                systemBarsBehavior = requireActivity().window.insetsController?.systemBarsBehavior
            } else {
                systemUiVisibility = requireActivity().window.decorView.systemUiVisibility
            }

            // Runs only after the capture above, because the portrait branch reads those saved
            // values.
            updateSystemUi(requireActivity().resources.configuration.orientation)

            viewModel.pageLiveData
                .distinctUntilChanged()
                .observe(viewLifecycleOwner) {
                    it.onStateObserve(this@ImagePreviewAllFragment)
                }

            // Events are not filtered, so each value that is posted triggers its own navigation
            // action.
            viewModel.events.observe(viewLifecycleOwner) {
                it.onNavigationActionObserve(this@ImagePreviewAllFragment)
            }
        }
    }
}
