/*
 * Turns a list of news items into Epoxy models for a tag's related-topic list. buildNewsModel
 * stores the list and requests a rebuild. buildModels then emits one card per article, an optional
 * footer and, last, a bottom margin. The footer's visibility comes from the view model's state at
 * build time, not from the stored list.
 */
package jp.co.jaldavan.entry.ui.main.news.feedtagdetail;

import androidx.lifecycle.MutableLiveData;

import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import jp.co.jaldavan.entry.BottomMarginModel;
import jp.co.jaldavan.entry.FooterModel;
import jp.co.jaldavan.entry.NewsCardModel;
import jp.co.jaldavan.entry.ui.main.news.common.model.NewsItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * お知らせタグで「関連トピック」をタップしたときの画面の一覧を生成するクラス
 */
public final class FeedTagDetailListController extends EpoxyController {

    public final FeedTagDetailViewModel viewModel;
    /**
     * Holds the last list passed to buildNewsModel and is null until then; in that case only the
     * footer and the margin are built.
     */
    public final MutableLiveData<List<NewsItem>> newsList = new MutableLiveData<>();

    public FeedTagDetailListController(FeedTagDetailViewModel viewModel) {
        if (viewModel != null) {
            this.viewModel = viewModel;
        } else {
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            throw null;
        }
    }

    @Override
    public void buildModels() {
        List<NewsItem> items = this.newsList.getValue();
        if (items != null) {
            for (NewsItem item : items) {
                // Items that are not articles are skipped, so they produce no card.
                if (item instanceof NewsItem.Article) {
                    NewsCardModel newsModel = new NewsCardModel();
                    // This is a positional id: the first card gets 0, the second 1, and so on,
                    // because nothing is added before the cards.
                    newsModel.id(getModelCountBuiltSoFar());
                    FeedTagDetailViewModel viewModel = this.viewModel;
                    newsModel.viewModel = viewModel;
                    NewsItem.Article article = (NewsItem.Article) item;
                    newsModel.news = article;
                    newsModel.addTo(this);
                }
            }
        }
        FooterModel footerModel = new FooterModel();
        footerModel.id("footer");
        FeedTagDetailViewModel.State state = (FeedTagDetailViewModel.State) this.viewModel.getState().getValue();
        // A null state hides the footer.
        footerModel.addIf(state != null && state.footerVisible, this);
        BottomMarginModel bottomMarginModel = new BottomMarginModel();
        bottomMarginModel.id("bottomMargin");
        bottomMarginModel.addTo(this);
    }

    public final void buildNewsModel(List<? extends NewsItem> list) {
        if (list != null) {
            // LiveData.setValue must run on the main thread.
            this.newsList.setValue((List<NewsItem>) list);
            requestModelBuild();
        } else {
            Intrinsics.checkNotNullParameter(list, "newsList");
            throw null;
        }
    }
}
