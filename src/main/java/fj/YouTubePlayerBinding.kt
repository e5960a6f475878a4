/*
 * Finds the player view and its container once, by id, when the binding is constructed;
 * requireViewById throws if either id is missing from the inflated root. There are no variables to
 * bind, so the overrides do nothing, and setRootTag lets the binding be found from its root.
 */
package fj

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import jp.co.jaldavan.entry.R

/** Binding of youtube_player: the player and the container its fullscreen view goes into. */
class YouTubePlayerBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val youTubePlayerView: YouTubePlayerView = root.requireViewById(R.id.youTubePlayerView)
    @JvmField val youtubePlayerContainer: ConstraintLayout = root.requireViewById(R.id.youtubePlayerContainer)

    init {
        setRootTag(root)
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
