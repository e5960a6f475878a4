package listitem

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DimenRes

/** A row of a list: its kind [itemType], a [key] that tells it apart, and the view it shows. */
abstract class ListItem<T>(val itemType: T, val key: String) {
    abstract fun createView(parent: ViewGroup): View

    open fun bind(view: View) = Unit

    /** A row that shows [text]; [onClick] runs when it is tapped. */
    protected fun textView(parent: ViewGroup, text: CharSequence, onClick: (() -> Unit)? = null): View =
        TextView(parent.context).apply {
            this.text = text
            onClick?.let { click -> setOnClickListener { click() } }
        }
}

/** Blank space of the height [heightRes]. */
class SpacerItem<T>(@DimenRes private val heightRes: Int, itemType: T, key: String) : ListItem<T>(itemType, key) {
    override fun createView(parent: ViewGroup): View = Space(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(heightRes))
    }
}
