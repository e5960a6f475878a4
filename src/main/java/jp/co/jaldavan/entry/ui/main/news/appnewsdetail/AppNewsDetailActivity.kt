/*
 * Hosts one app news article. The activity is started with the article id as an extra, and it
 * passes its extras to a fragment that it adds once, when not restoring state. The fragment
 * observes the view model's uiState to show progress, the error with retry, or the loaded title
 * and body. It finishes the activity when the Dismissed event arrives. The first load starts only
 * for a fresh fragment whose state is still Idle.
 */
package jp.co.jaldavan.entry.ui.main.news.appnewsdetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import appnews.AppNewsDetail
import base.BaseActivity
import base.BaseFragment
import jp.co.jaldavan.entry.R

/** Shows one app news article. */
class AppNewsDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_news_detail_activity)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.app_news_detail_container, AppNewsDetailFragment().apply { arguments = intent.extras })
            }
        }
    }

    object IntentLauncher {
        @JvmStatic
        fun start(context: Context, appNewsDetail: AppNewsDetail) {
            // Only the id is passed; the fragment loads the content itself.
            context.startActivity(Intent(context, AppNewsDetailActivity::class.java).putExtra(EXTRA_APP_NEWS_ID, appNewsDetail.appNewsId))
        }
    }

    companion object {
        const val EXTRA_APP_NEWS_ID = "appNewsId"
    }
}

/** The article, loaded by its id: progress while it loads, the error with retry when it fails, and close. */
class AppNewsDetailFragment : BaseFragment() {
    private val viewModel: AppNewsDetailFragmentViewModel by viewModels()
    /**
     * A getter, so it reads the arguments each time. It is null when the extra is absent, and that
     * null is passed on to retry and initialLoad.
     */
    private val appNewsId get() = arguments?.getString(AppNewsDetailActivity.EXTRA_APP_NEWS_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.app_news_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = view.requireViewById<TextView>(R.id.app_news_title)
        val body = view.requireViewById<TextView>(R.id.app_news_body)
        val progress = view.requireViewById<View>(R.id.app_news_progress)
        val error = view.requireViewById<View>(R.id.app_news_error)
        view.requireViewById<View>(R.id.app_news_retry).setOnClickListener { viewModel.retry(appNewsId) }
        view.requireViewById<View>(R.id.app_news_close).setOnClickListener { viewModel.onCloseClick() }
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state == AppNewsDetailState.Idle || state == AppNewsDetailState.Loading) View.VISIBLE else View.GONE
            // Both Failed and Error show the error view, and every state other than Loaded clears
            // the title and body.
            error.visibility = if (state is AppNewsDetailState.Failed || state == AppNewsDetailState.Error) View.VISIBLE else View.GONE
            val data = (state as? AppNewsDetailState.Loaded)?.data
            title.text = data?.title
            body.text = data?.body
        }
        viewModel.eventChannel.observe(viewLifecycleOwner) { event ->
            if (event == AppNewsDetailFragmentViewModel.AppNewsDetailEvent.Dismissed) requireActivity().finish()
        }
        // Example: after a rotation, savedInstanceState is non-null, so no second load runs. A
        // fresh fragment whose view model is already past Idle also skips it.
        if (savedInstanceState == null && viewModel.uiState.value == AppNewsDetailState.Idle) viewModel.initialLoad(appNewsId)
        // Unlike the first load, this runs on every view creation.
        viewModel.onScreenShown()
    }
}
