/*
 * Keeps the injected AppPropertiesStorage in a public final field as the info dialog view model's
 * only state.
 */
package jp.co.jaldavan.entry.ui.main.mypage.gamehistory.detail;

import app.entry.shared.base.data.AppPropertiesStorage;

import w.p.s0;

public final class GameHistoryInfoDialogViewModel extends s0 {
    public final AppPropertiesStorage appPropertiesStorage;

    public GameHistoryInfoDialogViewModel(AppPropertiesStorage appPropertiesStorage) {
        super();
        this.appPropertiesStorage = appPropertiesStorage;
    }
}
