/*
 * Wraps detail-screen content in a full-screen column whose background follows the theme flag.
 */
package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import activitystate.ActivityState

/** The frame of a detail screen: a plain page under [content]. */
object DirectDetailScaffold {
    @JvmStatic
    @Composable
    fun Content(activityState: ActivityState, darkTheme: Boolean = false, content: @Composable () -> Unit) {
        // Dark theme gives a black page, otherwise white; the content's children stack vertically
        // in the column.
        Column(Modifier.fillMaxSize().background(if (darkTheme) Color.Black else Color.White)) { content() }
    }
}
