package jp.co.jaldavan.entry.ui.checkin.gps.history

import androidx.annotation.LayoutRes
import base.BaseFragment

/** The history screen's base: its layout, and view models from the app's graph. */
abstract class BaseCheckInGPSHistoryFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId)
