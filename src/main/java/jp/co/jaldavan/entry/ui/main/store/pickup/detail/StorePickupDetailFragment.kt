/*
 * Shows a store's pickup shelf as a product grid, loading it through StorePickupDetailViewModel
 * and rebuilding the ShelfAdapter list each time the view model's state changes. The navigation
 * argument picks the first load: a Data argument is paged from its embedded shelf data, an Id
 * argument is fetched by id. A scroll listener requests further pages, while fabState and the app
 * bar offset drive the floating store-link button. View model events open web pages or navigate
 * up, and a PopBackStack event from the activity's view model removes this screen.
 */
package jp.co.jaldavan.entry.ui.main.store.pickup.detail

import analytics.AnalyticsWrapper
import android.os.Bundle
import android.view.View
import support.binding.ext.ViewBindingHelper
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import jp.co.jaldavan.entry.R
import fab.ShelfFab
import fab.ShelfFabAnimator
import fab.ShelfVisibilityListener
import javax.inject.Inject
import jp.co.jaldavan.entry.ui.databinding.StorePickupDetailFragmentBinding
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupDetail
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StorePickupShelf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import base.BaseFragment
import pickupdetail.ShelfAppBarOffsetListener
import pickupdetail.StorePickupDetailFragmentArgs
import pickupdetailitem.ProductItem
import pickupdetailitem.ShelfHeaderItem
import pickupdetailitem.ShelfItemType
import pickupdetaillist.ShelfAdapter
import pickupdetaillist.ShelfItemData
import price.ProductPriceUi
import screen.Screen
import scroll.LoadMoreScrollListener
import shelfitem.SpacerItem
import web.WebOpener

/** ストアのおすすめ商品一覧画面 */
class StorePickupDetailFragment : 
	BaseFragment(R.layout.store_pickup_detail_fragment) {

	/** 画面Binding */
	private val binding: StorePickupDetailFragmentBinding by ViewBindingHelper.fragmentBinding(this)

	/**
	 * Set by injection before use; onResume reports the screen view through it.
	 */
	@Inject
	lateinit var analyticsWrapper: AnalyticsWrapper

	@Inject
	lateinit var webOpener: WebOpener

	/** メインのViewModel */
	private val viewModel: StorePickupDetailViewModel by viewModels()

	/** MainActivity用のViewModel */
	private val mainViewModel : MainActivityViewModel by activityViewModels()

	/** 引数 */
	private val navArgs: StorePickupDetailFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read only on first access; its id keys both screen
     * tracking and the loads below.
     */
    private val storePickupDetail: StorePickupDetail by lazy {
        navArgs.storePickupDetail
    }

	override fun onResume() {
		super.onResume()
		// Runs on every resume, so coming back to this screen reports it again.
		analyticsWrapper.sendScreen(
			requireActivity(), Screen.StorePickupDetail(storePickupDetail.id)
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// DataBinding設定
		binding.viewModel = viewModel

        val shelfId = storePickupDetail.id

        // FAB
        val fabAnimator = ShelfFabAnimator(binding.storeLinkButton)

		// ListView設定
		val shelfAdapter = ShelfAdapter(
			viewLifecycleOwner, viewModel, layoutInflater
		)
		// Read from resources, so the column count can differ by configuration.
		val spanCount = resources.getInteger(R.integer.shelf_list_grid)
		val layoutManager = GridLayoutManager(requireContext(), spanCount).also {
			// 商品は1マス、それ以外は1行を占有する
			it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
				// Products take one cell and spacers or headers a full row; with spanCount 2,
				// products sit two per row and each spacer spans both columns.
				override fun getSpanSize(position: Int): Int =
					if (shelfAdapter.getItemViewType(position) == ShelfItemType.PRODUCT.ordinal) 1 else spanCount
			}
		}

		binding.listView.also {
			it.layoutManager = layoutManager
			it.adapter = shelfAdapter
			// リストのスクロールを監視して追加読み込みを制御する
			it.addOnScrollListener(
				object : LoadMoreScrollListener(layoutManager, 1, true) {
					override fun onLoadMore() {
						// False when the whole list fits on screen with no room to scroll either
						// way.
						val canScroll = it.canScrollVertically(1) || it.canScrollVertically(-1)
						// Any state other than Done or AdditionalLoadingError leaves onLoadMore
						// without loading, so no request is made while one is pending or after the
						// end.
						val shouldLoad = when (viewModel.state.value) {
							is StorePickupDetailViewModel.State.Done -> true
							// 追加読み込み失敗後はリストがスクロールできる場合のみ再読み込みする
							is StorePickupDetailViewModel.State.AdditionalLoadingError -> canScroll
							else -> return
						}
						// After a failed page, a list too short to scroll is not asked to load
						// again from here.
						if (shouldLoad) {
							viewModel.loadNextPage(shelfId)
						}
					}
				}
			)
			// FAB
			it.addOnScrollListener(ShelfVisibilityListener(viewModel))
		}

		// AppBarLayout
		binding.appBar.addOnOffsetChangedListener(
			ShelfAppBarOffsetListener(this)
		)

		// FAB初期状態
		if (viewModel.fabState.value == ShelfFab.ShelfFabState.HIDE) {
			// Puts the button straight at its hidden offset, so a view created while fabState
			// already holds HIDE starts hidden.
			fabAnimator.apply {
				hidden = true
				binding.storeLinkButton.translationY = offset
				currentY = offset
			}
		}
		viewModel.fabState.observe(viewLifecycleOwner) {
			if (it != null) {
				when (it) {
					ShelfFab.ShelfFabState.SHOW -> fabAnimator.show()
					ShelfFab.ShelfFabState.HIDE -> fabAnimator.hide()
				}
			}
		}

		// イベント監視
		viewModel.events.observeEvent(viewLifecycleOwner) {
			it?.let{
				// Events other than OpenWeb and Close are ignored.
				when (it) {
					is StorePickupDetailViewModel.Event.OpenWeb -> {
						webOpener.open(it.url, null)
					}
					StorePickupDetailViewModel.Event.Close -> {
						findNavController().navigateUp()
					}
					else -> {}
				}
			}
		}

		// MainActivity用のイベント監視
		mainViewModel.events.observeEvent(viewLifecycleOwner) {
			if(it != null) {
                // Only PopBackStack is handled; other activity events pass by.
                if (it is MainActivityViewModel.Event.PopBackStack) {
					// 画面を破棄
					findNavController().popBackStack()
				}
			}
		}

		// State監視
		viewModel.state.observe(viewLifecycleOwner, Observer {
			it?.also { state ->
				if (state == StorePickupDetailViewModel.State.Initial) {
					// The first load starts only from Initial; once the state moves on, later
					// emissions take the else branch.
					when (val detail = storePickupDetail) {
                        is StorePickupDetail.Data -> {
							viewModel.loadPage(detail.storeShelfData, 1)
						}
                        is StorePickupDetail.Id -> {
							viewModel.loadData(shelfId, false)
						}
					}
				} else {
					val isDone = state is StorePickupDetailViewModel.State.Done

					val adapter = shelfAdapter

					// Rebuilds the whole list each time: a top spacer, the products numbered from
					// 1, then a bottom spacer. Three products give five items with positions 1 to
					// 3; a null productList leaves only the two spacers.
					fun addProductItems(pickupShelf: StorePickupShelf) {
						adapter.items.clear()

						adapter.items.add(
							SpacerItem(
								R.dimen.store_shelf_detail_space,
								ShelfItemType.SPACER,
								"top_margin"
							)
						)

						pickupShelf.productList?.let {
							adapter.items.addAll(
								it.mapIndexed { index, item ->
									ProductItem(
										adapter.lifecycleOwner,
										adapter.viewModel,
										ShelfItemData.ProductItemData(
											item,
											pickupShelf.id,
											index + 1,
											ProductPriceUi.from(
												item.price,
												item.discountRate,
												item.platinumPoint,
												item.hasLowestPrice,
												item.isInStock
											)
										)
									)
								}
							)
						}

						adapter.items.add(
							SpacerItem(
								R.dimen.common_bottom_margin,
								ShelfItemType.SPACER,
								"bottom_margin"
							)
						)

						// toList hands the adapter a new list, so later clears of items do not
						// change what was submitted.
						adapter.submit(adapter.items.toList())

					}

					when (state) {
						// Refreshing empties the grid until new data arrives.
						StorePickupDetailViewModel.State.Refreshing -> {
							adapter.items.clear()
							adapter.submit(adapter.items.toList())
						}
						// Error shows only the shelf header for shelfId, with no products.
						StorePickupDetailViewModel.State.Error -> {
							adapter.items.clear()

							adapter.items.add(
								ShelfHeaderItem(
									adapter.lifecycleOwner,
									adapter.viewModel,
									ShelfItemData.ShelfHeaderData(
										shelfId
									)
								)
							)

							adapter.submit(adapter.items.toList())
						}
						else -> {}
					}

					// This chain runs after the when above; Refreshing and Error match none of its
					// branches.
					if (isDone) {
						val pickupShelf =
							(state as StorePickupDetailViewModel.State.Done).pickupShelf

						addProductItems(pickupShelf)

					} else if (state is StorePickupDetailViewModel.State.AdditionalLoading) {

						// Launched in the view lifecycle's scope, so the call is cancelled if the
						// view is destroyed.
						adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
							adapter.loadMore()
						}

					} else if (state is StorePickupDetailViewModel.State.AdditionalLoadingError) {

						// The last loaded data is shown again, so the products already on screen
						// stay after a failed page.
						val pickupShelf =
							(state as StorePickupDetailViewModel.State.AdditionalLoadingError).previousData

						addProductItems(pickupShelf)

					} else if (state is StorePickupDetailViewModel.State.ReachedEnd) {

						addProductItems(state.pickupShelf)

					}

				}

				// Runs for every state, Initial included; only states that carry product data let
				// the toolbar scroll away and show the shadow, all others pin it with NO_SCROLL
				// and hide the shadow.
				binding.toolbarLayout.layoutParams.let {
					if (
						state is StorePickupDetailViewModel.State.Done ||
						state is StorePickupDetailViewModel.State.AdditionalLoading ||
						state is StorePickupDetailViewModel.State.AdditionalLoadingError ||
						state is StorePickupDetailViewModel.State.ReachedEnd
					) {
						(it as AppBarLayout.LayoutParams).scrollFlags =
							AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
								AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
						binding.shadow.visibility = View.VISIBLE
					} else {
						(it as AppBarLayout.LayoutParams).scrollFlags =
							AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
						binding.shadow.visibility = View.GONE
					}
				}

			}
		})

	}

}
