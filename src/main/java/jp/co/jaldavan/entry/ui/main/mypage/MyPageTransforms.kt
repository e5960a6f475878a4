package jp.co.jaldavan.entry.ui.main.mypage

import jp.co.jaldavan.entry.client.nas.model.NaUserV2
import kotlinx.coroutines.flow.FlowCollector

/** My Page's buttons work while no load runs. */
fun ButtonEnabledTransform(): suspend FlowCollector<Boolean>.(MyPageChildViewModel.PlayRecordLoadState) -> Unit = { state ->
    emit(
        state != MyPageChildViewModel.PlayRecordLoadState.Loading &&
            state != MyPageChildViewModel.PlayRecordLoadState.Retrying &&
            state != MyPageChildViewModel.PlayRecordLoadState.Refreshing
    )
}

/** The load state with the signed-in user, for the header. */
fun CombinedDataTransform(): suspend (MyPageChildViewModel.PlayRecordLoadState, NaUserV2?) -> Pair<MyPageChildViewModel.PlayRecordLoadState, NaUserV2?> =
    { state, user -> state to user }
