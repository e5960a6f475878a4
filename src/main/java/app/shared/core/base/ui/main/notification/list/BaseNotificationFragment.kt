package app.shared.core.base.ui.main.notification.list

import androidx.annotation.LayoutRes
import base.BaseFragment

/** A notification screen laid out from [contentLayoutId]. */
abstract class BaseNotificationFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId)
