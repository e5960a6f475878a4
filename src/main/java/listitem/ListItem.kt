package listitem

import android.view.View
import androidx.annotation.DimenRes
import androidx.databinding.ViewDataBinding

/** What a list row shows; [id] tells rows apart. */
interface ItemModel {
    val id: String
}

/** A row of a binding list: its type, its model and how it binds its row's views. */
abstract class ListItem<T : Enum<T>>(@JvmField val itemType: T) {
    @JvmField
    var model: ItemModel? = null

    abstract fun bind(binding: ViewDataBinding)
}

/** An empty row of the height [heightRes]. */
class SpacerItem<T : Enum<T>>(@DimenRes private val heightRes: Int, itemType: T, key: String) : ListItem<T>(itemType) {
    init {
        model = object : ItemModel {
            override val id = key
        }
    }

    override fun bind(binding: ViewDataBinding) {
        val view: View = binding.root
        view.layoutParams = view.layoutParams.apply { height = view.resources.getDimensionPixelSize(heightRes) }
    }
}
