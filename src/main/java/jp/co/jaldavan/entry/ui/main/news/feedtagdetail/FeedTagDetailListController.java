package jp.co.jaldavan.entry.ui.main.news.feedtagdetail;

import a0.a.a.n;

import java.util.List;

import jp.co.jaldavan.entry.BottomMarginModel;
import jp.co.jaldavan.entry.FooterModel;
import jp.co.jaldavan.entry.NewsCardModel;
import jp.co.jaldavan.entry.ui.main.news.common.model.NewsItem;

import y.p.a0_2;

/**
 * お知らせタグで「関連トピック」をタップしたときの画面の一覧を生成するクラス
 */
public final class FeedTagDetailListController extends n {

    public final FeedTagDetailViewModel viewModel;
    /**
     * Holds the latest list; buildModels reads it, so it must be set before a build is requested.
     */
    public final a0_2<List<NewsItem>> newsList = new a0_2<>();

    public FeedTagDetailListController(FeedTagDetailViewModel viewModel) {
        if (viewModel != null) {
            this.viewModel = viewModel;
        } else {
            e0.r.c.i.a("viewModel");
            throw null;
        }
    }

    @Override
    public void buildModels() {
        List<NewsItem> items = this.newsList.a();
        if (items != null) {
            for (NewsItem item : items) {
                if (item instanceof NewsItem.Article) {
                    NewsCardModel newsModel = new NewsCardModel();
                    // Article models use their build position as id, so ids shift when items are
                    // inserted or removed ahead of them.
                    newsModel.a_5(getModelCountBuiltSoFar());
                    FeedTagDetailViewModel viewModel = this.viewModel;
                    // Must precede each field assignment on a model; it guards against changing a
                    // model once added.
                    newsModel.d();
                    newsModel.viewModel = viewModel;
                    NewsItem.Article article = (NewsItem.Article) item;
                    newsModel.d();
                    newsModel.news = article;
                    addInternal(newsModel);
                    newsModel.b(this);
                }
            }
        }
        // Footer and bottom margin are added even with no articles, so an empty or unset list
        // still yields those rows.
        FooterModel footerModel = new FooterModel();
        footerModel.a_5("footer");
        FeedTagDetailViewModel.State state = (FeedTagDetailViewModel.State) this.viewModel.getState().a();
        // A missing state hides the footer.
        footerModel.a(state != null && state.footerVisible, this);
        BottomMarginModel bottomMarginModel = new BottomMarginModel();
        bottomMarginModel.a_5("bottomMargin");
        addInternal(bottomMarginModel);
        bottomMarginModel.b(this);
    }

    /**
     * Null is rejected; an empty list is accepted and shows only footer and margin.
     */
    public final void buildNewsModel(List<? extends NewsItem> list) {
        if (list != null) {
            this.newsList.b(list);
            requestModelBuild();
        } else {
            e0.r.c.i.a("newsList");
            throw null;
        }
    }
}
