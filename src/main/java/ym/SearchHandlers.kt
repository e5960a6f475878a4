package ym

import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import jp.co.jaldavan.entry.EntryApplication
import jp.co.jaldavan.entry.ui.main.store.search.SearchViewModel
import jp.co.jaldavan.entry.ui.main.store.search.StoreSearchFragment

/** The keyboard's search key: closes the keyboard, the suggestions stay. */
class SearchEditorActionListener(private val fragment: StoreSearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // If the service is null, the keyboard stays open. Flags 0 means no hide conditions.
        fragment.requireContext().getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
        // Returning true consumes the action, so the key's default handling does not run.
        return true
    }
}

/** The search's effects: a result's page opens on the web; a dismiss closes the search. */
class SearchResultsHandler(private val fragment: StoreSearchFragment) : (Any?) -> Unit {
    override fun invoke(effect: Any?) {
        // Any other effect, including null, is ignored.
        when (effect) {
            is SearchViewModel.SearchEffect.OpenWeb ->
                (fragment.requireActivity().application as EntryApplication).webOpener.open(effect.url, null)
            SearchViewModel.SearchEffect.SearchDismiss -> fragment.requireActivity().finish()
        }
    }
}
