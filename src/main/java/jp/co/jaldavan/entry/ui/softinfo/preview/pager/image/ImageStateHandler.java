/*
 * Tracks one image page's slideshow as a MutableStateFlow of ImageState, which starts at Initial
 * and changes only through ImageState's transition methods. Lifecycle callbacks drive it: onCreate
 * starts from the saved image index, onResume resumes, and onPause reports the current image index
 * to the ImageIndexSaver under pageIndex before pausing. The view model also calls resume() when
 * its scroll handling finds a Stopped.Scrolling state.
 */
package jp.co.jaldavan.entry.ui.softinfo.preview.pager.image;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

import jp.co.jaldavan.entry.ui.softinfo.preview.SoftInfoPreviewViewModel;

import kotlinx.coroutines.flow.StateFlowKt;

public final class ImageStateHandler implements DefaultLifecycleObserver {

    public final int pageIndex;

    public final MutableStateFlow<ImageState> state;

    /**
     * Null when no index was saved for this page; onCreate passes it straight to started().
     */
    public final Integer savedImageIndex;

    public final ImageIndexSaver imageIndexSaver;

    public interface ImageIndexSaver {
        void saveImageIndex(int pageIndex, int imageIndex);
    }

    public ImageStateHandler(int pageIndex, Integer savedImageIndex, SoftInfoPreviewViewModel softInfoPreviewViewModel) {
        this.pageIndex = pageIndex;
        this.savedImageIndex = savedImageIndex;
        this.imageIndexSaver = softInfoPreviewViewModel;
        this.state = StateFlowKt.MutableStateFlow(ImageState.Initial.INSTANCE);
    }

    public final void resume() {
        MutableStateFlow<ImageState> state = this.state;
        state.setValue(state.getValue().resumed());
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        MutableStateFlow<ImageState> state = this.state;
        state.setValue(state.getValue().started(this.savedImageIndex));
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        MutableStateFlow<ImageState> state = this.state;
        ImageState value = state.getValue();
        // Only Running and Stopped.Scrolling states are saved and paused; any other state, such as
        // Initial, is left unchanged and nothing is saved.
        if ((value instanceof ImageState.Running) || (value instanceof ImageState.Stopped.Scrolling)) {
            int imageIndex = value.imageIndex;
            this.imageIndexSaver.saveImageIndex(this.pageIndex, imageIndex);
            state.setValue(state.getValue().paused());
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        resume();
    }
}
