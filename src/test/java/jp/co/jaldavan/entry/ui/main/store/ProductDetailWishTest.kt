package jp.co.jaldavan.entry.ui.main.store

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import backend.Backend
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.idleUntil
import jp.co.jaldavan.entry.repository.store.StoreCache.CacheKey
import jp.co.jaldavan.entry.startBackend
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailArgs
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailViewModel
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailViewModel.WishListState
import jp.co.jaldavan.entry.ui.main.store.productdetail.fetchWishButtonStatusOnResume
import jp.co.jaldavan.entry.ui.main.store.productdetail.onWishClick
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductDetailWishTest {
    private lateinit var backend: Backend
    private val app get() = RuntimeEnvironment.getApplication() as EntryApplication

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() = backend.close()

    /** The detail view model of the store top's product [name], as its page in the pager gets it. */
    private fun detailOf(name: String): ProductDetailViewModel {
        val (activity, host) = openStore()
        val store = host.current as StoreFragment
        idleUntil { name in texts(store.requireView()) }
        viewWithText(store.requireView(), name)!!.performClick()
        idleUntil { store.childFragmentManager.findFragmentByTag("ProductDetailPagerFragment")?.view != null }
        val product = app.storeCache.observeProducts(CacheKey.Store).value.data.productList.first { it.name == name }
        val page = Fragment().apply { arguments = ProductDetailArgs(product, product.productId).toBundle() }
        activity.supportFragmentManager.beginTransaction().add(page, "page").commitNow()
        return ViewModelProvider.create(page.viewModelStore, app.viewModelFactory, page.defaultViewModelCreationExtras)[ProductDetailViewModel::class.java]
    }

    private fun ProductDetailViewModel.settle(): WishListState {
        idleUntil { stateFlow.value is WishListState.Finishing }
        val done = stateFlow.value as WishListState.Finishing
        stateFlow.value = WishListState.Idle(done.isInWishList)
        return done
    }

    @Test
    fun addAndRemoveWishListItemAndLoginDialogWhenLoggedOut() {
        app.nasRepository.setLoggedIn(true)
        val viewModel = detailOf("Puzzle Quest")
        viewModel.fetchWishButtonStatusOnResume()
        assertEquals(WishListState.Finishing(false, true, false), viewModel.settle())
        viewModel.onWishClick()
        assertEquals(WishListState.Finishing(true, false, false), viewModel.settle())
        assertEquals(listOf(viewModel.productId), backend.wishList())
        viewModel.onWishClick()
        assertEquals(WishListState.Finishing(false, false, false), viewModel.settle())
        assertEquals(emptyList<String>(), backend.wishList())

        app.nasRepository.setLoggedIn(false)
        viewModel.onWishClick()
        assertSame(ProductDetailViewModel.Event.Close.INSTANCE, viewModel.eventFlow.value)
        assertEquals(WishListState.Idle(false), viewModel.stateFlow.value)
    }

    @Test
    fun wishListStateFromBackendAndFailedRequestKeepsTheOldState() {
        app.nasRepository.setLoggedIn(true)
        val viewModel = detailOf("Puzzle Quest")
        backend.state["wishList"] = kotlinx.serialization.json.JsonArray(listOf(kotlinx.serialization.json.JsonPrimitive(viewModel.productId)))
        viewModel.fetchWishButtonStatusOnResume()
        assertEquals(WishListState.Finishing(true, true, false), viewModel.settle())
        backend.fail("v1/wishlist/remove", 500)
        viewModel.onWishClick()
        assertEquals(WishListState.Finishing(true, false, true), viewModel.settle())
        assertEquals(listOf(viewModel.productId), backend.wishList())
        // Only the idle button reacts: a tap while loading is dropped.
        viewModel.stateFlow.value = WishListState.Loading.INSTANCE
        viewModel.onWishClick()
        assertSame(WishListState.Loading.INSTANCE, viewModel.stateFlow.value)
    }

    @Test
    fun loggedOutWishButtonIsIdleWithoutAskingTheBackend() {
        val viewModel = detailOf("Puzzle Quest")
        viewModel.fetchWishButtonStatusOnResume()
        assertEquals(WishListState.Idle(false), viewModel.stateFlow.value)
        assertEquals(emptyList<String>(), backend.requests.filter { "wishlist" in it })
    }
}
