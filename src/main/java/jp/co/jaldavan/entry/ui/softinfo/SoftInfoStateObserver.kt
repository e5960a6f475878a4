/*
 * Rebuilds the soft info list for each UI state and hands it to the list builder. On every
 * non-null state the builder's shared items list is cleared, refilled according to the state, and
 * submitted as a copy. For a Loaded state, SoftInfoDetails yields screenshots, movie, divider,
 * tags, news and extra sections, while SmartPhoneContent yields a top spacer and news only. Any
 * other content gets just the closing bottom spacer. Unavailable yields a single unavailable item,
 * and any other state submits an empty list.
 */
package jp.co.jaldavan.entry.ui.softinfo

import softinfolist.SoftInfoListBuilder
import softinfoitem.ItemType
import listitem.SpacerItem
import softinfoitem.Screenshot
import softinfoitem.MovieItem
import softinfoitem.DividerItem
import softinfoitem.TagList
import softinfoitem.NewsSectionItem
import softinfoitem.AppNewsItem
import softinfoitem.ExtraItem
import softinfoitem.UnavailableItem
import softinfoitem.TopicsItem
import softinfoitem.PromotionVideoItem
import softinfocontent.SmartPhoneContent
import softinfocontent.SoftInfoDetails
import jp.co.jaldavan.entry.R
import directlist.DirectListModel

class SoftInfoStateObserver(
    private val builder: SoftInfoListBuilder
) : Function1<SoftInfoUiState?, Unit> {
    override fun invoke(state: SoftInfoUiState?) {
        // A null state leaves both the shared items and the last submitted list untouched.
        if (state == null) return
        val items = builder.items
        // The items list belongs to the builder and is reused across states, so it is emptied
        // first; without this, items from the previous state would repeat.
        items.clear()
        val vm = builder.viewModel
        when (state) {
            is SoftInfoUiState.Loaded -> {
                val content = state.content
                val owner = builder.lifecycleOwner
                // The branch result is the news section to render next, where null means no news
                // section. The SmartPhoneContent branch instead returns early when there is no
                // news.
                val newsSection = when (content) {
                    is SoftInfoDetails -> {
                        // Each screenshot gets its position as an index. For example, three
                        // sources give Screenshot items at 0, 1 and 2 followed by one spacer. A
                        // null or empty list adds nothing, not even the spacer.
                        content.screenshots?.takeIf { it.isNotEmpty() }?.let { screenshots ->
                            screenshots.forEachIndexed { index, src ->
                                items.add(Screenshot(owner, vm, index, src))
                            }
                            items.add(
                                SpacerItem(
                                    R.dimen.soft_info_screen_shot_last_bottom_margin,
                                    ItemType.SCREEN_SHOT_BOTTOM_SPACER,
                                    "screen_shot_bottom_margin"
                                )
                            )
                        }
                        content.movie?.let { movie ->
                            items.add(MovieItem(owner, vm, movie))
                        }
                        // The divider is added for every SoftInfoDetails, whether or not
                        // screenshots or a movie came before it.
                        items.add(DividerItem())
                        content.tags?.takeIf { it.isNotEmpty() }?.let { tags ->
                            items.add(
                                TagList(
                                    builder.fragment,
                                    builder.lifecycleOwner,
                                    builder.viewModel,
                                    tags,
                                    builder.tagState
                                )
                            )
                        }
                        // This expression is the branch result, and news whose item list is empty
                        // counts as absent.
                        content.news?.takeIf { it.items.isNotEmpty() }
                    }

                    // Without news there is nothing to show, so no list is submitted.
                    is SmartPhoneContent ->
                        content.news?.takeIf { it.items.isNotEmpty() }?.also {
                            // The top spacer is added only when news is present. Because items was
                            // already cleared above, the early return leaves it empty.
                            items.add(
                                SpacerItem(
                                    R.dimen.soft_info_smart_phone_top_space,
                                    ItemType.SMART_PHONE_TOP_SPACER,
                                    "smart_phone_top_spacer"
                                )
                            )
                        } ?: return

                    else -> null
                }
                // The header item comes first, then one item per news entry. For example, entries
                // Topics, AppNews and an unmatched type give a header plus two items, because
                // unmatched types map to null and are skipped.
                newsSection?.let { news ->
                    items.add(NewsSectionItem(owner, vm, news.header))
                    news.items.forEach { news1 ->
                        when (news1) {
                            is DirectListModel.Topics ->
                                TopicsItem(owner, vm, news1)

                            is DirectListModel.AppNews ->
                                AppNewsItem(owner, vm, news1)

                            is DirectListModel.PromotionVideo ->
                                PromotionVideoItem(owner, vm, news1)

                            else -> null
                        }?.let(items::add)
                    }
                }
                // Extra follows the news section, so it sits below it; SmartPhoneContent has no
                // extra section.
                if (content is SoftInfoDetails) {
                    content.extra?.let { extra ->
                        items.add(ExtraItem(owner, vm, extra))
                    }
                }
                // Every Loaded state that gets this far ends with this spacer, so content with no
                // sections still produces a one-item list.
                items.add(
                    SpacerItem(
                        R.dimen.common_bottom_margin,
                        ItemType.BOTTOM_SPACER,
                        "bottom_margin"
                    )
                )
                // toList submits a copy, so later clears of the shared items list do not alter
                // what was submitted.
                builder.submitItems(items.toList())
            }

            SoftInfoUiState.Unavailable -> {
                // The unavailable view is a single item built only from the view model.
                items.add(UnavailableItem(vm))
                builder.submitItems(items.toList())
            }

            else -> {
                // Here items is still empty after the clear, so an empty list is submitted.
                builder.submitItems(items.toList())
            }
        }
    }
}
