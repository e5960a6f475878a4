package app.shared.entry.core.ui.setting.opinion.list

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.setting.list.SettingListAdapter
import jp.co.jaldavan.entry.ui.setting.list.SettingListAdapter.Row
import jp.co.jaldavan.entry.ui.setting.opinion.OpinionViewModel

/** The rows of the opinion form: type, rating, text and send. */
class OpinionListAdapter(inflater: LayoutInflater, owner: LifecycleOwner, viewModel: OpinionViewModel) :
    SettingListAdapter(
        inflater, owner,
        listOf(
            Row.Link(R.string.mypage_set_opinion_type, viewModel.categoryName) { viewModel.onSelectType() },
            Row.Rating(R.string.mypage_set_opinion_rating) { viewModel.onRate(it) },
            Row.Text(R.string.mypage_set_opinion_text, viewModel.textWatcher),
            Row.Link(R.string.mypage_set_opinion_send) { viewModel.onSendClick() },
        )
    )
