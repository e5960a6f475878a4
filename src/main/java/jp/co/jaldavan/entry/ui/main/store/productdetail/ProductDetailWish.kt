package jp.co.jaldavan.entry.ui.main.store.productdetail

import androidx.lifecycle.viewModelScope
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailViewModel.WishListState
import kotlinx.coroutines.launch

/**
 * The wish button's state from the backend: Loading while asked, then Finishing as a first load.
 * Logged out, the button is idle and not in the wish list.
 */
fun ProductDetailViewModel.fetchWishButtonStatusOnResume() {
    if (!nasRepository.isLoggedIn()) {
        stateFlow.value = WishListState.Idle(false)
        return
    }
    // While Loading, onWishClick ignores taps, since it acts only on Idle.
    stateFlow.value = WishListState.Loading.INSTANCE
    viewModelScope.launch {
        val result = runCatching { productRepository.isInWishList(productId) }
        // A failed check shows the heart empty with the failure flag set; true marks a first load,
        // not a user change.
        stateFlow.value = WishListState.Finishing(result.getOrDefault(false), true, result.isFailure)
    }
}

/**
 * A tap on the idle wish button: logged out, the Close event (the login dialog); logged in, the
 * heart's toggle animation plays, and [setInWishList] follows when it ends.
 */
fun ProductDetailViewModel.onWishClick() {
    if (stateFlow.value !is WishListState.Idle) return
    if (!nasRepository.isLoggedIn()) {
        eventFlow.send(ProductDetailViewModel.Event.Close.INSTANCE)
        return
    }
    // Playing also blocks further taps until the animation ends and setInWishList runs.
    stateFlow.value = WishListState.Playing.INSTANCE
}

/** Adds the product to the wish list ([wished]) or removes it. A failed request keeps the old state. */
fun ProductDetailViewModel.setInWishList(wished: Boolean) {
    stateFlow.value = WishListState.Loading.INSTANCE
    viewModelScope.launch {
        val result = runCatching { productRepository.setInWishList(productId, wished) }
        // On failure the state falls back to the opposite of what was asked, e.g. asked true,
        // shows false.
        stateFlow.value = WishListState.Finishing(if (result.isSuccess) wished else !wished, false, result.isFailure)
    }
}
