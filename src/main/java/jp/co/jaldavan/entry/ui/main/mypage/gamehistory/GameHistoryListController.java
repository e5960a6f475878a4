/*
 * Epoxy controller that turns the game history view model's state into grid models. buildModels
 * branches on the ordinal of the view state. Ordinal 3 renders a sort view, one model per list
 * item and a footer; ordinal 4 renders an empty model plus a footer; ordinal 5 renders an error
 * model; any other value, or a null state, renders nothing. buildHistoryList stores the list and
 * requests a rebuild, while footerRefresh and moreBuild rebuild from the current state.
 */
package jp.co.jaldavan.entry.ui.main.mypage.gamehistory;

import android.content.res.Resources;

import app.entry.core.common.GameHistoryEmptyModel_;
import app.entry.core.common.GameHistoryErrorModel_;
import app.entry.core.common.GameHistoryFooterModel_;
import app.entry.core.common.GameHistoryHeaderModel_;
import app.entry.core.common.HacGameIconModel_;
import app.entry.core.common.CtrGameIconModel_;
import app.entry.core.common.PlatformHeaderModel_;
import app.entry.core.common.SortViewModel_;
import app.entry.core.common.TextHeaderModel_;
import app.entry.core.common.WupGameIconModel_;

import app.entry.core.common.ui.main.mypage.gamehistory.GameHistoryData;
import app.entry.core.common.ui.main.mypage.gamehistory.GameHistoryItem;
import app.entry.core.common.ui.main.mypage.gamehistory.GameHistoryPlatformHeader;
import app.entry.core.common.ui.main.mypage.gamehistory.GameHistorySortType;
import app.entry.core.common.ui.main.mypage.gamehistory.GameHistoryTextHeader;
import app.entry.core.common.ui.main.mypage.gamehistory.GameHistoryTimeHeader;

import com.airbnb.epoxy.AsyncEpoxyController;
import com.nintendo.znej.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

/**
 * プレイ履歴一覧のCintroller.
 */
public final class GameHistoryListController extends AsyncEpoxyController {
    /**
     * Starts empty, is replaced as a whole by buildHistoryList, and is read only inside
     * buildModels.
     */
    private List<? extends GameHistoryItem> gameHistoryList;
    private GameHistorySortType type;
    private final GameHistoryViewModel viewModel;
    private final Resources resources;
    /**
     * Stays false until the first section header of the current build is added; it decides whether
     * a separator model goes before a header.
     */
    private boolean isBuiltFirstHeader;

    /**
     * GameIconをセットするメソッド.
     */
    private void setGameIcon(GameHistoryData data) {
        // Picks the icon model by platform code, and each branch sets the same fields with the id
        // taken from data.id. An item whose platform is anything other than HAC, WUP or CTR adds
        // no model and does not appear in the grid.
        String platform = data.platform;
        if ("HAC".equals(platform)) {
            HacGameIconModel_ hacGameIconModel_ = new HacGameIconModel_();
            hacGameIconModel_.id(data.id);
            GameHistoryViewModel viewModel = this.viewModel;
            hacGameIconModel_.q();
            hacGameIconModel_.viewModel = viewModel;
            hacGameIconModel_.q();
            hacGameIconModel_.data = data;
            String iconUrl = data.iconUrl;
            hacGameIconModel_.q();
            hacGameIconModel_.iconUrl = iconUrl;
            // addTo appends to the build that is in progress, so it is valid only while
            // buildModels is running, which is the only way this method is reached here.
            hacGameIconModel_.addTo(this);
        } else if ("WUP".equals(platform)) {
            WupGameIconModel_ wupGameIconModel_ = new WupGameIconModel_();
            wupGameIconModel_.id(data.id);
            GameHistoryViewModel viewModel = this.viewModel;
            wupGameIconModel_.q();
            wupGameIconModel_.viewModel = viewModel;
            wupGameIconModel_.q();
            wupGameIconModel_.data = data;
            String iconUrl = data.iconUrl;
            wupGameIconModel_.q();
            wupGameIconModel_.iconUrl = iconUrl;
            wupGameIconModel_.addTo(this);
        } else if ("CTR".equals(platform)) {
            CtrGameIconModel_ ctrGameIconModel_ = new CtrGameIconModel_();
            ctrGameIconModel_.id(data.id);
            GameHistoryViewModel viewModel = this.viewModel;
            ctrGameIconModel_.q();
            ctrGameIconModel_.viewModel = viewModel;
            ctrGameIconModel_.q();
            ctrGameIconModel_.data = data;
            String iconUrl = data.iconUrl;
            ctrGameIconModel_.q();
            ctrGameIconModel_.iconUrl = iconUrl;
            ctrGameIconModel_.addTo(this);
        }
    }

    /**
     * SectionヘッダをセットするMethod.
     */
    private void setHeader(GameHistoryItem header) {
        TextHeaderModel_ textHeaderModel_;
        // A separator model goes before every section header except the first one in a build,
        // because addIf adds it only after isBuiltFirstHeader is true. Its id is the number of
        // models built so far: for example, a sort view, a platform header and two icons give id 4
        // for the separator before the next header.
        GameHistoryHeaderModel_ gameHistoryHeaderModel_ = new GameHistoryHeaderModel_();
        gameHistoryHeaderModel_.id(getModelCountBuiltSoFar());
        gameHistoryHeaderModel_.spanSizeOverride = HeaderSpanLookup.FULL_SPAN;
        gameHistoryHeaderModel_.addIf(this.isBuiltFirstHeader, this);
        if (header instanceof GameHistoryPlatformHeader) {
            GameHistoryPlatformHeader platformHeader = (GameHistoryPlatformHeader) header;
            // Maps the platform enum's ordinal to a logo: 0 gives ic_switchlogo, 1 gives
            // ic_wiiulogo, and 2 keeps the ic_3_dslogo default. Any other ordinal throws
            // NoWhenBranchMatchedException, so a new enum constant needs a branch here.
            int ordinal = platformHeader.platform.ordinal();
            int iconRes = R.drawable.ic_3_dslogo;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    iconRes = R.drawable.ic_wiiulogo;
                } else if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                iconRes = R.drawable.ic_switchlogo;
            }
            PlatformHeaderModel_ platformHeaderModel_ = new PlatformHeaderModel_();
            platformHeaderModel_.id(platformHeader.platform.displayName);
            platformHeaderModel_.q();
            platformHeaderModel_.iconRes = iconRes;
            platformHeaderModel_.spanSizeOverride = HeaderSpanLookup.ICON_SPAN;
            platformHeaderModel_.addTo(this);
        } else if (header instanceof GameHistoryTimeHeader) {
            int time = ((GameHistoryTimeHeader) header).time;
            // Zero hours shows the alittle string; otherwise the number is put before the hours
            // unit, so 12 becomes "12" followed by the unit text.
            String text = time != 0
                    ? time + this.resources
                            .getString(R.string.mypage_history_game_010_sectionheader_unit_hours)
                    : this.resources.getString(R.string.mypage_history_game_010_sectionheader_alittle);
            textHeaderModel_ = new TextHeaderModel_();
            // The displayed text also serves as the model id.
            textHeaderModel_.id(text);
            textHeaderModel_.q();
            textHeaderModel_.text = text;
            textHeaderModel_.spanSizeOverride = HeaderSpanLookup.TIME_SPAN;
            textHeaderModel_.addTo(this);
        } else if (header instanceof GameHistoryTextHeader) {
            String text = ((GameHistoryTextHeader) header).text;
            // Only "current" and "previous", when both their hash branch and their equals check
            // match, are replaced by the this-year and last-year strings; any other text is shown
            // unchanged.
            int hashCode = text.hashCode();
            if (hashCode != -1273775369) {
                if (hashCode == 1126940025 && text.equals("current")) {
                    text = this.resources
                            .getString(R.string.mypage_history_game_010_sectionheader_thisyear);
                } else {
                    text = ((GameHistoryTextHeader) header).text;
                }
            } else {
                if (text.equals("previous")) {
                    text = this.resources
                            .getString(R.string.mypage_history_game_010_sectionheader_lastyear);
                } else {
                    text = ((GameHistoryTextHeader) header).text;
                }
            }
            textHeaderModel_ = new TextHeaderModel_();
            textHeaderModel_.id(text);
            textHeaderModel_.q();
            textHeaderModel_.text = text;
            textHeaderModel_.spanSizeOverride = HeaderSpanLookup.TEXT_SPAN;
            textHeaderModel_.addTo(this);
        }
        // Set after every header type, including an unrecognised one that adds nothing except the
        // separator.
        this.isBuiltFirstHeader = true;
    }

    @Override
    public void buildModels() {
        // Reset at the start of each build so that the first section header gets no separator.
        this.isBuiltFirstHeader = false;
        // The state is read at build time, so a build requested before any state is set renders
        // nothing.
        GameHistoryViewModel.ViewState viewState = this.viewModel.viewState.getValue();
        if (viewState != null) {
            GameHistoryFooterModel_ gameHistoryFooterModel_;
            Boolean showsConnect;
            GameHistoryEmptyModel_ gameHistoryEmptyModel_;
            int ordinal = viewState.ordinal();
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        return;
                    }
                    // In the error state a single error model, bound to the view model, takes the
                    // full row.
                    GameHistoryErrorModel_ gameHistoryErrorModel_ = new GameHistoryErrorModel_();
                    gameHistoryErrorModel_.id("error");
                    GameHistoryViewModel viewModel = this.viewModel;
                    gameHistoryErrorModel_.q();
                    gameHistoryErrorModel_.viewModel = viewModel;
                    gameHistoryErrorModel_.spanSizeOverride = SectionSpanLookup.ERROR;
                    gameHistoryErrorModel_.addTo(this);
                    return;
                }
                // In the empty state the empty model is added, followed by a footer that uses the
                // FOOTER_EMPTY span lookup.
                gameHistoryEmptyModel_ = new GameHistoryEmptyModel_();
                gameHistoryEmptyModel_.id("empty");
                gameHistoryEmptyModel_.spanSizeOverride = SectionSpanLookup.EMPTY;
                gameHistoryEmptyModel_.addTo(this);
                gameHistoryFooterModel_ = new GameHistoryFooterModel_();
                GameHistoryViewModel viewModel = this.viewModel;
                gameHistoryFooterModel_.q();
                gameHistoryFooterModel_.viewModel = viewModel;
                gameHistoryFooterModel_.id("footer");
                gameHistoryFooterModel_.spanSizeOverride = SectionSpanLookup.FOOTER_EMPTY;
                // A null flag counts as false, so the footer is left out until showsNNIDConnect
                // holds true.
                showsConnect = this.viewModel.showsNNIDConnect.getValue();
                if (showsConnect == null) {
                    showsConnect = Boolean.FALSE;
                }
                gameHistoryFooterModel_.addIf(showsConnect.booleanValue(), this);
                return;
            }
            SortViewModel_ sortViewModel_ = new SortViewModel_();
            GameHistoryViewModel viewModel = this.viewModel;
            sortViewModel_.q();
            sortViewModel_.viewModel = viewModel;
            sortViewModel_.id("sortView");
            // The selected id is read once per build, so a later change shows only after another
            // requestModelBuild.
            String selectedId = this.viewModel.selectedHistoryId.getValue();
            sortViewModel_.q();
            sortViewModel_.selectedId = selectedId;
            sortViewModel_.spanSizeOverride = SectionSpanLookup.SORT_VIEW;
            sortViewModel_.addTo(this);
            // Items whose type ordinal is 0 are cast to GameHistoryData and drawn as icons, and
            // every other type goes to setHeader. An item whose type does not match its class
            // throws ClassCastException.
            for (GameHistoryItem header : this.gameHistoryList) {
                if (header.type.ordinal() != 0) {
                    setHeader(header);
                    continue;
                }
                setGameIcon((GameHistoryData) header);
            }
            gameHistoryFooterModel_ = new GameHistoryFooterModel_();
            gameHistoryFooterModel_.q();
            gameHistoryFooterModel_.viewModel = viewModel;
            gameHistoryFooterModel_.id("footer");
            gameHistoryFooterModel_.spanSizeOverride = SectionSpanLookup.FOOTER;
            showsConnect = this.viewModel.showsNNIDConnect.getValue();
            if (showsConnect == null) {
                showsConnect = Boolean.FALSE;
            }
            gameHistoryFooterModel_.addIf(showsConnect.booleanValue(), this);
        }
    }

    /**
     * Starts with LATEST sorting and an empty list, so a list-state build that runs before
     * buildHistoryList shows only the sort view and possibly the footer.
     */
    public GameHistoryListController(GameHistoryViewModel viewModel, Resources resources) {
        this.viewModel = viewModel;
        this.resources = resources;
        this.type = GameHistorySortType.LATEST;
        this.gameHistoryList = EmptyList.INSTANCE;
    }

    /**
     * Sort種別を指定して一覧を生成する.
     */
    public final void buildHistoryList(GameHistorySortType type,
            List<? extends GameHistoryItem> list) {
        // Both fields are set before the build is requested, so the next buildModels sees the new
        // list.
        this.type = type;
        this.gameHistoryList = list;
        requestModelBuild();
    }

    /**
     * Rebuilds from the stored list and the current view model values; footerRefresh and moreBuild
     * differ only in name.
     */
    public final void footerRefresh() {
        requestModelBuild();
    }

    public final void moreBuild() {
        requestModelBuild();
    }
}
