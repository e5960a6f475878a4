/*
 * Builds the Epoxy row list for a news screen: a top margin, one row per news item (its model
 * chosen by the item's subtype), a footer shown only while the load state reports appending, and a
 * bottom margin. buildNewsModel stores the incoming list in the newsList holder and requests a
 * rebuild. buildModels then reads that list back, so the rows follow the last list passed in. Item
 * rows receive the shared view model.
 */
package jp.co.jaldavan.entry.ui.softinfo.news;

import app.core.common.base.BottomMarginModel;
import app.core.common.base.FooterModel;
import app.core.common.base.NewsArticleModel;
import app.core.common.base.NewsLinkModel;
import app.core.common.base.NewsNoticeModel;
import app.core.common.base.TopMarginModel;
import app.core.common.base.data.softinfo.news.list.item.NewsItem;

import java.util.Iterator;
import java.util.List;

import w.p.i0;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

public final class SoftInfoNewsListController extends EpoxyController {
    /**
     * Shared with every item row and also read for the load state that decides the footer.
     */
    private final SoftInfoNewsListViewModel viewModel;
    private final i0<List<NewsItem>> newsList;

    public SoftInfoNewsListController(SoftInfoNewsListViewModel viewModel) {
        this.viewModel = viewModel;
        this.newsList = new i0<>();
    }

    @SuppressWarnings("unchecked")
    public final void buildNewsModel(List<? extends NewsItem> newsList) {
        // The cast only widens the element type for the holder; the list is read, never added to.
        this.newsList.l((List<NewsItem>) newsList);
        // Schedules buildModels so the list stored just above is rendered.
        requestModelBuild();
    }

    @Override
    public void buildModels() {
        EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> topMargin = new TopMarginModel();
        topMargin.id("topMargin");
        addInternal(topMargin);
        topMargin.e(this);
        List<NewsItem> newsList = this.newsList.d();
        // With no list stored yet, only the margins and possibly the footer are built.
        if (newsList != null) {
            Iterator<NewsItem> it = newsList.iterator();
            while (it.hasNext()) {
                NewsItem obj = it.next();
                // An item of any other subtype gets no row and is skipped.
                if (obj instanceof NewsItem.NewsArticle) {
                    NewsArticleModel model = new NewsArticleModel();
                    // The top margin is already counted, so the first item gets 1, the second 2,
                    // and so on.
                    model.n(getModelCountBuiltSoFar());
                    model.q();
                    model.viewModel = viewModel;
                    model.q();
                    model.item = (NewsItem.NewsArticle) obj;
                    addInternal(model);
                    model.e(this);
                } else if (obj instanceof NewsItem.NewsLink) {
                    NewsLinkModel model = new NewsLinkModel();
                    model.n(getModelCountBuiltSoFar());
                    model.q();
                    model.viewModel = viewModel;
                    model.q();
                    model.item = (NewsItem.NewsLink) obj;
                    addInternal(model);
                    model.e(this);
                } else if (obj instanceof NewsItem.NewsNotice) {
                    NewsNoticeModel model = new NewsNoticeModel();
                    model.n(getModelCountBuiltSoFar());
                    model.q();
                    model.item = (NewsItem.NewsNotice) obj;
                    model.q();
                    model.viewModel = viewModel;
                    addInternal(model);
                    model.e(this);
                }
            }
        }
        EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> footer = new FooterModel();
        footer.id("footer");
        // The footer is only added while the current state asks for it.
        SoftInfoNewsListViewModel.LoadState state = viewModel.getLoadState().getValue();
        // A null state counts as not appending, so the footer is left out.
        footer.addIf(state != null && state.getAppending(), this);
        EpoxyModel<DataBindingEpoxyModel.DataBindingHolder> bottomMargin = new BottomMarginModel();
        bottomMargin.id("bottomMargin");
        // Added last, so it follows the footer when the footer is shown.
        addInternal(bottomMargin);
        bottomMargin.e(this);
    }
}
