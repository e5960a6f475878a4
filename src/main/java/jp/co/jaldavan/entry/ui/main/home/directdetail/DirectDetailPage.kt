/*
 * Draws a direct's detail page as a scrolling column of text items. Each clickable item calls
 * `DirectDetailViewModel` with the id or URL it shows. Each topic's tags are hearts that toggle a
 * favourite through `FavViewModel`. The test tags let UI tests find each clickable item.
 */
package jp.co.jaldavan.entry.ui.main.home.directdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import favorites.FavedItem
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.common.fav.FavViewModel
import jp.co.jaldavan.entry.ui.common.fav.model.SoftTag
import le.FavInLog
import jp.co.jaldavan.entry.ui.main.home.direct.model.HomeDirect

/** The direct's page: its title and text, its video, its link and its topics; each opens what it names. */
@Composable
fun DirectDetailPage(direct: HomeDirect, viewModel: DirectDetailViewModel, favViewModel: FavViewModel) {
    // Because `padding` comes after `verticalScroll`, the padding is inside the scrolled content
    // and scrolls with it.
    Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        BasicText(stringResource(R.string.direct_detail_close), Modifier.clickable { viewModel.onCloseClick() }.testTag("close"))
        BasicText(direct.title ?: "")
        BasicText(direct.description ?: "")
        // The play item is shown only when the direct has a video id.
        direct.videoId?.let { id ->
            BasicText(stringResource(R.string.direct_detail_play), Modifier.clickable { viewModel.onVideoClick(id) }.testTag("play"))
        }
        direct.videoLink?.let { link ->
            BasicText(link.linkText ?: link.linkUrl, Modifier.clickable { viewModel.onLinkClick(link.linkUrl) }.testTag("link"))
        }
        direct.topicsList?.forEach { topics ->
            BasicText(topics.title ?: "", Modifier.clickable { viewModel.onTopicsClick(topics.newsDetailUrl) }.testTag("topics_" + topics.id))
            topics.favs?.data?.forEach { fav ->
                // The heart of a tag: adds it to the favourites, or takes it out when it is one.
                BasicText(stringResource(R.string.direct_detail_fav, (fav as? SoftTag)?.tagName ?: fav.getId()), Modifier.clickable {
                    // Whether the tag is a favourite is read at tap time. A null favourites list
                    // counts as empty, and only a software item with the same id counts, so the
                    // first tap of an unknown tag adds it.
                    val faved = favViewModel.favorites.value.orEmpty().any { it is FavedItem.SoftItem && it.id == fav.getId() }
                    favViewModel.onFavButtonClick(fav, !faved, FavInLog(fav))
                }.testTag("fav_" + fav.getId()))
            }
        }
    }
}
