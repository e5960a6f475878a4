package jp.co.jaldavan.entry

import android.view.View
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import jp.co.jaldavan.entry.ui.main.news.common.model.NewsItem
import jp.co.jaldavan.entry.ui.main.news.feedtagdetail.FeedTagDetailViewModel

/** A topics article's card; a tap opens it. */
class NewsCardModel : EpoxyModel<View>() {
    /**
     * Read when the card is tapped, not when it is bound, so the tap uses whichever view model and
     * article are set at that moment.
     */
    @JvmField var viewModel: FeedTagDetailViewModel? = null
    @JvmField var news: NewsItem.Article? = null

    override fun getDefaultLayout() = R.layout.news_card

    override fun bind(view: View) {
        view.requireViewById<TextView>(R.id.news_card_title).text = news?.title
        // If either the article or the view model is null, the tap does nothing.
        view.setOnClickListener { news?.let { viewModel?.onArticleClick(it) } }
    }
}

/** The loading row under a list. */
class FooterModel : EpoxyModel<View>() {
    override fun getDefaultLayout() = R.layout.news_card_footer
}

/** The space under a list. */
class BottomMarginModel : EpoxyModel<View>() {
    override fun getDefaultLayout() = R.layout.list_bottom_margin
}
