package listitem

import android.view.View
import android.view.ViewGroup
import android.widget.Space
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.databinding.ViewDataBinding

/** What a list row shows; [id] tells rows apart. */
interface ItemModel {
    val id: String
}

/**
 * A row of a list: its type, its model, and how it shows: on a binding's views ([bind] with the
 * binding), or on a view it makes itself ([createView], then [bind] with that view).
 */
abstract class ListItem<T : Enum<T>>(@JvmField val itemType: T) {
    /**
     * Null for a row made with the primary constructor alone. key is then empty, so all such rows
     * share the same key.
     */
    @JvmField
    var model: ItemModel? = null

    /** A row told apart by [key]. */
    constructor(itemType: T, key: String) : this(itemType) {
        // A model carrying only the id, for rows told apart by key alone.
        model = object : ItemModel {
            override val id = key
        }
    }

    /** What tells this row apart (its model's id). */
    val key: String get() = model?.id.orEmpty()

    open fun bind(binding: ViewDataBinding) = Unit

    /**
     * A row that shows on a binding must not be asked for a view; the default throws.
     */
    open fun createView(parent: ViewGroup): View = throw UnsupportedOperationException("${javaClass.simpleName} shows on a binding")

    open fun bind(view: View) = Unit

    /** A row that shows [text]; [onClick] runs when it is tapped. */
    protected fun textView(parent: ViewGroup, text: CharSequence, onClick: (() -> Unit)? = null): View =
        TextView(parent.context).apply {
            this.text = text
            // Without onClick no listener is set, so the text view stays unclickable.
            onClick?.let { click -> setOnClickListener { click() } }
        }
}

/** An empty row of the height [heightRes]. */
class SpacerItem<T : Enum<T>>(@DimenRes private val heightRes: Int, itemType: T, key: String) : ListItem<T>(itemType, key) {
    override fun bind(binding: ViewDataBinding) {
        val view: View = binding.root
        // Changes only the height of the root's existing layout params, so the root must already
        // have them.
        view.layoutParams = view.layoutParams.apply { height = view.resources.getDimensionPixelSize(heightRes) }
    }

    override fun createView(parent: ViewGroup): View = Space(parent.context).apply {
        // Full width, with a fixed height taken from heightRes.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(heightRes))
    }
}
