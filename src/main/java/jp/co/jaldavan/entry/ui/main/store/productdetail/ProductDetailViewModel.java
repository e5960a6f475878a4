/*
 * Turns the store product passed in the navigation arguments into a fixed product detail UI state,
 * and holds the wish-list state and one-off view events for the product detail screen. The
 * constructor reads the arguments from the SavedStateHandle and maps the product's optional detail
 * into header, screenshot, description and video models. It also seeds the wish-list StateFlow
 * with Initial. Observers read a read-only view of that flow, and the Event and WishListState
 * classes are values compared by their fields. The CoroutineLauncher methods here all forward to
 * the injected launcher, and clearing the view model cancels any job held in pendingJob.
 */
package jp.co.jaldavan.entry.ui.main.store.productdetail;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LifecycleOwner;

import bg.VibratorSettingStorage;

import bf.SettingsRepository;

import kotlin.jvm.internal.Intrinsics;

import imagepreview.ImageUiModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProduct;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProductDetail;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProductScreenshot;
import jp.co.jaldavan.entry.ui.main.store.productlist.model.StoreProductVideo;

import ln.VideoUiModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import sg.ProductRepository;
import sg.ProductRepositoryImpl;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import ui.ProductStatus;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import vm.ProductDescription;
import vm.ProductDetailUiState;
import vm.ProductHeader;
import vm.ScreenshotItem;
import vm.VideoItem;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

import yf.FavoriteRepository;

import androidx.lifecycle.ViewModelKt;
import analytics.AnalyticsWrapper;
import nas.NasRepository;
import launcher.CoroutineLauncher;
import launcher.ScopeLauncherImpl;
import dispatcher.DispatcherHolder;
import event.EventChannel;
import event.ViewEvent;

/**
 * Implements CoroutineLauncher by delegation only: each override checks its arguments and then
 * calls the same method on scopeDelegate, so launching behaviour comes from the injected
 * ScopeLauncherImpl.
 */
public final class ProductDetailViewModel extends ViewModel implements CoroutineLauncher {
    public final DispatcherHolder appStateStore;
    public final AnalyticsWrapper analyticsWrapper;
    public final NasRepository nasRepository;
    public final ProductRepository productRepository;
    public final FavoriteRepository favoriteRepository;
    public final SettingsRepository settingsRepository;
    public final VibratorSettingStorage vibratorSettingStorage;
    public final CoroutineLauncher scopeDelegate;
    /**
     * Built once in the constructor from the navigation arguments; nothing in this class rebuilds
     * it, so it reflects the product as passed in, not later repository data.
     */
    public final ProductDetailUiState uiState;
    /**
     * Read from the arguments' own productId field, which is separate from the productId inside
     * the StoreProduct that feeds uiState.
     */
    public final String productId;
    /**
     * Event stream for the screen, created on viewModelScope so its lifetime follows this view
     * model.
     */
    public final EventChannel<Event> eventFlow;
    /**
     * Mutable wish-list state; starts at Initial and is the only writable handle to it.
     */
    public final MutableStateFlow<WishListState> stateFlow;
    /**
     * Read-only view of stateFlow for observers, so only this class can change the wish-list
     * state.
     */
    public final StateFlow<WishListState> stateLiveData;
    /**
     * Created with capacity -1, the library's CONFLATED value, so it keeps only the most recent
     * unreceived element.
     */
    public final Channel eventChannel;
    /**
     * Nullable; onCleared cancels it only when a job has been stored here.
     */
    public Job pendingJob;

    /**
     * One-off navigation requests; Close is a singleton, and the others carry data and compare by
     * value, so two requests with equal fields are equal.
     */
    public interface Event extends ViewEvent {

        final class Close implements Event {
            public static final Close INSTANCE = new Close();
        }

        /**
         * Asks the screen to open a web page; the constructor rejects a null url before storing
         * it.
         */
        final class OpenWeb implements Event {
            public final String url;

            public OpenWeb(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                this.url = url;
            }

            /**
             * Equal only to another OpenWeb with an equal url; identity is checked first as a
             * shortcut.
             */
            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenWeb)) {
                    return false;
                }
                return Intrinsics.areEqual(this.url, ((OpenWeb) other).url);
            }

            @Override
            public final int hashCode() {
                return this.url.hashCode();
            }

            @Override
            public final String toString() {
                return "OpenWeb(url=" + this.url + ')';
            }
        }

        /**
         * Asks for the full image preview, starting at position among uiModels under the given
         * title.
         */
        final class OpenImagePreviewAll implements Event {
            public final String title;
            public final List<ImageUiModel> uiModels;
            public final int position;

            /**
             * Only title is null-checked; position and uiModels are stored as given.
             */
            public OpenImagePreviewAll(int position, String title, ArrayList uiModels) {
                Intrinsics.checkNotNullParameter(title, "title");
                this.position = position;
                this.uiModels = uiModels;
                this.title = title;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenImagePreviewAll)) {
                    return false;
                }
                OpenImagePreviewAll openImagePreviewAll = (OpenImagePreviewAll) other;
                return this.position == openImagePreviewAll.position && Intrinsics.areEqual(this.uiModels, openImagePreviewAll.uiModels) && Intrinsics.areEqual(this.title, openImagePreviewAll.title);
            }

            /**
             * Combines position, then uiModels, then title with factor 31; e.g. with position 2,
             * uiModels hash 5 and title hash 7 it gives 7 + (2*31 + 5)*31 = 7 + 67*31 = 2084.
             */
            @Override
            public final int hashCode() {
                return this.title.hashCode() + (Integer.hashCode(this.position) * 31 + this.uiModels.hashCode()) * 31;
            }

            @Override
            public final String toString() {
                return "OpenImagePreviewAll(position=" + this.position + ", uiModels=" + this.uiModels + ", title=" + this.title + ')';
            }
        }

        /**
         * Video counterpart of OpenImagePreviewAll, holding VideoUiModel items with the same
         * position/title fields and value rules.
         */
        final class OpenVideoPreviewAll implements Event {
            public final String title;
            public final List<VideoUiModel> uiModels;
            public final int position;

            public OpenVideoPreviewAll(int position, String title, ArrayList uiModels) {
                Intrinsics.checkNotNullParameter(title, "title");
                this.position = position;
                this.uiModels = uiModels;
                this.title = title;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OpenVideoPreviewAll)) {
                    return false;
                }
                OpenVideoPreviewAll openVideoPreviewAll = (OpenVideoPreviewAll) other;
                return this.position == openVideoPreviewAll.position && Intrinsics.areEqual(this.uiModels, openVideoPreviewAll.uiModels) && Intrinsics.areEqual(this.title, openVideoPreviewAll.title);
            }

            @Override
            public final int hashCode() {
                return this.title.hashCode() + (Integer.hashCode(this.position) * 31 + this.uiModels.hashCode()) * 31;
            }

            @Override
            public final String toString() {
                return "OpenVideoPreviewAll(position=" + this.position + ", uiModels=" + this.uiModels + ", title=" + this.title + ')';
            }
        }
    }

    /**
     * States of the wish-list control, from Initial through Loading and animation to a settled or
     * error state; only Initial is set in this class.
     */
    public interface WishListState {

        final class Initial implements WishListState {
            public static final Initial INSTANCE = new Initial();
        }

        final class Loading implements WishListState {
            public static final Loading INSTANCE = new Loading();
        }

        // The heart's toggle animation is running.
        final class Playing implements WishListState {
            public static final Playing INSTANCE = new Playing();
        }

        /**
         * Resting state that records whether the product is in the wish list.
         */
        final class Idle implements WishListState {
            public final boolean isInWishList;

            public Idle(boolean isInWishList) {
                this.isInWishList = isInWishList;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Idle)) {
                    return false;
                }
                return this.isInWishList == ((Idle) other).isInWishList;
            }

            /**
             * Returns 1 when isInWishList is true and 0 when false, so the hash matches equals.
             */
            @Override
            public final int hashCode() {
                boolean z = this.isInWishList;
                if (z) {
                    return 1;
                }
                return z ? 1 : 0;
            }

            @Override
            public final String toString() {
                return new StringBuilder("Idle(isInWishList=").append(this.isInWishList).append(')').toString();
            }
        }

        /**
         * State after a toggle that records the wish-list result and whether it was the first load
         * or an error.
         */
        final class Finishing implements WishListState {
            public final boolean isError;
            public final boolean isFirstLoading;
            public final boolean isInWishList;

            public Finishing(boolean isInWishList, boolean isFirstLoading, boolean isError) {
                this.isInWishList = isInWishList;
                this.isFirstLoading = isFirstLoading;
                this.isError = isError;
            }

            // Bits 2 and 4 of the mask replace the matching argument with false
            public Finishing(boolean isInWishList, boolean isFirstLoading, boolean isError, int defaultsMask) {
                // For example, new Finishing(true, true, true, 6) has bits 2 and 4 set, so it
                // yields isInWishList true, isFirstLoading false and isError false.
                this(isInWishList, (defaultsMask & 2) != 0 ? false : isFirstLoading, (defaultsMask & 4) != 0 ? false : isError);
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Finishing)) {
                    return false;
                }
                Finishing finishing = (Finishing) other;
                return this.isInWishList == finishing.isInWishList && this.isFirstLoading == finishing.isFirstLoading && this.isError == finishing.isError;
            }

            /**
             * Folds the three flags as 1 or 0 with factor 31; e.g. (true, false, true) gives
             * ((1*31 + 0)*31) + 1 = 962.
             */
            @Override
            public final int hashCode() {
                int result = (this.isInWishList ? 1 : 0) * 31;
                result = (result + (this.isFirstLoading ? 1 : 0)) * 31;
                return result + (this.isError ? 1 : 0);
            }

            @Override
            public final String toString() {
                return new StringBuilder("Finishing(isInWishList=").append(this.isInWishList)
                        .append(", isFirstLoading=").append(this.isFirstLoading).append(", isError=").append(this.isError).append(')').toString();
            }
        }

        /**
         * Singleton error state with no payload, unlike Finishing, which carries an isError flag.
         */
        final class Error implements WishListState {
            public static final Error INSTANCE = new Error();
        }

        /**
         * Final settled state that carries only the wish-list membership.
         */
        final class Finished implements WishListState {
            public final boolean isInWishList;

            public Finished(boolean isInWishList) {
                this.isInWishList = isInWishList;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Finished)) {
                    return false;
                }
                return this.isInWishList == ((Finished) other).isInWishList;
            }

            @Override
            public final int hashCode() {
                boolean z = this.isInWishList;
                if (z) {
                    return 1;
                }
                return z ? 1 : 0;
            }

            @Override
            public final String toString() {
                return new StringBuilder("Finished(isInWishList=").append(this.isInWishList).append(')').toString();
            }
        }
    }

    /**
     * Only savedStateHandle, nasRepository, vibratorSettingStorage and analyticsWrapper are
     * null-checked here, and each check fails fast with an exception naming the parameter; the
     * fields are assigned before uiState is built.
     */
    public ProductDetailViewModel(ScopeLauncherImpl scopeLauncher, SavedStateHandle savedStateHandle, NasRepository nasRepository, ProductRepositoryImpl productRepository, FavoriteRepository favoriteRepository, SettingsRepository settingsRepository, VibratorSettingStorage vibratorSettingStorage, DispatcherHolder appStateStore, AnalyticsWrapper analyticsWrapper) {
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        Intrinsics.checkNotNullParameter(nasRepository, "nasRepository");
        Intrinsics.checkNotNullParameter(vibratorSettingStorage, "vibratorSettingStorage");
        Intrinsics.checkNotNullParameter(analyticsWrapper, "analyticsWrapper");
        this.nasRepository = nasRepository;
        this.productRepository = productRepository;
        this.favoriteRepository = favoriteRepository;
        this.settingsRepository = settingsRepository;
        this.vibratorSettingStorage = vibratorSettingStorage;
        this.appStateStore = appStateStore;
        this.analyticsWrapper = analyticsWrapper;
        this.scopeDelegate = scopeLauncher;
        // Parses the navigation arguments; uiState cannot be built without the StoreProduct they
        // carry.
        StoreProduct storeProduct = ProductDetailArgs.Companion.fromSavedStateHandle(savedStateHandle).storeProduct;
        String id = storeProduct.id;
        String productId = storeProduct.productId;
        String imageUrl = storeProduct.imageUrl;
        String name = storeProduct.name;
        // Status is derived from the whole StoreProduct, not from a single field.
        ProductStatus productStatus = ProductStatus.Companion.from(storeProduct);
        StoreProductDetail detail = storeProduct.detail;
        // The header is always built unlocked here.
        boolean isLocked = false;
        String storeUrl = storeProduct.storeUrl;
        // With no detail there is no release date, and the header receives null.
        Date releaseDate = detail != null ? detail.releaseDate : null;
        ProductHeader productHeader = new ProductHeader(imageUrl, name, productStatus, isLocked, storeUrl, releaseDate);
        List<StoreProductScreenshot> screenshots;
        List list;
        // When detail or its screenshot list is null, list stays null and becomes the empty list
        // below.
        if (detail != null && (screenshots = detail.screenshots) != null) {
            // Presized to the list's size; collectionSizeOrDefault falls back to 10 only for
            // non-Collection iterables.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(screenshots, 10));
            for (StoreProductScreenshot storeProductScreenshot : screenshots) {
                arrayList2.add(new ScreenshotItem(storeProductScreenshot.imageUrl));
            }
            list = arrayList2;
        } else {
            list = null;
        }
        // Shared empty list used for both screenshots and videos, so uiState never holds a null
        // list.
        List emptyList = EmptyList.INSTANCE;
        if (list == null) {
            list = emptyList;
        }
        // Catchphrase and description are each null when detail is null; the description object is
        // still created.
        ProductDescription productDescription = new ProductDescription(detail != null ? detail.catchphrase : null, detail != null ? detail.description : null);
        List<StoreProductVideo> videos;
        List arrayList3 = null;
        // Same null-to-empty rule as screenshots: a missing detail or video list ends as the empty
        // list.
        if (detail != null && (videos = detail.videos) != null) {
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(videos, 10));
            for (StoreProductVideo storeProductVideo : videos) {
                // Each VideoItem takes the video's videoId and thumbnailUrl, in that order.
                String videoUrl = storeProductVideo.videoId;
                String title = storeProductVideo.thumbnailUrl;
                arrayList4.add(new VideoItem(videoUrl, title));
            }
            arrayList3 = arrayList4;
        }
        if (arrayList3 == null) {
            arrayList3 = emptyList;
        }
        // Combines the two ids, header, screenshots, description and videos; e.g. a product with
        // detail null gets empty screenshot and video lists and a description of two nulls.
        this.uiState = new ProductDetailUiState(id, productId, productHeader, list, productDescription, arrayList3);
        // Parses the SavedStateHandle again, this time for the argument-level productId.
        this.productId = ProductDetailArgs.Companion.fromSavedStateHandle(savedStateHandle).productId;
        // The event channel takes viewModelScope, which is cancelled when the view model is
        // cleared.
        CoroutineScope coroutineScope = ViewModelKt.getViewModelScope(this);
        this.eventFlow = new EventChannel<>(coroutineScope);
        // Every screen starts in Initial until other code moves the state on.
        this.stateFlow = StateFlowKt.MutableStateFlow(WishListState.Initial.INSTANCE);
        this.stateLiveData = FlowKt.asStateFlow(this.stateFlow);
        // BufferOverflow.SUSPEND is paired with the conflated capacity, so a newer element
        // replaces an unreceived one instead of suspending the sender.
        this.eventChannel = ChannelKt.Channel(-1, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    /**
     * Receiver of the extension form is checked as "<this>", then the block is handed to
     * scopeDelegate, which ties the launch to the given lifecycle owner.
     */
    @Override
    public final Job launchInLifecycle(LifecycleOwner lifecycleOwner, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "<this>");
        Intrinsics.checkNotNullParameter(function2, "block");
        return this.scopeDelegate.launchInLifecycle(lifecycleOwner, function2);
    }

    // Disposes the pending job when the view model is cleared
    @Override
    public final void onCleared() {
        // Copied to a local so the null check and the cancel use the same reference.
        Job cancelableJob = this.pendingJob;
        if (cancelableJob != null) {
            cancelableJob.cancel(null);
        }
    }

    /**
     * Forwards launch unchanged; context and start are passed through, not replaced.
     */
    @Override
    public final Job launch(CoroutineScope coroutineScope, CoroutineContext context, CoroutineStart start, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(function2, "block");
        return this.scopeDelegate.launch(coroutineScope, context, start, function2);
    }

    /**
     * Converts the flow through scopeDelegate in the given scope; this class adds only the null
     * checks.
     */
    @Override
    public final <T> LiveData<T> asLiveData(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        return this.scopeDelegate.asLiveData(flow, coroutineScope);
    }

    /**
     * Forwards with the isLoading LiveData and delay untouched, so any loading toggling and timing
     * come from scopeDelegate.
     */
    @Override
    public final Job launchWithLoading(CoroutineScope coroutineScope, MutableLiveData<Boolean> mutableLiveData, long delayMillis, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        Intrinsics.checkNotNullParameter(coroutineScope, "<this>");
        Intrinsics.checkNotNullParameter(mutableLiveData, "isLoading");
        Intrinsics.checkNotNullParameter(coroutineContext, "context");
        Intrinsics.checkNotNullParameter(coroutineStart, "start");
        Intrinsics.checkNotNullParameter(function2, "block");
        return this.scopeDelegate.launchWithLoading(coroutineScope, mutableLiveData, delayMillis, coroutineContext, coroutineStart, function2);
    }
}
