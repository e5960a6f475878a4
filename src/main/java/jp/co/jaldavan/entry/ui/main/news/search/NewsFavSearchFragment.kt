/*
 * Runs a tag search screen. It starts an initial search block on create and a resume block on
 * every resume, shows the view model's result list in a RecyclerView, and wires the search field's
 * text watcher and keyboard action. Loading and clear-button observers react to the view model's
 * LiveData. Its events either navigate up or open a detail screen that receives the tapped tag as
 * JSON. Reselecting the news tab pops back to the news fragment, and the keyboard is hidden before
 * each navigation and when the view is destroyed.
 */
package jp.co.jaldavan.entry.ui.main.news.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import support.binding.ext.ViewBindingHelper
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.jaldavan.entry.R
import databinding.NewsFavSearchBinding
import favlist.FavSearchListAdapter
import favsearch.BaseSearchFragment
import favsearch.ClearVisibleObserver
import favsearch.InitialSearchBlock
import favsearch.LoadingObserver
import favsearch.ResumeSearchBlock
import favsearch.SearchEditorActionListener
import jp.co.jaldavan.entry.ui.common.fav.model.Fav
import jp.co.jaldavan.entry.ui.main.MainActivityViewModel
import jp.co.jaldavan.entry.ui.main.news.search.NewsFavSearchViewModel.NewsFavEvent
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class NewsFavSearchFragment : BaseSearchFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes and is cleared when the
     * fragment itself is destroyed.
     */
    private val viewModel: NewsFavSearchViewModel by viewModels()

    /**
     * Assigned only inside the onCreateView binding block; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var favSearchListAdapter: FavSearchListAdapter

    /**
     * Shared with the hosting activity, which is how tab reselection events reach this screen.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, while the resume block in onResume runs again each time
        // the screen returns to the foreground.
        viewModel.launch(block = InitialSearchBlock(viewModel, null))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout and hands its binding to the block below
        return ViewBindingHelper.inflateBinding(this, R.layout.news_fav_search_fragment, container) { binding: NewsFavSearchBinding ->
            binding.viewModel = viewModel

            // RecyclerView
            favSearchListAdapter = FavSearchListAdapter(
                layoutInflater,
                viewLifecycleOwner,
                viewModel,
                viewModel.searchResults
            )
            val layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.apply {
                this.layoutManager = layoutManager
                adapter = favSearchListAdapter
            }

            // TextWatcher
            with(binding.searchEditText) {
                // The watcher belongs to the view model and outlives the view, so removing it
                // first keeps it from being registered twice on the same field.
                removeTextChangedListener(viewModel.textWatcher)
                addTextChangedListener(viewModel.textWatcher)
                setOnEditorActionListener(SearchEditorActionListener(binding, this@NewsFavSearchFragment))
            }

            // Bound to viewLifecycleOwner, so these observers stop in onDestroyView and do not
            // keep the old binding alive.
            viewModel.isLoading.observe(viewLifecycleOwner, Observer(LoadingObserver(binding, this@NewsFavSearchFragment)))
            viewModel.isClearVisible.observe(viewLifecycleOwner, Observer(ClearVisibleObserver(binding, this@NewsFavSearchFragment)))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment is still attached here, so requireContext and requireActivity in
        // hideKeyboard have values to return.
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Also runs when coming back from the detail screen, so the search is resumed each time.
        viewModel.launch(block = ResumeSearchBlock(viewModel, null))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view lifecycle, so events are handled only while the view
        // exists.
        viewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                NewsFavEvent.NavigateUp -> {
                    hideKeyboard()
                    findNavController().navigateUp()
                }
                is NewsFavEvent.OpenFeedTagDetail -> {
                    hideKeyboard()
                    // The tag is sent as a JSON string under the key "fav", encoded with the Fav
                    // serializer, so the destination can decode it from the arguments.
                    val fav = Json { ignoreUnknownKeys = true }.encodeToString(Fav.serializer(), it.fav)
                    val navController = findNavController()
                    // A second open event can arrive after the first navigation has already left
                    // this destination; in that case the action is no longer valid and navigate
                    // throws.
                    try {
                        navController.navigate(
                            R.id.action_newsFavSearchFragment_to_softInfoFragment,
                            Bundle().apply { putString("fav", fav) },
                            null
                        )
                    } catch (e: IllegalArgumentException) {
                        // The action is not reachable from the current destination
                    }
                }
                else -> {}
            }
        }

        mainViewModel.events.observe(viewLifecycleOwner) {
            when (it) {
                is MainActivityViewModel.Event.NewsTabReselected -> {
                    // With inclusive set to false, newsFragment stays on the stack and every
                    // destination above it, including this search screen, is popped.
                    findNavController().popBackStack(R.id.newsFragment, false)
                }
                else -> {}
            }
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // It uses the decor view's window token, so the keyboard closes whichever view has focus;
        // the flag value 0 passes no extra options.
        inputMethodManager.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
    }
}
