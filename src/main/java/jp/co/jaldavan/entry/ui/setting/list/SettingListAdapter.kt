/*
 * Fills a RecyclerView with settings rows from a fixed list of Row values. Every row uses one
 * layout holding a title, a value text, a switch, a rating bar and a text field, and binding shows
 * only the part that the row's kind needs. Link and Toggle rows observe their LiveData with the
 * given owner. User input goes back through each row's callbacks.
 */
package jp.co.jaldavan.entry.ui.setting.list

import androidx.core.view.ViewCompat
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R

/** The rows of a settings page (layout setting_row), each a link, a switch, a rating or a text field. */
open class SettingListAdapter(
    private val inflater: LayoutInflater,
    private val owner: LifecycleOwner,
    private val rows: List<Row>
) : RecyclerView.Adapter<SettingListAdapter.Holder>() {
    /**
     * title is a string resource id, passed to TextView.setText.
     */
    sealed class Row(val title: Int) {
        /** A row that does [onClick]; [value] is shown at its end. */
        class Link(title: Int, val value: LiveData<out Any?>? = null, val onClick: () -> Unit) : Row(title)

        /** A switch showing [checked]; the user's change goes to [onChange]. */
        class Toggle(title: Int, val checked: LiveData<Boolean?>, val onChange: (Boolean) -> Unit) : Row(title)

        /** Stars from one to five; the user's choice goes to [onRate]. */
        class Rating(title: Int, val onRate: (Int) -> Unit) : Row(title)

        /** A text field that reports its text to [watcher]. */
        class Text(title: Int, val watcher: TextWatcher) : Row(title)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = ViewCompat.requireViewById(view, R.id.setting_row_title)
        val value: TextView = ViewCompat.requireViewById(view, R.id.setting_row_value)
        val switch: SwitchCompat = ViewCompat.requireViewById(view, R.id.setting_row_switch)
        val rating: RatingBar = ViewCompat.requireViewById(view, R.id.setting_row_rating)
        val text: EditText = ViewCompat.requireViewById(view, R.id.setting_row_text)
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(inflater.inflate(R.layout.setting_row, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val row = rows[position]
        holder.title.setText(row.title)
        // A Link without a value LiveData hides the value text, so the row shows only its title.
        holder.value.visibility = if (row is Row.Link && row.value != null) View.VISIBLE else View.GONE
        holder.switch.visibility = if (row is Row.Toggle) View.VISIBLE else View.GONE
        holder.rating.visibility = if (row is Row.Rating) View.VISIBLE else View.GONE
        holder.text.visibility = if (row is Row.Text) View.VISIBLE else View.GONE
        when (row) {
            is Row.Link -> {
                // A null value clears the text; any other value is shown through toString.
                row.value?.observe(owner) { holder.value.text = it?.toString() }
                holder.itemView.setOnClickListener { row.onClick() }
            }
            is Row.Toggle -> {
                // A null checked value shows the switch as off.
                row.checked.observe(owner) { holder.switch.isChecked = it == true }
                // This is a click listener, not a change listener, so setting isChecked from the
                // LiveData above does not call onChange. Only the user's tap does.
                holder.switch.setOnClickListener { row.onChange(holder.switch.isChecked) }
            }
            is Row.Rating -> holder.rating.setOnRatingBarChangeListener { _, stars, fromUser ->
                if (fromUser) row.onRate(stars.toInt())
            }
            is Row.Text -> holder.text.addTextChangedListener(row.watcher)
        }
    }
}
