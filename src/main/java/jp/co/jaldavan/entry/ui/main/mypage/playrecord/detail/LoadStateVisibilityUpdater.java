/*
 * A one-argument function that takes a load state and writes false into the wrapped
 * MediatorLiveData for every state except FIRST_LOADING. FIRST_LOADING leaves the value as it is,
 * and the function never writes true.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail;

import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Hides the detail's loading view once the first load has settled. */
public final class LoadStateVisibilityUpdater implements Function1<PlayRecordDetailViewModel.LoadState, Unit> {
    private final MediatorLiveData<Boolean> visibility;

    public LoadStateVisibilityUpdater(MediatorLiveData<Boolean> visibility) {
        this.visibility = visibility;
    }

    @Override
    public Unit invoke(PlayRecordDetailViewModel.LoadState state) {
        if (state != PlayRecordDetailViewModel.LoadState.FIRST_LOADING) {
            visibility.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
