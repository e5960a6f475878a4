/*
 * Shows a horizontally paged set of videos passed as JSON in the fragment arguments, with one
 * player controller per video, a thumbnail list and a page indicator. The arguments are decoded
 * lazily, and onViewCreated resets the ViewModel's page state and players before wiring the pager,
 * thumbnails and indicator to it. Page changes go from the pager callback into the ViewModel and
 * come back through the page LiveData, which moves the pager; a close event from the ViewModel
 * finishes the activity. Orientation decides which overlay and bar are visible and whether the
 * system bars are hidden, and it is reapplied on view creation, configuration change and resume.
 */
package jp.co.jaldavan.entry.ui.previewall.video;

import androidx.fragment.app.FragmentViewModelLazyKt;

import viewbinding.ViewBindingProperty;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.KSerializer;

import jp.co.jaldavan.entry.ui.databinding.VideoPreviewAllFragmentBinding;

import kotlinx.serialization.json.Json;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import systembars.SystemBarsHelper;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import videopreview.PageChangeListener;
import videopreview.VideoPreviewAllArgs;

import videopager.PreviewPagerAdapter;

import kotlin.reflect.KProperty;

import player.PlayerController;

import insets.WindowInsetsHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import model.VideoItem;

import previewstate.PageState;
import previewstate.ThumbnailItem;
import jp.co.jaldavan.entry.R;
import jp.co.jaldavan.entry.ui.softinfo.ActivityCreationExtrasProvider;
import jp.co.jaldavan.entry.ui.softinfo.ActivityViewModelFactoryProvider;
import jp.co.jaldavan.entry.ui.softinfo.ActivityViewModelStoreProvider;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import event.EventChannel;

import observers.LambdaObserver;

// プレビュー画面
public final class VideoPreviewAllFragment extends BaseFragment {

    /**
     * Created on the first getViewModel call from the store, creation extras and factory returned
     * by the three provider objects. Because a ViewModel can outlive this view, onViewCreated
     * resets its page state and players rather than assuming they are empty.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(VideoPreviewAllViewModel.class),
            new ActivityViewModelStoreProvider(this),
            new ActivityCreationExtrasProvider(this),
            new ActivityViewModelFactoryProvider(this));

    // 受け取った値
    public final Lazy videoList = LazyKt.lazy(new VideoListProvider());

    /**
     * Parsed from the same arguments as the list; it is 0 when selectedPosition is absent.
     */
    public final Lazy selectedPosition = LazyKt.lazy(new SelectedPositionProvider());

    /**
     * Rebuilds VideoPreviewAllArgs from the bundle and decodes its videoList string into a list of
     * VideoItem with the default Json configuration.
     */
    final class VideoListProvider extends Lambda implements Function0 {

        public VideoListProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Json json = Json.Default;
            KSerializer serializer = BuiltinSerializersKt.ListSerializer(VideoItem.Companion.serializer());

            Bundle bundle = VideoPreviewAllFragment.this.requireArguments();
            // The class loader is set before any read, so bundle values are unparceled with the
            // loader of the args class.
            bundle.setClassLoader(VideoPreviewAllArgs.class.getClassLoader());
            String string;
            // A key that is present but holds null is rejected with IllegalArgumentException; an
            // absent key instead falls back to the literal text null, which is handed to the
            // decoder.
            if (bundle.containsKey("videoList")) {
                string = bundle.getString("videoList");
                if (string == null) {
                    throw new IllegalArgumentException("Argument \"videoList\" is marked as non-null but was passed a null value.");
                }
            } else {
                string = "null";
            }
            // The position is read only to build the args object; this provider uses just the
            // list.
            int position = bundle.containsKey("selectedPosition") ? bundle.getInt("selectedPosition") : 0;

            return (List) json.decodeFromString(serializer, new VideoPreviewAllArgs(string, position).videoList);
        }
    }

    /**
     * Repeats the bundle parsing of VideoListProvider, including the null check on videoList, so a
     * null list also makes this position lookup throw, though only the position is returned.
     */
    final class SelectedPositionProvider extends Lambda implements Function0 {

        public SelectedPositionProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Bundle bundle = VideoPreviewAllFragment.this.requireArguments();
            bundle.setClassLoader(VideoPreviewAllArgs.class.getClassLoader());
            String string;
            if (bundle.containsKey("videoList")) {
                string = bundle.getString("videoList");
                if (string == null) {
                    throw new IllegalArgumentException("Argument \"videoList\" is marked as non-null but was passed a null value.");
                }
            } else {
                string = "null";
            }
            int position = bundle.containsKey("selectedPosition") ? bundle.getInt("selectedPosition") : 0;

            return new VideoPreviewAllArgs(string, position).selectedPosition;
        }
    }

    /**
     * Binding for the layout, read through getBinding together with the property reference built
     * in the static block.
     */
    public final ViewBindingProperty bindingProperty;

    /**
     * Property metadata passed to the binding delegate; index 0 is the binding property.
     */
    public static final KProperty<Object>[] bindingDelegates;

    public VideoPreviewAllFragment() {
        super(R.layout.video_preview_all_fragment);

        // The same layout id goes to both the base fragment and the binding property.
        this.bindingProperty = new ViewBindingProperty(R.layout.video_preview_all_fragment);
    }

    public final VideoPreviewAllFragmentBinding getBinding() {
        return (VideoPreviewAllFragmentBinding) this.bindingProperty.getValue(this, bindingDelegates[0]);
    }

    public final int getSelectedPosition() {
        // Unboxes the lazily parsed position; the first call triggers the argument parsing.
        return ((Number) this.selectedPosition.getValue()).intValue();
    }

    public final VideoPreviewAllViewModel getViewModel() {
        return (VideoPreviewAllViewModel) viewModel.getValue();
    }

    /**
     * On API 30 and above the insets controller hides the system bars and SystemBarsHelper applies
     * its behavior to them; if the controller is null nothing is hidden. Older versions set legacy
     * visibility flags on the decor view instead.
     */
    public final void hideSystemUi() {
        View decorView = requireActivity().getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.systemBars());
                SystemBarsHelper.applyHiddenBarsBehavior(windowInsetsController);
            }
        } else {
            decorView.setSystemUiVisibility(5638);
        }
    }

    /**
     * Landscape shows the page indicator, landscape overlay and landscape bar, hides the portrait
     * ones and hides the system bars; portrait does the reverse and shows the system bars again.
     * Any other orientation value, such as undefined, changes nothing.
     */
    public final void applyOrientation(int orientation) {
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getBinding().pageIndicator.setVisibility(View.GONE);
                getBinding().landscapeOverlay.setVisibility(View.GONE);
                getBinding().landscapeBar.setVisibility(View.GONE);
                getBinding().portraitOverlay.setVisibility(View.VISIBLE);
                getBinding().portraitBar.setVisibility(View.VISIBLE);
                View decorView = requireActivity().getWindow().getDecorView();
                if (Build.VERSION.SDK_INT >= 30) {
                    WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
                    if (windowInsetsController != null) {
                        windowInsetsController.show(WindowInsets.Type.systemBars());
                        WindowInsetsHelper.applyShownBarsBehavior(windowInsetsController);
                    }
                } else {
                    // Clearing all visibility flags brings the bars back on versions before 30.
                    decorView.setSystemUiVisibility(0);
                }
            }
        } else {
            getBinding().pageIndicator.setVisibility(View.VISIBLE);
            getBinding().landscapeOverlay.setVisibility(View.VISIBLE);
            getBinding().landscapeBar.setVisibility(View.VISIBLE);
            getBinding().portraitOverlay.setVisibility(View.GONE);
            getBinding().portraitBar.setVisibility(View.GONE);
            hideSystemUi();
        }
    }

    // ローテーションが変更された
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the orientation layout each time the configuration changes, so the overlays
        // and system bars follow the new orientation.
        applyOrientation(newConfig.orientation);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Only landscape hides the system bars again on resume; in portrait they are left as they
        // are.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideSystemUi();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ページ状態を初期化し、動画ごとにプレイヤーを生成する
        VideoPreviewAllViewModel model = getViewModel();
        List list = (List) this.videoList.getValue();
        // Previous page -1 marks that no page was shown before. Since pageState now holds a value,
        // later setPage calls compare against the selected position, and onPageChanged no longer
        // returns early.
        model.pageState.setValue(new PageState(-1, getSelectedPosition()));
        // Clearing first keeps a ViewModel from an earlier view from piling up controllers: the
        // list ends with one controller per video, which is the indexing that
        // onPlayerStateChanged, onPageChanged and onNextPage rely on.
        model.players.clear();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            model.players.add(new PlayerController(model));
        }

        getBinding().pager.setAdapter(new PreviewPagerAdapter((List<VideoItem>) videoList.getValue(), getChildFragmentManager(), getViewLifecycleOwner()));
        getBinding().pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Jumps to the selected video without animation; the page change callback is registered
        // only afterwards, so this initial move is not reported to it.
        getBinding().pager.setCurrentItem(getSelectedPosition(), false);

        for (PlayerController controller : getViewModel().players) {
            controller.setPreloadState(3);
        }

        // コールバックを追加する
        getBinding().pager.registerOnPageChangeCallback(new PageChangeListener(this));

        getBinding().setViewModel(getViewModel());
        Iterable items = (Iterable) videoList.getValue();
        // The capacity is the list size, or 10 for an iterable that is not a collection. Each
        // VideoItem becomes a ThumbnailItem of its thumbnail, in the same order as the pages.
        ArrayList thumbnails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (VideoItem item : (Iterable<VideoItem>) items) {
            thumbnails.add(new ThumbnailItem(item.getThumbnail()));
        }
        // The thumbnail list and the indicator both start at the selected position and receive the
        // ViewModel; the indicator is sized by the number of videos.
        getBinding().thumbnailList.setUp(getSelectedPosition(), getViewModel(), thumbnails);
        getBinding().pageIndicator.bindIndicators(getSelectedPosition(), getViewModel(), ((List<VideoItem>) videoList.getValue()).size());

        // Applied after all views are bound, so the first visibility state matches the current
        // orientation.
        applyOrientation(requireActivity().getResources().getConfiguration().orientation);

        LiveData data = getViewModel().getPageLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // 画面遷移
        final class PageObserver extends Lambda implements Function1 {
            public PageObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Moves the pager to the page the ViewModel now holds; this is how setPage calls,
                // including those from onNextPage, reach the screen.
                if (((PageState) obj) != null) {
                    int page = ((PageState) obj).currentPage;

                    getBinding().pager.setCurrentItem(page);
                }
                return Unit.INSTANCE;
            }
        }
        data.observe(viewLifecycleOwner, new LambdaObserver(29, new PageObserver()));

        EventChannel events = getViewModel().events;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();

        // ページを閉じる
        final class CloseObserver extends Lambda implements Function1 {
            public CloseObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                if (obj != null) {
                    VideoPreviewAllViewModel.Event event = (VideoPreviewAllViewModel.Event) obj;

                    // CloseEvent is the only Event subtype declared; any other subtype throws
                    // NoWhenBranchMatchedException.
                    if (event instanceof VideoPreviewAllViewModel.Event.CloseEvent) {
                        // Finishes the whole host activity, not just this fragment.
                        requireActivity().finish();
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                }

                return Unit.INSTANCE;
            }
        }
        events.observe(viewLifecycleOwner2, new LambdaObserver(29, new CloseObserver()));
    }

    static {
        // Builds the reference to the binding property, which getBinding passes to the delegate.
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(VideoPreviewAllFragment.class, "binding", "getBinding()Ljp/co/jaldavan/entry/ui/databinding/VideoPreviewAllFragmentBinding;", 0);
        bindingDelegates = properties;
    }
}
