package jp.co.jaldavan.entry.ui.main.news.promotiondetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import base.BaseActivity
import directlist.DirectListModel

/** A promotion video's page. */
class PromotionVideoDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra(EXTRA_TITLE) })
    }

    object IntentLauncher {
        @JvmStatic
        fun start(context: Context, promotionVideo: DirectListModel.PromotionVideo) {
            context.startActivity(
                Intent(context, PromotionVideoDetailActivity::class.java)
                    .putExtra(EXTRA_ID, promotionVideo.id)
                    .putExtra(EXTRA_TITLE, promotionVideo.title)
                    .putExtra(EXTRA_YOUTUBE_ID, promotionVideo.youTubeId)
            )
        }
    }

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_YOUTUBE_ID = "youTubeId"
    }
}
