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
    stateFlow.value = WishListState.Loading.INSTANCE
    viewModelScope.launch {
        val result = runCatching { productRepository.isInWishList(productId) }
        stateFlow.value = WishListState.Finishing(result.getOrDefault(false), true, result.isFailure)
    }
}

/**
 * A tap on the idle wish button: logged out, the Close event (the login dialog); logged in, the
 * product is added to or removed from the wish list. A failed request keeps the old state.
 */
fun ProductDetailViewModel.onWishClick() {
    val current = stateFlow.value as? WishListState.Idle ?: return
    if (!nasRepository.isLoggedIn()) {
        eventFlow.send(ProductDetailViewModel.Event.Close.INSTANCE)
        return
    }
    stateFlow.value = WishListState.Loading.INSTANCE
    viewModelScope.launch {
        val wished = !current.isInWishList
        val result = runCatching { productRepository.setInWishList(productId, wished) }
        stateFlow.value = WishListState.Finishing(if (result.isSuccess) wished else current.isInWishList, false, result.isFailure)
    }
}
