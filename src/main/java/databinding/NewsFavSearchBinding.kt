/*
 * Wires the favourites keyword search by hand when viewModel is set. Typed text flows into the
 * view model's inputText, clear empties the field, back sends a navigate-up event, and the view
 * model's state decides which views show. The lifecycle owner must be set before viewModel, and
 * the data-binding hooks are empty.
 */
package databinding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.news.search.NewsFavSearchViewModel
import jp.co.jaldavan.entry.ui.main.news.search.NewsFavSearchViewModel.SearchState

/** Binding of news_fav_search_fragment: the keyword field (two-way with the view model's text), clear and back, the results and their state. */
class NewsFavSearchBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val backButton: Button = root.requireViewById(R.id.news_fav_search_back)
    @JvmField val searchEditText: EditText = root.requireViewById(R.id.news_fav_search_edit_text)
    @JvmField val clearButton: Button = root.requireViewById(R.id.news_fav_search_clear)
    @JvmField val progress: ProgressBar = root.requireViewById(R.id.news_fav_search_progress)
    @JvmField val stateText: TextView = root.requireViewById(R.id.news_fav_search_state)
    @JvmField val recyclerView: RecyclerView = root.requireViewById(R.id.news_fav_search_results)

    init {
        setRootTag(root)
    }

    var viewModel: NewsFavSearchViewModel? = null
        set(value) {
            // Setting null keeps the old view model and adds nothing. Each non-null set adds
            // another watcher, listener set and observer, so setting it twice leaves the earlier
            // watcher and observer running too.
            field = value ?: return
            // Added before the screen's own watcher, so the view model's text is current when that one runs.
            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable gives an empty string, so this path never puts null into
                    // inputText.
                    value.inputText.value = s?.toString().orEmpty()
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })
            // Clearing goes through setText, so the watcher above also sets inputText to an empty
            // string.
            clearButton.setOnClickListener { searchEditText.setText("") }
            backButton.setOnClickListener { value.events.send(NewsFavSearchViewModel.NewsFavEvent.NavigateUp) }
            // requireNotNull throws IllegalArgumentException when no lifecycle owner has been set
            // yet.
            value.state.observe(requireNotNull(lifecycleOwner)) { state ->
                stateText.visibility = if (state is SearchState.Empty || state is SearchState.Error) View.VISIBLE else View.GONE
                stateText.text = when (state) {
                    is SearchState.Empty -> root.context.getString(R.string.news_fav_search_empty)
                    is SearchState.Error -> root.context.getString(R.string.news_fav_search_error, state.code.displayCode)
                    else -> null
                }
                recyclerView.visibility = if (state is SearchState.Success) View.VISIBLE else View.GONE
            }
        }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
