/*
 * Finds the search field and the suggestion list once, at construction. setViewModel links the
 * field and queryInput in both directions, and it needs lifecycleOwner to be set first, because
 * the !! throws NullPointerException otherwise.
 */
package fj

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.main.store.search.SearchViewModel

/** Binding of store_search_fragment: the search field, bound two-way to the view model's query, and the suggestions. */
class StoreSearchFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    @JvmField val searchEditText: TextInputEditText = root.requireViewById(R.id.search_edit_text)
    @JvmField val suggestionRecyclerView: RecyclerView = root.requireViewById(R.id.suggestion_recycler_view)

    init {
        setRootTag(root)
    }

    fun setViewModel(viewModel: SearchViewModel) {
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            // Writes only when the text differs. This breaks the loop in which setText fires
            // afterTextChanged, which sets the value again. For example, typing "ab" stores "ab",
            // and the observer then finds the field already equal and does nothing.
            override fun afterTextChanged(s: Editable?) {
                if (viewModel.queryInput.value != s?.toString()) viewModel.queryInput.value = s?.toString()
            }
        })
        // The same equality check keeps an update from the view model from resetting text the user
        // has just typed, which would also move the cursor.
        viewModel.queryInput.observe(lifecycleOwner!!) { if (it != searchEditText.text?.toString()) searchEditText.setText(it) }
    }

    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
}
