/*
 * A full-screen dialog that pages through a shelf's products with ViewPager2, one
 * ProductDetailFragment per product. Each uiState value replaces the adapter's whole list. The
 * pager jumps to the selected id only when the adapter held no products before. Each page change
 * reports its position to the view model, and reaching the last page asks for more products, which
 * arrive through uiState.
 */
package jp.co.jaldavan.entry.ui.main.store.productdetail.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.repository.store.StoreCache
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailArgs
import jp.co.jaldavan.entry.ui.main.store.productdetail.ProductDetailFragment
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct
import navargs.ProductDetailPagerFragmentArgs

/** The products of a cached shelf, one detail page each, opened at the product chosen; the next page of the shelf loads at the last product. */
class ProductDetailPagerFragment : DialogFragment() {
    private val viewModel: ProductDetailPagerViewModel by viewModels()

    /**
     * View models from viewModels() in this fragment are built by the application's shared
     * factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = (requireActivity().application as EntryApplication).viewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.product_detail_pager_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.requireViewById<ViewPager2>(R.id.product_pager)
        val adapter = PageAdapter(this)
        pager.adapter = adapter
        val selectedId = ProductDetailPagerFragmentArgs.fromBundle(requireArguments()).selectedId
        viewModel.uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            val first = adapter.products.isEmpty()
            adapter.products = state.storeProducts
            adapter.notifyDataSetChanged()
            // indexOfFirst gives -1 when selectedId is absent, and coerceAtLeast(0) then opens the
            // first page. With ids [a, b, c] and selectedId c, the pager opens on page 2, and
            // false skips the scroll animation.
            if (first) pager.setCurrentItem(state.storeProducts.indexOfFirst { it.id == selectedId }.coerceAtLeast(0), false)
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.currentPosition.value = position
                // With 10 products, selecting page 9 calls loadMore. The longer list then comes
                // back through the uiState observer above.
                if (position == adapter.itemCount - 1) viewModel.loadMore(false)
            }
        })
        view.requireViewById<View>(R.id.pager_close).setOnClickListener { dismiss() }
    }

    private class PageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        var products: List<StoreProduct> = emptyList()

        override fun createFragment(position: Int): Fragment = ProductDetailFragment().apply {
            // Each page's arguments are its product and that product's productId, packed by
            // ProductDetailArgs.
            arguments = products[position].let { ProductDetailArgs(it, it.productId).toBundle() }
        }

        override fun getItemCount() = products.size
    }

    companion object {
        @JvmStatic
        fun newInstance(cacheKey: StoreCache.CacheKey, selectedId: String, shelfId: String): DialogFragment =
            ProductDetailPagerFragment().apply { arguments = ProductDetailPagerFragmentArgs(cacheKey, selectedId, shelfId).toBundle() }
    }
}
