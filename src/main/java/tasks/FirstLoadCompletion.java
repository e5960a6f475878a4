/*
 * Completion callback for the detail's first-page load: it passes the view model and the error it
 * ended with to the view model's static onLoadCompleted.
 */
package tasks;

import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Settles the detail's load state when a first load ends. */
public final class FirstLoadCompletion implements Function1<Throwable, Unit> {
    private final PlayRecordDetailViewModel viewModel;

    public FirstLoadCompletion(PlayRecordDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable error) {
        // The error goes through unchanged, whether or not it is null.
        PlayRecordDetailViewModel.onLoadCompleted(viewModel, error);
        return Unit.INSTANCE;
    }
}
