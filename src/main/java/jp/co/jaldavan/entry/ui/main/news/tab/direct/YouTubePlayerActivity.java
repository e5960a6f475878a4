/*
 * Plays one YouTube video, whose id arrives as an intent extra, in a player view inflated through
 * data binding. The player listener records the current second into startSeconds.
 * onSaveInstanceState stores that value and onCreate restores it, and onReady loads the video from
 * it, so playback resumes after the activity is recreated. A fullscreen listener moves the
 * player's fullscreen view into the layout container so it fills it, then switches to landscape
 * with system bars hidden; leaving fullscreen undoes each step. onResume hides the bars again
 * while in landscape and restarts a player that is ready.
 */
package jp.co.jaldavan.entry.ui.main.news.tab.direct;

import kotlin.LazyKt;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;

import jp.co.jaldavan.entry.R;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;

import fj.YouTubePlayerBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class YouTubePlayerActivity extends AppCompatActivity {
    private static final String BUNDLE_KEY_START_SECONDS = "START_SECONDS";
    private static final String BUNDLE_KEY_YOUTUBE_ID = "BUNDLE_KEY_YOUTUBE_ID";
    public static final int DEFAULT_INDEX;
    /**
     * Null until onReady runs; onResume checks it before calling play.
     */
    public YouTubePlayer youTubePlayer;
    /**
     * Playback position in seconds, 0 on a fresh start; every onCurrentSecond callback overwrites
     * it.
     */
    public float startSeconds;

    /**
     * Read from the launching intent on first access; null when the extra is absent.
     */
    public final Lazy youTubeId = LazyKt.lazy(() -> getIntent().getStringExtra(BUNDLE_KEY_YOUTUBE_ID));

    /**
     * The first getValue inflates the layout as the content view, so nothing is shown until
     * onCreate reaches the binding.
     */
    public final Lazy binding = LazyKt.lazy(() -> (YouTubePlayerBinding) DataBindingUtil.setContentView(this, R.layout.youtube_player));

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Called on entering fullscreen and on resuming in landscape; on API 30 and up a swipe shows
     * the bars only briefly.
     */
    public final void hideSystemBars() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.systemBars());
                windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            // Fullscreen, hidden navigation, immersive sticky, stable layout flags
            decorView.setSystemUiVisibility(5638);
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // getFloat gives 0 when the key is missing, which starts the video from the beginning.
            this.startSeconds = bundle.getFloat(BUNDLE_KEY_START_SECONDS);
        }
        final String videoId = (String) this.youTubeId.getValue();
        // With a null or empty id, onCreate returns before the binding is read, so no layout is
        // inflated and no player is created.
        if (videoId == null) {
            return;
        }
        if (videoId.length() == 0) {
            return;
        }
        Lazy binding = this.binding;
        ((YouTubePlayerBinding) binding.getValue()).setLifecycleOwner(this);
        // -1 is SCREEN_ORIENTATION_UNSPECIFIED, which lets the system choose until fullscreen
        // forces landscape.
        setRequestedOrientation(-1);
        YouTubePlayerBinding playerBinding = (YouTubePlayerBinding) binding.getValue();
        Lifecycle lifecycle = getLifecycle();
        YouTubePlayerView youTubePlayerView = playerBinding.youTubePlayerView;
        // Registers the player view as an observer of this activity's lifecycle.
        lifecycle.addObserver(youTubePlayerView);
        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override // pd.AbstractYouTubePlayerListener
            public final void onCurrentSecond(YouTubePlayer youTubePlayer, float second) {
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                YouTubePlayerActivity.this.startSeconds = second;
            }

            @Override // pd.AbstractYouTubePlayerListener
            public final void onReady(YouTubePlayer youTubePlayer) {
                Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
                YouTubePlayerActivity activity = YouTubePlayerActivity.this;
                activity.youTubePlayer = youTubePlayer;
                // Starts from startSeconds as restored in onCreate, or from 0.
                youTubePlayer.loadVideo(videoId, activity.startSeconds);
            }
        };
        FullscreenListener youTubePlayerFullScreenListener = new FullscreenListener() {
            public final ConstraintLayout container;
            public final int fullscreenViewId;

            {
                // The container and a newly generated view id are fixed per listener, so exiting
                // finds and removes exactly the view that entering added.
                ConstraintLayout constraintLayout = ((YouTubePlayerBinding) YouTubePlayerActivity.this.binding.getValue()).youtubePlayerContainer;
                this.container = constraintLayout;
                this.fullscreenViewId = View.generateViewId();
            }

            @Override // pd.YouTubePlayerFullScreenListener
            public final void onExitFullscreen() {
                YouTubePlayerActivity activity = YouTubePlayerActivity.this;
                View findViewById = activity.findViewById(this.fullscreenViewId);
                this.container.removeView(findViewById);
                activity.setRequestedOrientation(-1);
                View decorView = activity.getWindow().getDecorView();
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
                    if (windowInsetsController != null) {
                        windowInsetsController.show(WindowInsets.Type.systemBars());
                        windowInsetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_DEFAULT);
                    }
                } else {
                    // Clears every flag that hideSystemBars set on older APIs.
                    decorView.setSystemUiVisibility(0);
                }
            }

            @Override // pd.YouTubePlayerFullScreenListener
            public final void onEnterFullscreen(View fullscreenView, Function0<Unit> params) {
                Intrinsics.checkNotNullParameter(fullscreenView, "fullscreenView");
                int viewId = this.fullscreenViewId;
                fullscreenView.setId(viewId);
                this.container.addView(fullscreenView);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(this.container);
                // A width and height of zero mean match-constraint, so with the four edges pinned
                // below, the view fills the container.
                constraintSet.getConstraint(viewId).layout.mWidth = 0;
                constraintSet.getConstraint(viewId).layout.mHeight = 0;
                // Pin start, top, end and bottom to the parent
                constraintSet.connect(viewId, 6, 0, 6);
                constraintSet.connect(viewId, 3, 0, 3);
                constraintSet.connect(viewId, 7, 0, 7);
                constraintSet.connect(viewId, 4, 0, 4);
                constraintSet.applyTo(this.container);
                YouTubePlayerActivity activity = YouTubePlayerActivity.this;
                // 0 is SCREEN_ORIENTATION_LANDSCAPE; exiting fullscreen resets it to unspecified.
                activity.setRequestedOrientation(0);
                activity.hideSystemBars();
            }
        };
        IFramePlayerOptions.Builder builder = new IFramePlayerOptions.Builder();
        // 1 shows the player controls and its fullscreen button.
        builder.controls(1);
        builder.fullscreen(1);
        IFramePlayerOptions playerOptions = builder.build();
        // The player view is initialized by hand below, which needs automatic initialization to be
        // off; otherwise this throws.
        if (youTubePlayerView.getEnableAutomaticInitialization()) {
            throw new IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false.");
        }
        youTubePlayerView.initialize(listener, true, playerOptions);
        youTubePlayerView.addFullscreenListener(youTubePlayerFullScreenListener);
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        // Orientation 0 means fullscreen is active, so bars that reappeared while the activity was
        // paused are hidden again.
        if (getRequestedOrientation() == 0) {
            hideSystemBars();
        }
        YouTubePlayer player = this.youTubePlayer;
        if (player != null) {
            // Null before onReady, so resuming before the player is ready starts nothing.
            player.play();
        }
    }

    @Override // android.app.Activity
    public final void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saves the last reported second so onCreate can restart from it.
        outState.putFloat(BUNDLE_KEY_START_SECONDS, this.startSeconds);
    }

    public static final class IntentLauncher {
        /**
         * The id must not be null; an empty id still starts the activity, which then returns early
         * from onCreate.
         */
        public static void start(Context context, String youTubeId) {
            Intrinsics.checkNotNullParameter(youTubeId, "youTubeId");
            Intent intent = new Intent(context, YouTubePlayerActivity.class);
            intent.putExtra(BUNDLE_KEY_YOUTUBE_ID, youTubeId);
            context.startActivity(intent);
        }
    }
}
