/*
 * Suspend block that runs PlayRecordDetailLoads.loadFirst for one title, shaped as a Kotlin
 * coroutine lambda: a Function2 of scope and continuation.
 */
package tasks;

import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.PlayRecordDetailViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Loads the first page of a title's played days into the detail. */
public final class LoadFirstPlayRecords implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final PlayRecordDetailViewModel viewModel;
    private final String titleId;

    public LoadFirstPlayRecords(PlayRecordDetailViewModel viewModel, String titleId, Continuation<?> continuation) {
        this.viewModel = viewModel;
        this.titleId = titleId;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // From Java a suspend function takes the continuation as its last argument and returns
        // Unit or the suspended marker, which goes back unchanged so the coroutine can resume.
        return PlayRecordDetailLoads.loadFirst(viewModel, titleId, continuation);
    }
}
