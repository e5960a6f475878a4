/*
 * Runs the notification list screen. It gets a NotificationListViewModel lazily, scoped to this
 * fragment's own ViewModelStore, binds it to the inflated layout, and fills an Epoxy recycler view
 * through a NotificationListAdapter. In onViewCreated the adapter is built first and the
 * notifications LiveData is observed next. Each list it emits goes to a NotificationListObserver
 * with selector 0, which rebuilds the adapter's models. After that, loading is requested and a
 * second observer with selector 1 takes navigation events. onResume reports a screen view and
 * needs analyticsWrapper to be assigned beforehand.
 */
package jp.co.jaldavan.entry.ui.main.notification.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import analytics.AnalyticsWrapper;
import analyticsevent.MyPageScreen;
import analyticsevent.AnalyticsEvent.ScreenViewEvent;
import event.EventChannel;
import app.shared.core.base.databinding.NewsAppInfoListBinding;
import web.WebOpener;
import app.shared.core.base.ui.main.notification.list.BaseNotificationFragment;
import app.shared.core.base.ui.main.notification.list.adapter.NotificationListAdapter;

import com.airbnb.epoxy.EpoxyRecyclerView;
import jp.co.jaldavan.entry.R;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import support.binding.ext.ViewBindingHelper;

public final class NotificationListFragment extends BaseNotificationFragment {
    /**
     * Holds the one property reference that getBinding passes as the key to the binding delegate;
     * it is filled once, in the static initializer.
     */
    public static final KProperty[] bindingProperties;
    /**
     * Nothing is built in the constructor; the view model is only created on the first
     * getViewModel call, which first happens in onViewCreated.
     */
    public final Lazy viewModelDelegate;
    public final ReadOnlyProperty bindingDelegate;
    /**
     * Must be assigned before onResume; if it is still null there, an uninitialized-property
     * exception is thrown.
     */
    public AnalyticsWrapper analyticsWrapper;
    /**
     * Read by NotificationListObserver for custom-tab events; if it is null at that point, it
     * throws the same kind of exception.
     */
    public WebOpener webOpener;

    /**
     * Reads through the shared ViewBindingHolder delegate, using bindingProperties[0] as the
     * property key.
     */
    public final NewsAppInfoListBinding getBinding() {
        return (NewsAppInfoListBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final NotificationListViewModel getViewModel() {
        return (NotificationListViewModel) this.viewModelDelegate.getValue();
    }

    public NotificationListFragment() {
        super(R.layout.news_app_info_list_fragment);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store comes from this fragment, through FragmentProvider wrapped in
        // ViewModelStoreProvider, so the view model is scoped to this fragment and not to its
        // activity. Creation extras come from the fragment defaults, and the null factory producer
        // leaves the default factory in use.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NotificationListViewModel.class), new ViewModelStoreProvider(fragmentProvider), this::getDefaultViewModelCreationExtras, null);
        ViewBindingHelper.prepareBinding(this);
        this.bindingDelegate = ViewBindingHelper.ViewBindingHolder.INSTANCE;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        
        // Gives the layout's data-binding expressions access to the view model.
        getBinding().setViewModel(getViewModel());
        // The back button finishes the host activity; once the fragment is detached, getActivity
        // returns null and the click does nothing.
        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Activity activity;
                if ((activity = NotificationListFragment.this.getActivity()) != null) {
                    activity.finish();
                }
            }
        });
        
        LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        NotificationListViewModel viewModel2 = getViewModel();
        // The adapter gets the view lifecycle owner, and the list observer passes it on to every
        // item model it builds.
        NotificationListAdapter adapter = new NotificationListAdapter(layoutInflater, viewLifecycleOwner, viewModel2);
        EpoxyRecyclerView epoxyRecyclerView = getBinding().recyclerView;
        Context context = epoxyRecyclerView.getContext();
        // LinearLayoutManager defaults to vertical, so the items stack in one column.
        epoxyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        Intrinsics.checkNotNullExpressionValue(epoxyRecyclerView, "this");
        epoxyRecyclerView.setAdapter(adapter);
        
        LiveData notifications = getViewModel().getNotifications();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        // Selector 0 makes the observer treat its target as the adapter; because it is tied to the
        // view lifecycle, updates stop once the view is destroyed.
        notifications.observe(viewLifecycleOwner2, new NotificationListObserver(0, adapter));
        // Requests the load once the list observer is registered, passing 1000 as a long.
        getViewModel().loadNotifications(((long) 1000));
        EventChannel events = getViewModel().getEvents();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        // Selector 1 sends each event back to this fragment, which handles detail and custom-tab
        // navigation.
        events.observe(viewLifecycleOwner3, new NotificationListObserver(1, this));
    
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the appinfo_list screen view against the hosting activity on every resume; if
        // the wrapper is unset, it throws instead.
        AnalyticsWrapper wrapper = this.analyticsWrapper;
        if (wrapper != null) {
            FragmentActivity fragmentActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            wrapper.trackScreen(fragmentActivity, new ScreenViewEvent(MyPageScreen.appinfo_list));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsWrapper");
        throw null;
    }

    static  {
        // Builds the single property reference that getBinding uses as its delegate key.
        KProperty[] gArr = new KProperty[1];
        gArr[0] = Reflection.property1(new PropertyReference1Impl(NotificationListFragment.class, "binding", "getBinding()Ljp/co/jaldavan/entry/databinding/NewsAppInfoListFragmentBinding;", 0));
        bindingProperties = gArr;
    }
}
