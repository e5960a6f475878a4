/*
 * Opens the related-topic screen for a favourited tag: Companion.start packs the Fav into an
 * Intent under "fav", and onCreate hands that Intent's extras to the navigation graph, so the
 * graph's start destination receives the Fav as its arguments.
 */
package jp.co.jaldavan.entry.ui.main.news.feedtagdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import jp.co.jaldavan.entry.R;

import jp.co.jaldavan.entry.databinding.NewsFavedTagRelatedTopicListActivityBinding;
import jp.co.jaldavan.entry.ui.common.fav.model.Fav;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * お知らせタグで「関連トピック」をタップしたときの画面
 */
public final class FeedTagDetailActivity extends AppCompatActivity {

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * A null context or fav fails through the Kotlin null check before any Intent is built.
         */
        public final void start(Context context, Fav fav) {
            if (context == null) {
                Intrinsics.checkNotNullParameter(context, "context");
                throw null;
            }
            if (fav == null) {
                Intrinsics.checkNotNullParameter(fav, "fav");
                throw null;
            }
            Intent intent = new Intent(context, FeedTagDetailActivity.class);
            // This key is what the navigation graph receives through intent.getExtras() in
            // onCreate.
            intent.putExtra("fav", fav);
            context.startActivity(intent);
        }
    }

    public static final Companion companion = new Companion(null);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NewsFavedTagRelatedTopicListActivityBinding binding = (NewsFavedTagRelatedTopicListActivityBinding) DataBindingUtil.setContentView(this, R.layout.news_faved_tag_related_topic_list_activity);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        // Lets LiveData bound in the layout update with this activity's lifecycle.
        binding.setLifecycleOwner(this);
        // Must follow setContentView, because the nav host fragment lives in the layout that was
        // just inflated.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        navController.setGraph(R.navigation.feed_tag_detail_sequence, intent.getExtras());
    }
}
