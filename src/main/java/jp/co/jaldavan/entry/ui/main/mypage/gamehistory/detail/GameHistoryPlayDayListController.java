/*
 * Turns the detail view model's current values into list models each time buildModels runs. The
 * detail block is always built first: a description card for HAC, WUP or CTR, a spacer, rows for
 * first date, last date, play days and play time, the last-update row and the play header.
 * Play-day rows, then the footer and error models, follow only when isPlayDateUpdatedVisible holds
 * TRUE. Play-day texts use the hour, minute and "a little" strings read once in the constructor.
 * The last-date row, header, footer and error models are passed to c with a flag instead of going
 * through addInternal.
 */
package jp.co.jaldavan.entry.ui.main.mypage.gamehistory.detail;

import android.content.res.Resources;

import app.entry.shared.base.CtrDescriptionModel;
import app.entry.shared.base.ErrorModel;
import app.entry.shared.base.FooterModel;
import app.entry.shared.base.HacDescriptionModel;
import app.entry.shared.base.LastUpdateModel;
import app.entry.shared.base.PlayDayModel;
import app.entry.shared.base.PlayHeaderModel;
import app.entry.shared.base.PlayInfoRowModel;
import app.entry.shared.base.SpacerModel;
import app.entry.shared.base.WupDescriptionModel;
import app.entry.shared.base.domain.api.mypage.gamehistory.GameHistoryData;
import app.entry.shared.base.domain.api.mypage.gamehistory.detail.PlayDay;

import com.nintendo.znej.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import y.a.a.i;
import y.a.a.o;
import y.a.a.t_2;

public final class GameHistoryPlayDayListController extends o {
    private final GameHistoryDetailViewModel viewModel;
    private final Resources resources;
    private final String hourText;
    private final String minuteText;
    private final String playLittleText;

    public GameHistoryPlayDayListController(GameHistoryDetailViewModel viewModel, Resources resources) {
        super();
        this.viewModel = viewModel;
        this.resources = resources;
        // The three unit strings are read once here and reused for every play-day row built later.
        String string = resources.getString(R.string.mypage_history_game_latestplaylog_unit_hours);
        this.hourText = string;
        String string2 = resources.getString(R.string.mypage_history_game_latestplaylog_unit_munites);
        this.minuteText = string2;
        String string3 = resources.getString(R.string.mypage_history_game_playhours_unit_alittle);
        this.playLittleText = string3;
    }

    /**
     * A null gameDetail or a platform other than "HAC", "WUP" or "CTR" adds no description card.
     * The spacer and info rows below are still built, holding null wherever the view model holds
     * none.
     */
    private final void buildGameDetailInfo() {
        GameHistoryData detail = this.viewModel.gameDetail.d();
        String hardware;
        if (detail != null) {
            hardware = detail.platform;
        } else {
            hardware = null;
        }
        if (Intrinsics.areEqual(hardware, "HAC")) {
            HacDescriptionModel hacInfo = new HacDescriptionModel();
            GameHistoryData detail2 = this.viewModel.gameDetail.d();
            String imageUrl = detail2 != null ? detail2.imageUrl : null;
            hacInfo.q();
            hacInfo.imageUrl = imageUrl;
            GameHistoryData detail3 = this.viewModel.gameDetail.d();
            String name = detail3 != null ? detail3.name : null;
            hacInfo.q();
            hacInfo.name = name;
            hacInfo.m("description");
            addInternal(hacInfo);
            hacInfo.e(this);
        } else if (Intrinsics.areEqual(hardware, "WUP")) {
            WupDescriptionModel wupInfo = new WupDescriptionModel();
            GameHistoryData detail2 = this.viewModel.gameDetail.d();
            String imageUrl = detail2 != null ? detail2.imageUrl : null;
            wupInfo.q();
            wupInfo.imageUrl = imageUrl;
            GameHistoryData detail3 = this.viewModel.gameDetail.d();
            String name = detail3 != null ? detail3.name : null;
            wupInfo.q();
            wupInfo.name = name;
            wupInfo.m("description");
            addInternal(wupInfo);
            wupInfo.e(this);
        } else if (Intrinsics.areEqual(hardware, "CTR")) {
            CtrDescriptionModel ctrInfo = new CtrDescriptionModel();
            GameHistoryData detail2 = this.viewModel.gameDetail.d();
            String imageUrl = detail2 != null ? detail2.imageUrl : null;
            ctrInfo.q();
            ctrInfo.imageUrl = imageUrl;
            GameHistoryData detail3 = this.viewModel.gameDetail.d();
            String name = detail3 != null ? detail3.name : null;
            ctrInfo.q();
            ctrInfo.name = name;
            ctrInfo.m("description");
            addInternal(ctrInfo);
            ctrInfo.e(this);
        }
        // The spacer follows whichever branch ran, including when none did.
        t_2<i.a> spacer = new SpacerModel();
        spacer.m("spacer");
        addInternal(spacer);
        spacer.e(this);
        PlayInfoRowModel firstDateModel = new PlayInfoRowModel();
        String firstDateLabel = resources.getString(R.string.mypage_history_game_firstplaydate_label);
        firstDateModel.q();
        firstDateModel.label = firstDateLabel;
        String firstDate = this.viewModel.firstPlayDate.d();
        firstDateModel.q();
        firstDateModel.value = firstDate;
        firstDateModel.m("firstDate");
        addInternal(firstDateModel);
        firstDateModel.e(this);
        PlayInfoRowModel lastDateModel = new PlayInfoRowModel();
        String lastDateLabel = resources.getString(R.string.mypage_history_game_lastplaydate_label);
        lastDateModel.q();
        lastDateModel.label = lastDateLabel;
        String lastDate = this.viewModel.lastPlayDate.d();
        lastDateModel.q();
        lastDateModel.value = lastDate;
        lastDateModel.m("lastDate");
        // The last play date row is only shown for HAC titles.
        GameHistoryData detail4 = this.viewModel.gameDetail.d();
        // A null detail makes this test false, the same as any platform other than "HAC".
        lastDateModel.c(Intrinsics.areEqual(detail4 != null ? detail4.platform : null, "HAC"), this);
        PlayInfoRowModel playDaysModel = new PlayInfoRowModel();
        String playDaysLabel = resources.getString(R.string.mypage_history_game_playdays_label);
        playDaysModel.q();
        playDaysModel.label = playDaysLabel;
        String playDays = this.viewModel.playDays.d();
        playDaysModel.q();
        playDaysModel.value = playDays;
        playDaysModel.m("playDay");
        addInternal(playDaysModel);
        playDaysModel.e(this);
        PlayInfoRowModel playTimeModel = new PlayInfoRowModel();
        String playTimeLabel = resources.getString(R.string.mypage_history_game_playtime_label);
        playTimeModel.q();
        playTimeModel.label = playTimeLabel;
        String playTime = this.viewModel.playTime.d();
        playTimeModel.q();
        playTimeModel.value = playTime;
        playTimeModel.m("playTime");
        addInternal(playTimeModel);
        playTimeModel.e(this);
        // Besides the lastUpdate text, this row also receives the view model itself.
        LastUpdateModel lastUpdateModel = new LastUpdateModel();
        String value = this.viewModel.lastUpdate.d();
        lastUpdateModel.q();
        lastUpdateModel.lastUpdate = value;
        GameHistoryDetailViewModel viewModel = this.viewModel;
        lastUpdateModel.q();
        lastUpdateModel.viewModel = viewModel;
        lastUpdateModel.m("lastUpdate");
        addInternal(lastUpdateModel);
        lastUpdateModel.e(this);
        t_2<i.a> playHeader = new PlayHeaderModel();
        playHeader.m("playHeader");
        // A null isPlayDateUpdatedVisible is treated as FALSE before it is passed to c with the
        // header.
        Boolean playDateUpdatedVisible = this.viewModel.isPlayDateUpdatedVisible.d();
        if (playDateUpdatedVisible == null) {
            playDateUpdatedVisible = Boolean.FALSE;
        }
        playHeader.c(playDateUpdatedVisible, this);
    }

    private final void buildPlayHistoryInfo() {
        List<PlayDay> playDays = this.viewModel.games.d();
        // A null games list builds no play-day rows, but the footer and error models below are
        // still built.
        if (playDays != null) {
            for (PlayDay playDay : playDays) {
                String hourPart = "";
                // Hours appear only when above zero, so 0 h 30 min gives "30" plus the minute unit
                // alone.
                if (playDay.hours > 0L) {
                    hourPart = new StringBuilder().append(playDay.hours).append(hourText).toString();
                }
                String playTimeText;
                boolean hasPlayTime;
                // Only when hours and minutes are both zero or below does the row get the "a
                // little" text, with hasPlayTime false. hourPart is then empty, because hours is
                // not above zero.
                if (playDay.hours <= 0L && playDay.minutes <= 0L) {
                    playTimeText = new StringBuilder().append(hourPart).append(playLittleText).toString();
                    hasPlayTime = false;
                } else {
                    // Minutes are always printed once any time exists, so 2 h 0 min gives "2" +
                    // hourText + "0" + minuteText, with hasPlayTime true.
                    playTimeText = new StringBuilder().append(hourPart).append(playDay.minutes).append(minuteText).toString();
                    hasPlayTime = true;
                }
                PlayDayModel playItem = new PlayDayModel();
                playItem.n(getModelCountBuiltSoFar());
                String date = playDay.date;
                playItem.q();
                playItem.date = date;
                Boolean hasPlayTimeValue = hasPlayTime;
                playItem.q();
                playItem.hasPlayTime = hasPlayTimeValue;
                playItem.q();
                playItem.playTimeText = playTimeText;
                addInternal(playItem);
                playItem.e(this);
            }
        }
        t_2<i.a> footer = new FooterModel();
        footer.m("footer");
        // A null showsProgressBar value counts as FALSE.
        Boolean showsProgress = this.viewModel.showsProgressBar.d();
        if (showsProgress == null) {
            showsProgress = Boolean.FALSE;
        }
        footer.c(showsProgress, this);
        ErrorModel error = new ErrorModel();
        error.m("error");
        GameHistoryDetailViewModel viewModel = this.viewModel;
        error.q();
        error.viewModel = viewModel;
        GameHistoryDetailViewModel.ViewState state = this.viewModel.state.d();
        // A null state passes false.
        error.c(state != null ? state.showsBlankPage : false, this);
    }

    @Override
    public void buildModels() {
        buildGameDetailInfo();
        if (Intrinsics.areEqual(this.viewModel.isPlayDateUpdatedVisible.d(), Boolean.TRUE)) {
            buildPlayHistoryInfo();
        }
    }
}
