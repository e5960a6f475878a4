package favsearch

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import base.BaseFragment
import databinding.NewsFavSearchBinding
import jp.co.jaldavan.entry.ui.main.news.search.NewsFavSearchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A keyword search screen: its view models come from the app's graph. */
abstract class BaseSearchFragment : BaseFragment()

/** Run once per screen: the clear button shows while there is text. */
class InitialSearchBlock(private val viewModel: NewsFavSearchViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Needed when the text has no value yet, since the observer below is then not called.
        viewModel.isClearVisible.value = !viewModel.inputText.value.isNullOrEmpty()
        // Not tied to a lifecycle, so it also follows text changed while the screen is stopped.
        viewModel.inputText.observeForever { viewModel.isClearVisible.value = !it.isNullOrEmpty() }
    }
}

/** Run at each return to the screen: the current keyword is searched again, so the results show what changed meanwhile. */
class ResumeSearchBlock(private val viewModel: NewsFavSearchViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing searched yet: nothing to repeat.
        val query = viewModel.debouncedQuery.value ?: return
        // Only a keyword of two or more characters is searched again.
        if ((viewModel.inputText.value?.length ?: 0) > 1) viewModel.debouncedQuery.value = query
    }
}

/** Shows the progress while a search runs. */
class LoadingObserver(private val binding: NewsFavSearchBinding, private val fragment: BaseSearchFragment) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        // A null counts as not loading.
        binding.progress.visibility = if (loading == true) View.VISIBLE else View.GONE
    }
}

/** Shows the clear button while there is text. */
class ClearVisibleObserver(private val binding: NewsFavSearchBinding, private val fragment: BaseSearchFragment) : (Boolean?) -> Unit {
    override fun invoke(visible: Boolean?) {
        binding.clearButton.visibility = if (visible == true) View.VISIBLE else View.GONE
    }
}

/** The keyboard's search key closes the keyboard; the search itself follows the text. */
class SearchEditorActionListener(private val binding: NewsFavSearchBinding, private val fragment: BaseSearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: android.view.KeyEvent?): Boolean {
        // Other actions return false, so the editor handles them as usual.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        val manager = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
        // The text stays as typed; only the keyboard and the focus go.
        view.clearFocus()
        return true
    }
}
