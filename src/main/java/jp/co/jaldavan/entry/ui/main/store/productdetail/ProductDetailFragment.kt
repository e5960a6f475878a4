/*
 * Shows one product's detail screen: a two-column list built once from the view model's UI state,
 * and an animated wish button driven by a wish-list state flow. When the view is created, the list
 * items are put together in a fixed order (header first, bottom spacer last, optional sections
 * between) and handed to the adapter. The view model's events are turned into preview screens, a
 * web page or the login dialog. Each wish state collected from the view model swaps the Lottie
 * composition and listener on one shared animation view. The infinite repeat count set for the
 * loading loop is the flag the Finishing branch reads to decide who sets the next state.
 */
package jp.co.jaldavan.entry.ui.main.store.productdetail

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.provider.Settings
import android.view.View
import viewbinding.viewBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieCompositionFactory
import jp.co.jaldavan.entry.R
import javax.inject.Inject
import jp.co.jaldavan.entry.ui.databinding.ProductDetailFragmentBinding
import jp.co.jaldavan.entry.ui.loginsequence.LoginSequenceType
import jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment
import jp.co.jaldavan.entry.ui.main.store.productlist.model.ProductId
import jp.co.jaldavan.entry.ui.previewall.image.ImagePreviewAllActivity
import jp.co.jaldavan.entry.ui.previewall.video.VideoPreviewAllActivity
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import base.BaseFragment
import detail.LoadingEndAnimatorListener
import detail.WishDoneAnimatorListener
import detail.WishToggleAnimatorListener
import detaillist.ItemSpacingDecoration
import detaillist.ProductDetailAdapter
import date.DateWrapper
import listitem.SpacerItem
import analytics.AnalyticsWrapper
import analyticsevent.AnalyticsEvent
import launcher.CoroutineLauncher
import web.WebOpener
import detailitem.ItemType
import detailitem.HeaderItem
import detailitem.ScreenShotItem
import detailitem.DescriptionItem
import detailitem.RelatedListItem
import detailitem.ButtonItem
import imagepreview.ImagePreviewUiModel
import model.VideoItem
import com.airbnb.lottie.LottieDrawable
import androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup

class ProductDetailFragment : BaseFragment(R.layout.product_detail_fragment) {
    companion object
    private val binding: ProductDetailFragmentBinding by viewBinding(R.layout.product_detail_fragment)
    private val viewModel: ProductDetailViewModel by viewModels()
    private val args: ProductDetailFragmentArgs by navArgs()

    @Inject
    lateinit var dateWrapper: DateWrapper

    @Inject
    lateinit var webOpener: WebOpener

    @Inject
    lateinit var launchSafe: CoroutineLauncher

    @Inject
    lateinit var analyticsWrapper: AnalyticsWrapper

    /**
     * Runs on every resume, so a screen view is sent again each time the screen returns to the
     * front, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        analyticsWrapper.send(requireActivity(), AnalyticsEvent.ScreenView(25, viewModel.uiState.header.name)) // アナリティクス設定
    }

    override fun onStart() {
        super.onStart()
        // Only a LottieDrawable has the flag set here, refreshed on each start so a change to the
        // animator scale while the screen was away is picked up.
        if (binding.wishAnimation.drawable is LottieDrawable) {
            (binding.wishAnimation.drawable as LottieDrawable).setSystemAnimationsAreEnabled(isAnimatorEnabled())
        }
        // Runs on every start, so the wish status is requested again each time the screen comes
        // back.
        viewModel.fetchWishButtonStatusOnResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ProductDetailAdapter(layoutInflater, viewLifecycleOwner, viewModel)

        binding.toolbarTitle.text = viewModel.uiState.header.name
        // Two spans per row, so screenshots sit side by side and every other item takes a full
        // row.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : SpanSizeLookup() {
            // Example with three screenshots: the header fills row one, screenshots 0 and 1 share
            // row two, and screenshot 2 takes one span of row three. The spacer after it needs
            // both spans, so it wraps to a new row.
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == ItemType.SCREEN_SHOT.ordinal) {
                    1
                } else {
                    2
                }
        }
        binding.recyclerView.let {
            it.layoutManager = layoutManager
            val screenShotMargin = resources.getDimensionPixelSize(R.dimen.product_detail_screen_shot_margin)
            it.addItemDecoration(ItemSpacingDecoration(screenShotMargin, viewModel.uiState.screenShots.size, adapter))
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The title is shown only once the first item has scrolled away
                    binding.toolbarTitle.visibility = if (layoutManager.findFirstVisibleItemPosition() > 0) View.VISIBLE else View.INVISIBLE
                }
            })
        }

        // The time is read once, when the view is built, and that value goes into the header item.
        val currentDate = dateWrapper.now()
        val uiModel = viewModel.uiState
        val adapterItems = adapter.items
        // The adapter's own list is cleared first, so a recreated view does not keep items from
        // the previous one.
        adapterItems.clear()
        adapterItems.addAll(
            buildList {
                add(HeaderItem(currentDate, uiModel.header, adapter.viewModel))
                uiModel.screenShots.forEachIndexed { index, screenShot ->
                    add(ScreenShotItem(screenShot, adapter.viewModel, index))
                }
                // The middle spacer comes only after at least one screenshot, so a product without
                // screenshots has no gap under the header.
                if (uiModel.screenShots.isNotEmpty()) {
                    add(SpacerItem(R.dimen.common_middle_margin, ItemType.SPACER, "spacer"))
                }
                val description = uiModel.description
                // A null title or body counts as empty, so the section is left out only when both
                // are null or empty.
                if (!description.title.isNullOrEmpty() || !description.body.isNullOrEmpty()) {
                    add(DescriptionItem(description))
                }
                if (uiModel.relatedItems.isNotEmpty()) {
                    add(
                        RelatedListItem(
                            adapter.layoutInflater,
                            adapter.lifecycleOwner,
                            uiModel.relatedItems,
                            adapter.viewModel
                        )
                    )
                }
                // The button item is added only when the header has a non-empty link URL.
                if (uiModel.header.linkUrl.isNotEmpty()) {
                    add(ButtonItem(adapter.viewModel))
                }
                // The bottom spacer is always last. Example: three screenshots, a description, no
                // related items and a link give eight items.
                add(SpacerItem(R.dimen.common_bottom_margin, ItemType.SPACER, "bottom_spacer"))
            }
        )
        // A copy is submitted, so later edits to adapter.items do not change the list the adapter
        // already holds.
        adapter.submitList(adapterItems.toList())

        // Null events are ignored; any event type not listed below does nothing.
        viewModel.eventFlow.observe(viewLifecycleOwner) { event ->
            event?.let {
                when (it) {
                    is ProductDetailViewModel.Event.OpenImagePreviewAll -> {
                        // Only the image URL of each entry is passed on, together with the tapped
                        // position and the product id from the UI state.
                        ImagePreviewAllActivity.Launcher.start(requireContext(), it.position, it.uiModels.map { m -> ImagePreviewUiModel(m.imageUrl) }, it.title, ProductId(viewModel.uiState.productId))
                    }
                    is ProductDetailViewModel.Event.OpenVideoPreviewAll -> {
                        // A missing video title becomes an empty string.
                        VideoPreviewAllActivity.Launcher.start(requireContext(), it.position, it.uiModels.map { m -> VideoItem(m.videoUrl, m.title.orEmpty()) }, it.title)
                    }
                    is ProductDetailViewModel.Event.OpenWeb -> webOpener.open(it.url, null)
                    is ProductDetailViewModel.Event.Close -> {
                        // The dialog is shown in this fragment's child fragment manager, tagged
                        // with the dialog class's full name.
                        LoginDialogFragment.newInstance(LoginSequenceType.USE_DIALOG, null).show(
                            childFragmentManager,
                            "jp.co.jaldavan.entry.ui.loginsequence.login.LoginDialogFragment"
                        )
                    }
                    else -> {}
                }
            }
        }

        // flowWithLifecycle stops collecting when the view lifecycle drops below STARTED and
        // starts again when it is back.
        launchSafe(lifecycleScope, EmptyCoroutineContext, CoroutineStart.DEFAULT) {
            viewModel.stateLiveData
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect {
                    // The wish button only reacts to clicks while idle
                    val isStartingAnimation = it is ProductDetailViewModel.WishListState.Idle
                    // A null listener clears any previous click listener.
                    val listener: ((View) -> Unit)? =
                        if (isStartingAnimation) WishClickListener(this@ProductDetailFragment) else null
                    binding.wishButton.setOnClickListener(listener)
                    // setOnClickListener marks the view clickable even when given null, so
                    // clickability is set afterwards to switch it off outside Idle.
                    binding.wishButton.isClickable = isStartingAnimation
                    when (it) {
                        is ProductDetailViewModel.WishListState.Initial -> {
                        }
                        is ProductDetailViewModel.WishListState.Idle -> {
                            var hasBeenAddedToWishList = it.isInWishList
                            // The toggle animation is chosen from the current wish value and held
                            // at its first frame until it is played.
                            showMenu(
                                if (hasBeenAddedToWishList) R.raw.wish_on_to_off else R.raw.wish_off_to_on,
                                WishToggleAnimatorListener(this@ProductDetailFragment)
                            )
                        }
                        is ProductDetailViewModel.WishListState.Loading -> {
                            // Passing true keeps the event channel from being signalled.
                            showLoading(true)
                        }
                        is ProductDetailViewModel.WishListState.Playing -> {
                            // Plays whatever composition is already on the view; after Idle, that
                            // is the toggle held at its first frame.
                            binding.wishAnimation.playAnimation()
                        }
                        is ProductDetailViewModel.WishListState.Finishing -> {
                            var hasBeenAddedToWishList = it.isInWishList
                            // LoadingEndAnimatorListener takes over the state change when the
                            // current loading loop ends; the repeat count is set to zero below so
                            // that loop can actually end.
                            // Only a loading loop still set to repeat can end; when the request came
                            // back before the loop was shown, the next state is set right away too.
                            if (isAnimatorEnabled() && binding.wishAnimation.repeatCount == ValueAnimator.INFINITE) {
                                binding.wishAnimation.addAnimatorListener(
                                    LoadingEndAnimatorListener(
                                        this@ProductDetailFragment,
                                        hasBeenAddedToWishList,
                                        it.isFirstLoading,
                                        it.isError
                                    )
                                )
                            } else {
                                // Without animations the next state is set right away
                                viewModel.stateFlow.value = if (it.isFirstLoading || it.isError) {
                                    // A first load or an error returns to Idle with the same wish
                                    // value, so the toggle shows again instead of the done
                                    // animation.
                                    ProductDetailViewModel.WishListState.Idle(hasBeenAddedToWishList)
                                } else {
                                    // Otherwise the done animation for the new wish value follows
                                    // through the Finished branch.
                                    ProductDetailViewModel.WishListState.Finished(hasBeenAddedToWishList)
                                }
                            }
                            binding.wishAnimation.setRepeatCount(0)
                        }
                        is ProductDetailViewModel.WishListState.Finished -> {
                            var hasBeenAddedToWishList = it.isInWishList
                            // Shows the done animation that matches the final wish value; its
                            // listener also receives that value.
                            showMenu(
                                if (hasBeenAddedToWishList) R.raw.wish_off_to_on_done else R.raw.wish_on_to_off_done,
                                WishDoneAnimatorListener(this@ProductDetailFragment, hasBeenAddedToWishList)
                            )
                        }
                        else -> {}
                    }
                }
        }
    }

    fun isAnimatorEnabled(): Boolean {
        // The global animator duration scale defaults to 1 when unset, so only an explicit 0
        // counts as animations being turned off.
        val value = Settings.Global.getFloat(context?.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        return value != 0f
    }

    /**
     * Shared by the Idle and Finished states: it stops the running animation, replaces every
     * animator listener with the given one, then loads the given raw Lottie resource.
     */
    private fun showMenu(animRes: Int, animatorListener: Animator.AnimatorListener) {
        binding.wishAnimation.cancelAnimation()
        // The composition is loaded as a task, so the view is updated in the task's listener, not
        // right after this call.
        val composition = LottieCompositionFactory.fromRawRes(context, animRes)
        val wishAnimation = binding.wishAnimation.apply {
            // Old listeners are removed first, so a toggle or loading-end listener from an earlier
            // state cannot fire on the new animation.
            removeAllAnimatorListeners()
            addAnimatorListener(animatorListener)
        }
        composition.addListener {
            wishAnimation.setComposition(it)
            // The done animation plays as soon as it is set; a toggle waits at its start for the tap.
            if (animatorListener is WishDoneAnimatorListener) wishAnimation.playAnimation() else wishAnimation.progress = 0f
        }
    }

    /**
     * Sets up the looping loading animation on the same view used for the wish button.
     */
    private fun showLoading(isPermissionAlertShown: Boolean) {
        val composition = LottieCompositionFactory.fromRawRes(context, R.raw.mns_loading)
        val wishAnimation = binding.wishAnimation.apply {
            removeAllAnimatorListeners()
            // The repeat count is set before the composition arrives; this INFINITE value is what
            // the Finishing branch checks to know the loop can still end.
            setRepeatCount(ValueAnimator.INFINITE)
        }
        composition.addListener {
            // A loop loaded after the request has already settled the heart is not shown.
            val state = viewModel.stateFlow.value
            if (state is ProductDetailViewModel.WishListState.Loading || state is ProductDetailViewModel.WishListState.Finishing) {
                wishAnimation.setComposition(it)
                wishAnimation.playAnimation()
            }
        }
        if (!isPermissionAlertShown) {
            viewModel.eventChannel.trySend(Unit)
        }
    }
}
