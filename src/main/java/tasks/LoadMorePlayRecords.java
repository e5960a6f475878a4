/*
 * Suspend block that runs PlayRecordDetailLoads.loadMore for one title from a given offset, shaped
 * as a Function2 of scope and continuation for launching as a coroutine.
 */
package tasks;

import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordDetailViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Loads the next page of a title's played days, after the ones already loaded. */
public final class LoadMorePlayRecords implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final PlayRecordDetailViewModel viewModel;
    private final String titleId;
    private final int offset;

    public LoadMorePlayRecords(PlayRecordDetailViewModel viewModel, String titleId, Integer offset, Continuation<?> continuation) {
        this.viewModel = viewModel;
        this.titleId = titleId;
        // The Integer offset unboxes here, so a null offset throws a NullPointerException at
        // construction.
        this.offset = offset;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The suspend call's result, Unit or the suspended marker, goes back unchanged.
        return PlayRecordDetailLoads.loadMore(viewModel, titleId, offset, continuation);
    }
}
