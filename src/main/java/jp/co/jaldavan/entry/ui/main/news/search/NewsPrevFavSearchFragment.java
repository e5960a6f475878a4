/*
 * Screen that lists preview items in a vertical RecyclerView and reacts to two ViewModels: a
 * NewsPrevFavSearchViewModel scoped to this fragment and a MainActivityViewModel shared with the
 * host activity. In onViewCreated the binding gets its title and ViewModel, the adapter is
 * attached, and three observers tied to the view lifecycle are registered. searchResults emissions
 * rebuild the adapter rows through TagItemsMapper. UI events either navigate up, open the
 * fav-search screen, or log an analytics event and open a preview screen. Reselecting the news tab
 * pops back to newsFragment. analyticsWrapper must be assigned before onResume or before any
 * preview is opened.
 */
package jp.co.jaldavan.entry.ui.main.news.search;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import viewbinding.ViewBindingProperty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.NoWhenBranchMatchedException;

import androidx.navigation.NavController;

import databinding.NewsPrevFavSearchFragmentBinding;

import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.Json;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import preview.ImagePreviewItem;
import preview.MoviePreviewItem;
import preview.PreviewItem;
import preview.TextPreviewItem;

import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import analytics.AnalyticsWrapper;

import kotlin.reflect.KProperty;

import analyticsevent.AnalyticsEvent;

import base.BaseFragment;

import favsearch.FavSearchAdapter;

import jp.co.jaldavan.entry.ui.main.mypage.playrecord.detail.ObserverWrapper;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class NewsPrevFavSearchFragment extends BaseFragment {
    /**
     * Property references that are passed to the binding delegate's getValue; index 0 is the
     * binding property.
     */
    public static final KProperty<Object>[] delegatedProperties;
    /**
     * Must be set before onResume and before preview taps; while it is null both uses throw
     * UninitializedPropertyAccessException.
     */
    public AnalyticsWrapper analyticsWrapper;
    /**
     * Created on the first getValue and stored in this fragment's own ViewModelStore, resolved
     * through the owner chain built in the constructor.
     */
    public final ViewModelLazy viewModel;
    /**
     * Scoped to the host activity, so it is the same instance the activity and other fragments
     * see; its events carry tab reselection.
     */
    public final ViewModelLazy mainActivityViewModel;
    /**
     * Delegate that yields the layout's generated binding when getValue is called with
     * delegatedProperties[0].
     */
    public final ViewBindingProperty binding;

    static {
        // Built once per class; the single entry only identifies the binding property to the
        // delegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(NewsPrevFavSearchFragment.class, "binding",
                "getBinding()Ldatabinding/NewsPrevFavSearchFragmentBinding;", 0);
        Reflection.property1(bindingProperty);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public NewsPrevFavSearchFragment() {
        super(jp.co.jaldavan.entry.R.layout.news_prev_fav_search_fragment);
        FragmentGetter fragmentGetter = new FragmentGetter(this);
        // The owner is resolved once and shared by the store, extras and factory getters; NONE
        // means the lazy uses no synchronization.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerGetter(fragmentGetter));
        // Fragment-scoped chain: FragmentGetter yields this fragment, ViewModelStoreOwnerGetter
        // casts it to the owner, and the Owner getters read the store, extras and factory from it.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NewsPrevFavSearchViewModel.class),
                new OwnerViewModelStoreGetter(owner), new OwnerCreationExtrasGetter(owner),
                new OwnerViewModelFactoryGetter(this, owner));
        // Activity-scoped counterpart: all three getters read from requireActivity, so this lazy
        // fails if it is resolved before attachment.
        this.mainActivityViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
                new ActivityViewModelStoreGetter(this), new ActivityCreationExtrasGetter(this),
                new ActivityViewModelFactoryGetter(this));
        this.binding = new ViewBindingProperty<>(jp.co.jaldavan.entry.R.layout.news_prev_fav_search_fragment);
    }

    /**
     * The first call creates the ViewModel, which needs the fragment to be attached; later calls
     * return the same instance.
     */
    public final NewsPrevFavSearchViewModel getViewModel() {
        return (NewsPrevFavSearchViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onResume() {
        // A screen view is sent on every resume, for example when returning from a pushed screen,
        // not only the first time.
        super.onResume();
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
            throw null;
        }
        FragmentActivity requireActivity = requireActivity();
        analyticsWrapper.sendScreen(requireActivity, 20);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        KProperty<Object>[] properties = NewsPrevFavSearchFragment.delegatedProperties;
        KProperty<Object> bindingProperty = properties[0];
        // The same property reference is used for every getValue, so each call returns the one
        // binding for the current view.
        ViewBindingProperty bindingDelegate = this.binding;
        ((NewsPrevFavSearchFragmentBinding) bindingDelegate.getValue(this, bindingProperty)).setTitle(getString(jp.co.jaldavan.entry.R.string.news_fav_search_010_title));
        ((NewsPrevFavSearchFragmentBinding) bindingDelegate.getValue(this, properties[0])).setViewModel(getViewModel());
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        FavSearchAdapter adapter = new FavSearchAdapter(viewLifecycleOwner, layoutInflater, getViewModel());
        NewsPrevFavSearchFragmentBinding binding = (NewsPrevFavSearchFragmentBinding) bindingDelegate.getValue(this, properties[0]);
        requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not get duplicate observers.
        LiveData tagItems = getViewModel().searchResults;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        // Every non-null emission rebuilds the adapter's whole list.
        TagItemsMapper tagItemsMapper = new TagItemsMapper(adapter);
        tagItems.observe(viewLifecycleOwner2, new ObserverWrapper(tagItemsMapper));
        NewsPrevFavSearchViewModel newsViewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        // Handles NewsPrevFavSearchViewModel UI events. Null values and unmatched event types do
        // nothing, and every path returns Unit.
        final class EventObserver extends Lambda implements Function1 {
            public EventObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                if (o != null) {
                    NewsPrevFavSearchViewModel.UiEvent event = (NewsPrevFavSearchViewModel.UiEvent) o;
                    KProperty<Object>[] properties = NewsPrevFavSearchFragment.delegatedProperties;
                    NewsPrevFavSearchFragment fragment = NewsPrevFavSearchFragment.this;
                    fragment.getClass();
                    // Cancelled pops this screen off the navigation stack.
                    if (Intrinsics.areEqual(event, NewsPrevFavSearchViewModel.UiEvent.Cancelled.INSTANCE)) {
                        NavHostFragment.findNavController(fragment).navigateUp();
                    } else {
                        IllegalArgumentException error;
                        if (Intrinsics.areEqual(event, NewsPrevFavSearchViewModel.UiEvent.OpenFavSearch.INSTANCE)) {
                            Bundle args = new Bundle();
                            NavController navController = NavHostFragment.findNavController(fragment);
                            // NavController.navigate throws IllegalArgumentException when the
                            // action is unknown from the current destination, for example on a
                            // second event after navigation already happened; it is caught here
                            // instead of propagating.
                            try {
                                navController.navigate(jp.co.jaldavan.entry.R.id.action_newsPrevFavSearchFragment_to_newsFavSearchFragment,
                                        args, null);
                            } catch (IllegalArgumentException e) {
                                error = e;
                            }
                        } else if (event instanceof NewsPrevFavSearchViewModel.UiEvent.OpenSoftInfoPreview) {
                            NewsPrevFavSearchViewModel.UiEvent.OpenSoftInfoPreview openPreview = (NewsPrevFavSearchViewModel.UiEvent.OpenSoftInfoPreview) event;
                            List items = openPreview.dataList;
                            int position = openPreview.position;
                            // Throws IndexOutOfBoundsException if position is outside dataList.
                            PreviewItem item = (PreviewItem) items.get(position);
                            // Rank is 1-based for analytics, so position 0 is reported as rank 1.
                            int rank = position + 1;
                            AnalyticsEvent analyticsEvent;
                            if (item instanceof ImagePreviewItem) {
                                // For images only the first image's URL is logged;
                                // CollectionsKt.first throws NoSuchElementException when images is
                                // empty.
                                analyticsEvent = new AnalyticsEvent.ImagePreviewTap(CollectionsKt.first(((ImagePreviewItem) item).images).url,
                                        item.getId(), item.getTag().type.getTagName(), rank);
                            } else if (item instanceof TextPreviewItem) {
                                String text;
                                // A null text is logged as an empty string.
                                analyticsEvent = new AnalyticsEvent.TextPreviewTap((text = item.getText()) == null ? "" : text, item.getId(),
                                        item.getTag().type.getTagName(), rank);
                            } else if (item instanceof MoviePreviewItem.Hosted) {
                                MoviePreviewItem.Hosted hosted;
                                analyticsEvent = new AnalyticsEvent.MoviePreviewTap((hosted = (MoviePreviewItem.Hosted) item).title, hosted.movie.url,
                                        item.getId(), item.getTag().type.getTagName(), rank);
                            } else {
                                if (!(item instanceof MoviePreviewItem.Embedded)) {
                                    // Any other PreviewItem subtype ends the handler with
                                    // NoWhenBranchMatchedException before logging or navigating.
                                    throw new NoWhenBranchMatchedException();
                                }
                                MoviePreviewItem.Embedded embedded;
                                analyticsEvent = new AnalyticsEvent.MoviePreviewTap((embedded = (MoviePreviewItem.Embedded) item).title, embedded.url,
                                        item.getId(), item.getTag().type.getTagName(), rank);
                            }
                            AnalyticsWrapper analyticsWrapper = fragment.analyticsWrapper;
                            if (analyticsWrapper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
                                throw null;
                            }
                            // Logging runs before navigation, so the tap is recorded even if
                            // navigate then throws.
                            analyticsWrapper.logEvent(analyticsEvent);
                            // The whole list is serialized, not only the tapped item, and is
                            // passed together with the selected index.
                            String json = JsonKt.Json(Json.Default, JsonBuilderConfig.INSTANCE)
                                    .encodeToString((kotlinx.serialization.SerializationStrategy) BuiltinSerializersKt.ListSerializer(PreviewItem.Companion.serializer()), items);
                            NavController navController = NavHostFragment.findNavController(fragment);
                            try {
                                Bundle args = new Bundle();
                                // These argument keys must match the names the preview destination
                                // reads.
                                args.putString("softInfoPreviewDataList", json);
                                args.putInt("selectedPosition", position);
                                navController.navigate(jp.co.jaldavan.entry.R.id.action_newsPrevFavSearchFragment_to_softInfoPreviewFragment,
                                        args, null);
                            } catch (IllegalArgumentException e) {
                                error = e;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        EventObserver eventObserver = new EventObserver();
        newsViewModel.events.observe(viewLifecycleOwner3, new ObserverWrapper(eventObserver));
        MainActivityViewModel mainActivityViewModel = (MainActivityViewModel) this.mainActivityViewModel.getValue();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        // Handles activity-level events. On NewsTabReselected it pops the back stack down to
        // newsFragment; false keeps newsFragment itself on the stack.
        final class MainEventObserver extends Lambda implements Function1 {
            public MainEventObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // The cast runs before the instanceof test, so a non-null value that is not an
                // Event throws ClassCastException.
                if (o != null && (MainActivityViewModel.Event) o instanceof MainActivityViewModel.Event.NewsTabReselected) {
                    NavHostFragment.findNavController(NewsPrevFavSearchFragment.this).popBackStack(jp.co.jaldavan.entry.R.id.newsFragment, false);
                }
                return Unit.INSTANCE;
            }
        }
        MainEventObserver mainEventObserver = new MainEventObserver();
        mainActivityViewModel.getEvents().observe(viewLifecycleOwner4, new ObserverWrapper(mainEventObserver));
        // Loads only while searchResults has no value, so a view recreated while the ViewModel
        // still holds results reuses them.
        if (getViewModel().searchResults.getValue() == null) {
            getViewModel().load();
        }
    }
}
