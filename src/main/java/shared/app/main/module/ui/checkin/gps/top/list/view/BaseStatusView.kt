package shared.app.main.module.ui.checkin.gps.top.list.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A block of the GPS check-in top screen that holds an inflated status layout. */
open class BaseStatusView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr)
