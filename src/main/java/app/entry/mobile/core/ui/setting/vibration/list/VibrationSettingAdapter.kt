package app.entry.mobile.core.ui.setting.vibration.list

import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.setting.list.SettingListAdapter
import jp.co.jaldavan.entry.ui.setting.list.SettingListAdapter.Row
import jp.co.jaldavan.entry.ui.setting.vibration.VibrationSettingViewModel

/** The one row of the vibration setting: its switch. */
class VibrationSettingAdapter(inflater: LayoutInflater, owner: LifecycleOwner, viewModel: VibrationSettingViewModel) :
    SettingListAdapter(
        inflater, owner,
        listOf(Row.Toggle(R.string.mypage_set_vibration_enabled, viewModel.vibrationEnabled) { viewModel.onVibrationChanged(it) })
    )
