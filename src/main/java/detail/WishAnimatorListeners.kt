package detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailFragment
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailViewModel.WishListState
import jp.co.jaldavan.entry.ui.main.store.productdetail.detailViewModel
import jp.co.jaldavan.entry.ui.main.store.productdetail.setInWishList

/** When the heart's toggle animation ends, the wish list is changed the way the heart turned. */
class WishToggleAnimatorListener(private val fragment: ProductDetailFragment) : AnimatorListenerAdapter() {
    /**
     * Read when the listener is made. Any state other than Idle counts as not in the wish list.
     */
    private val wasInWishList = (fragment.detailViewModel().stateFlow.value as? WishListState.Idle)?.isInWishList ?: false

    /**
     * Sets the opposite of the state read at creation, whatever has happened during the animation.
     */
    override fun onAnimationEnd(animation: Animator) = fragment.detailViewModel().setInWishList(!wasInWishList)
}

/**
 * When the loading loop ends: a first load or a failed request leaves the heart idle; a change
 * that went through plays its done animation.
 */
class LoadingEndAnimatorListener(
    private val fragment: ProductDetailFragment,
    private val isInWishList: Boolean,
    private val isFirstLoading: Boolean,
    private val isError: Boolean,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Finished, which leads to the done animation, only for a change that went through.
        // Otherwise the heart goes straight back to Idle.
        fragment.detailViewModel().stateFlow.value =
            if (isFirstLoading || isError) WishListState.Idle(isInWishList) else WishListState.Finished(isInWishList)
    }
}

/** When the done animation ends, the heart is idle again. */
class WishDoneAnimatorListener(private val fragment: ProductDetailFragment, private val isInWishList: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.detailViewModel().stateFlow.value = WishListState.Idle(isInWishList)
    }
}
