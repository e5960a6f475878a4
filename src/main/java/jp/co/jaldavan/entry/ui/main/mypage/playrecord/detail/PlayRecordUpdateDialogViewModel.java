/*
 * Holds the app properties storage for the dialog that uses it and defines no state or behavior of
 * its own.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail;

import androidx.lifecycle.ViewModel;

import storage.AppPropertiesStorage;

public final class PlayRecordUpdateDialogViewModel extends ViewModel {
    public final AppPropertiesStorage appPropertiesStorage;

    public PlayRecordUpdateDialogViewModel(AppPropertiesStorage appPropertiesStorage) {

        this.appPropertiesStorage = appPropertiesStorage;
    }
}
