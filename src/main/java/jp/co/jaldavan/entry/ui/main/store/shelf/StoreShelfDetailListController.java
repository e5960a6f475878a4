/*
 * Builds the Epoxy model list for one shelf's detail screen from the shelf data and view model
 * given at construction. buildModels first adds a top spacer, then one model per product. Ranking
 * shelves get ranked models and other shelves get plain square models. A middle spacer and a
 * banner follow only when the shelf has a list page URL, and a bottom spacer always comes last.
 * The spacers and the banner take full-row spans from SpacingProvider. Product models take their
 * ids from the running model count, so their ids stay distinct within one build.
 */
package jp.co.jaldavan.entry.ui.main.store.shelf;

import app.core.shared.common.BannerModel;
import app.core.shared.common.RankProductModel;
import app.core.shared.common.SpacerModel;
import app.core.shared.common.SquareProductModel;

import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfData;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreShelfInfo;

import kotlin.collections.CollectionsKt;

public final class StoreShelfDetailListController extends EpoxyController {
    private final StoreShelfData storeShelfData;
    private final StoreShelfDetailViewModel storeShelfViewModel;

    /**
     * Adds one RankProductModel per product, with a 1-based position. For example, the third
     * product gets position 3 and id 3, because the top spacer and two products were built before
     * it.
     */
    private final void buildSquareRankType(List<StoreProduct> list) {
        int index = 0;
        for (StoreProduct storeProduct : list) {
            int position = index + 1;
            // The index goes negative only if it wrapped past Integer.MAX_VALUE. In that case
            // throwIndexOverflow throws, and the throw null after it is never reached.
            if (index >= 0) {
                RankProductModel rankProductModel = new RankProductModel();
                rankProductModel.id(getModelCountBuiltSoFar());
                rankProductModel.position = Integer.valueOf(position);
                rankProductModel.product = storeProduct;
                StoreShelfData storeShelfData2 = this.storeShelfData;
                rankProductModel.shelfData = storeShelfData2;
                StoreShelfDetailViewModel storeShelfDetailViewModel = this.storeShelfViewModel;
                rankProductModel.viewModel = storeShelfDetailViewModel;
                add(rankProductModel);
                index = position;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    /**
     * Works like buildSquareRankType but adds SquareProductModel. Each model carries the same
     * shelf data and view model, together with its 1-based position.
     */
    private final void buildSquareType(List<StoreProduct> list) {
        int index = 0;
        for (StoreProduct storeProduct : list) {
            int position = index + 1;
            if (index >= 0) {
                SquareProductModel squareProductModel = new SquareProductModel();
                squareProductModel.id(getModelCountBuiltSoFar());
                squareProductModel.product = storeProduct;
                StoreShelfData storeShelfData2 = this.storeShelfData;
                squareProductModel.shelfData = storeShelfData2;
                squareProductModel.position = Integer.valueOf(position);
                StoreShelfDetailViewModel storeShelfDetailViewModel = this.storeShelfViewModel;
                squareProductModel.viewModel = storeShelfDetailViewModel;
                add(squareProductModel);
                index = position;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    @Override
    public void buildModels() {
        // The shelf info picks the product model type and decides whether the banner appears.
        StoreShelfInfo storeShelfInfo = this.storeShelfData.shelfInfo;
        List<StoreProduct> list = this.storeShelfData.productList;
        SpacerModel spacerModel = new SpacerModel();
        // The spacer and banner ids are fixed strings, while product ids are numbers, so the two
        // kinds do not collide.
        spacerModel.id("topSpace");
        spacerModel.spanSizeOverride(SpacingProvider.TOP_SPACE);
        add(spacerModel);
        // Only the product rows differ between ranking and non-ranking shelves; the spacers around
        // them are the same.
        if (storeShelfInfo.isRankingShelf) {
            buildSquareRankType(list);
        } else {
            buildSquareType(list);
        }
        // The middle spacer and banner are added only when listPageUrl is non-null. The banner
        // gets the view model and shelf data, like the product models.
        if (storeShelfInfo.listPageUrl != null) {
            SpacerModel spacerModel2 = new SpacerModel();
            spacerModel2.id("middleSpace");
            spacerModel2.spanSizeOverride(SpacingProvider.MIDDLE_SPACE);
            add(spacerModel2);
            BannerModel bannerModel = new BannerModel();
            bannerModel.id("banner");
            StoreShelfDetailViewModel storeShelfDetailViewModel = this.storeShelfViewModel;
            bannerModel.viewModel = storeShelfDetailViewModel;
            StoreShelfData storeShelfData2 = this.storeShelfData;
            bannerModel.shelfData = storeShelfData2;
            bannerModel.spanSizeOverride(SpacingProvider.BANNER);
            add(bannerModel);
        }
        // The bottom spacer is added on every build. With an empty product list the screen still
        // shows the top spacer, the optional banner and this spacer.
        SpacerModel spacerModel3 = new SpacerModel();
        spacerModel3.id("bottomSpace");
        spacerModel3.spanSizeOverride(SpacingProvider.BOTTOM_SPACE);
        add(spacerModel3);
    }

    /**
     * Both values are kept for the controller's lifetime, and every buildModels call reads them
     * again.
     */
    public StoreShelfDetailListController(StoreShelfData storeShelfData, StoreShelfDetailViewModel storeShelfViewModel) {
        this.storeShelfData = storeShelfData;
        this.storeShelfViewModel = storeShelfViewModel;
    }
}
