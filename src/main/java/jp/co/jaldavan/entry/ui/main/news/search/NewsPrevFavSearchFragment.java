package jp.co.jaldavan.entry.ui.main.news.search;

import support.StateFlowsKt;

import delegates.ViewBindingProperty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.FragmentSupport;
import androidx.constraintlayout.widget.ViewBindingSupport;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import navigation.ViewModelScopeKt;

import com.google.android.gms.internal.measurement.NoWhenBranchMatchedException;

import nav.NavController;

import databinding.NewsPrevFavSearchFragmentBinding;

import json.JsonFactory;

import serializers.BuiltinSerializers;

import functions.Function1;

import jvminternal.Intrinsics;
import jvminternal.Lambda;
import jvminternal.PropertyReference1Impl;
import jvminternal.Reflection;

import java.util.List;

import preview.ImagePreviewItem;
import preview.MoviePreviewItem;
import preview.PreviewItem;
import preview.TextPreviewItem;

import jp.co.jaldavan.entry.ui.main.MainActivityViewModel;

import analytics.AnalyticsWrapper;

import reflect.KProperty;

import events.AnalyticsEvent;

import base.BaseFragment;

import favsearch.FavSearchAdapter;

import observers.LambdaObserver;

import kotlincore.Lazy;
import kotlincore.Unit;

import collections.CollectionsKt;

/**
 * Screen that shows favourite-search preview items in a grid of row layouts and routes view-model
 * events to navigation and analytics.
 */
public final class NewsPrevFavSearchFragment extends BaseFragment {
    /**
     * Holds one property reference, for "binding", which the binding delegate receives on every
     * lookup.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public AnalyticsWrapper analyticsWrapper;
    public final ViewModelLazy viewModel;
    public final ViewModelLazy mainActivityViewModel;
    public final ViewBindingProperty binding;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(NewsPrevFavSearchFragment.class, "binding",
                "getBinding()Ljp/co/jaldavan/entry/ui/databinding/NewsPrevFavSearchFragmentBinding;");
        Reflection.factory.getClass();
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public NewsPrevFavSearchFragment() {
        super(com.nintendo.znej.R.layout.news_prev_fav_search_fragment);
        FragmentGetter fragmentGetter = new FragmentGetter(this);
        // The fragment itself is the owner of this view-model's store, so the view-model lives and
        // dies with this fragment, not the activity.
        Lazy owner = StateFlowsKt.lazy(3, new ViewModelStoreOwnerGetter(fragmentGetter));
        this.viewModel = StateFlowsKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NewsPrevFavSearchViewModel.class),
                new OwnerViewModelStoreGetter(owner), new OwnerCreationExtrasGetter(owner),
                new OwnerViewModelFactoryGetter(this, owner));
        // Shared with the hosting activity, so events it emits reach every fragment observing it.
        this.mainActivityViewModel = StateFlowsKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
                new ActivityViewModelStoreGetter(this), new ActivityCreationExtrasGetter(this),
                new ActivityViewModelFactoryGetter(this));
        this.binding = ViewBindingSupport.viewBinding(this);
    }

    public final NewsPrevFavSearchViewModel getViewModel() {
        return (NewsPrevFavSearchViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // analyticsWrapper is set from outside after construction; reaching here while it is still
        // null throws instead of skipping the screen log.
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        if (analyticsWrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
            throw null;
        }
        FragmentActivity requireActivity = requireActivity();
        FragmentSupport.sendScreen(requireActivity, "requireActivity()", 20, analyticsWrapper, requireActivity);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        KProperty<Object>[] properties = NewsPrevFavSearchFragment.delegatedProperties;
        KProperty<Object> bindingProperty = properties[0];
        ViewBindingProperty bindingDelegate = this.binding;
        ((NewsPrevFavSearchFragmentBinding) bindingDelegate.getValue(this, bindingProperty)).setTitle(getString(com.nintendo.znej.R.string.news_fav_search_010_title));
        ((NewsPrevFavSearchFragmentBinding) bindingDelegate.getValue(this, properties[0])).setViewModel(getViewModel());
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        FavSearchAdapter adapter = new FavSearchAdapter(viewLifecycleOwner, layoutInflater, getViewModel());
        NewsPrevFavSearchFragmentBinding binding = (NewsPrevFavSearchFragmentBinding) bindingDelegate.getValue(this, properties[0]);
        requireContext();
        // Orientation 1 is vertical, so rows stack top to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(1);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Observed with the view lifecycle so the observer is dropped when the view is destroyed,
        // not when the fragment is.
        LiveData tagItems = getViewModel().items;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        TagItemsMapper tagItemsMapper = new TagItemsMapper(adapter);
        tagItems.observe(viewLifecycleOwner2, new LambdaObserver(18, tagItemsMapper));
        NewsPrevFavSearchViewModel newsViewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        final class EventObserver extends Lambda implements Function1 {
            public EventObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Null events are ignored and produce no navigation.
                if (o != null) {
                    NewsPrevFavSearchViewModel.Event event = (NewsPrevFavSearchViewModel.Event) o;
                    KProperty<Object>[] properties = NewsPrevFavSearchFragment.delegatedProperties;
                    NewsPrevFavSearchFragment fragment = NewsPrevFavSearchFragment.this;
                    fragment.getClass();
                    if (Intrinsics.areEqual(event, NewsPrevFavSearchViewModel.Event.Back.INSTANCE)) {
                        ViewModelScopeKt.findNavController(fragment).navigateUp();
                    } else {
                        IllegalArgumentException error;
                        if (Intrinsics.areEqual(event, NewsPrevFavSearchViewModel.Event.OpenFavSearch.INSTANCE)) {
                            Bundle args = new Bundle();
                            NavController navController = ViewModelScopeKt.findNavController(fragment);
                            // An IllegalArgumentException from navigate is caught and kept unused,
                            // so a navigation that cannot run, such as a repeated tap after
                            // leaving this destination, does nothing instead of crashing.
                            try {
                                navController.navigate(com.nintendo.znej.R.id.action_newsPrevFavSearchFragment_to_newsFavSearchFragment,
                                        args, null);
                            } catch (IllegalArgumentException e) {
                                error = e;
                            }
                        } else if (event instanceof NewsPrevFavSearchViewModel.Event.OpenPreview) {
                            NewsPrevFavSearchViewModel.Event.OpenPreview openPreview = (NewsPrevFavSearchViewModel.Event.OpenPreview) event;
                            List items = openPreview.items;
                            int position = openPreview.position;
                            // position must be a valid index into items, or get throws.
                            PreviewItem item = (PreviewItem) items.get(position);
                            // Analytics rank is 1-based: position 0 is logged as rank 1.
                            int rank = position + 1;
                            AnalyticsEvent analyticsEvent;
                            if (item instanceof ImagePreviewItem) {
                                // Assumes the image item has at least one image; first throws on
                                // an empty list.
                                analyticsEvent = new AnalyticsEvent.ImagePreviewTap(CollectionsKt.first(((ImagePreviewItem) item).images).url,
                                        item.getId(), item.getTag().type.getTagName(), rank);
                            } else if (item instanceof TextPreviewItem) {
                                String text;
                                // A null preview text is logged as an empty string.
                                analyticsEvent = new AnalyticsEvent.TextPreviewTap((text = item.getText()) == null ? "" : text, item.getId(),
                                        item.getTag().type.getTagName(), rank);
                            } else if (item instanceof MoviePreviewItem.Hosted) {
                                MoviePreviewItem.Hosted hosted;
                                analyticsEvent = new AnalyticsEvent.MoviePreviewTap((hosted = (MoviePreviewItem.Hosted) item).title, hosted.movie.url,
                                        item.getId(), item.getTag().type.getTagName(), rank);
                            } else {
                                if (!(item instanceof MoviePreviewItem.Embedded)) {
                                    // Keeps the branch exhaustive: an unknown PreviewItem subtype
                                    // fails loudly instead of sending no event.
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
                            analyticsWrapper.logEvent(analyticsEvent);
                            // The whole list goes to the preview screen as JSON along with the
                            // tapped index, so the preview can page through all items starting at
                            // the selected one.
                            String json = JsonFactory.create(JsonBuilderConfig.INSTANCE)
                                    .encodeToString(BuiltinSerializers.listSerializer(PreviewItem.Companion.serializer()), items);
                            NavController navController = ViewModelScopeKt.findNavController(fragment);
                            try {
                                Bundle args = new Bundle();
                                args.putString("softInfoPreviewDataList", json);
                                args.putInt("selectedPosition", position);
                                navController.navigate(com.nintendo.znej.R.id.action_newsPrevFavSearchFragment_to_softInfoPreviewFragment,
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
        newsViewModel.event.observe(viewLifecycleOwner3, new LambdaObserver(18, eventObserver));
        MainActivityViewModel mainActivityViewModel = (MainActivityViewModel) this.mainActivityViewModel.getValue();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "viewLifecycleOwner");
        final class MainEventObserver extends Lambda implements Function1 {
            public MainEventObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                // Reselecting the News tab pops back to newsFragment and keeps it on the stack,
                // since inclusive is false.
                if (o != null && (MainActivityViewModel.Event) o instanceof MainActivityViewModel.Event.NewsTabReselected) {
                    ViewModelScopeKt.findNavController(NewsPrevFavSearchFragment.this).popBackStack(com.nintendo.znej.R.id.newsFragment, false);
                }
                return Unit.INSTANCE;
            }
        }
        MainEventObserver mainEventObserver = new MainEventObserver();
        mainActivityViewModel.event.observe(viewLifecycleOwner4, new LambdaObserver(18, mainEventObserver));
        // Loads only when no items exist yet, so returning to this screen with a retained
        // view-model does not fetch again.
        if (getViewModel().items.getValue() == null) {
            getViewModel().load();
        }
    }
}
