/*
 * Observes LiveData for the notification list screen, with one class covering two roles chosen by
 * selector. With selector 0 it takes a list of NotificationData and splits it by infoPriority into
 * important and normal entries. It sorts each group and rebuilds the adapter's models as headers,
 * items and a bottom spacer, then submits a snapshot. With selector 1 it takes a
 * NotificationListEvent and, through the fragment target, either starts the detail activity or
 * opens a URL with the fragment's WebOpener. Null values are ignored in both roles.
 */
package jp.co.jaldavan.entry.ui.main.notification.list;

import android.content.Context;

import androidx.lifecycle.Observer;

import web.WebOpener;
import app.shared.core.base.ui.common.epoxy.model.SpacerItem;
import app.shared.core.base.ui.main.notification.list.adapter.ComparatorFunction;
import app.shared.core.base.ui.main.notification.list.adapter.NotificationListAdapter;
import app.shared.core.base.ui.main.notification.list.adapter.NotificationOrderComparator;
import app.shared.core.base.ui.main.notification.list.adapter.NotificationPriorityComparator;
import app.shared.core.base.ui.main.notification.list.adapter.SpacerType;
import app.shared.core.base.ui.main.notification.list.adapter.model.HeaderItem;
import app.shared.core.base.ui.main.notification.list.adapter.model.ImportantNotificationItem;
import app.shared.core.base.ui.main.notification.list.adapter.model.NormalNotificationItem;

import jp.co.jaldavan.entry.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import jp.co.jaldavan.entry.ui.main.notification.data.NotificationData;
import jp.co.jaldavan.entry.ui.main.notification.detail.NotificationDetailActivity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import unnamed.ComparatorLambda;

public final class NotificationListObserver<T> implements Observer<T> {
    /**
     * Is either a NotificationListAdapter or a NotificationListFragment, depending on selector;
     * the cast is unchecked, so a mismatched pair throws ClassCastException.
     */
    public final Object target;
    // 0: target is the list adapter, 1: target is the fragment handling navigation events
    public final int selector;

    @Override
    public final void onChanged(T value) {
        switch (selector) {
            case 0: {
                if (value != null) {
                    Iterable notifications = (List) value;
                    NotificationListAdapter adapter = (NotificationListAdapter) this.target;
                    Objects.requireNonNull(adapter);
                    Intrinsics.checkNotNullParameter(notifications, "list");
                    // Clearing first makes each emission replace the models instead of adding to
                    // them; an empty list leads to an empty submission.
                    adapter.models.clear();
                    Intrinsics.checkNotNullParameter(notifications, "$this$getSortedImportantNotificationList");
                    final List importantList = new ArrayList<>();
                    Iterator iterator = notifications.iterator();
                    while (iterator.hasNext()) {
                        Object obj2 = iterator.next();
                        final Integer infoPriority = ((NotificationData) obj2).getInfoPriority();
                        // A null priority counts as 0. For example, priorities [2, null, 0, -1]
                        // give important [2] and normal [null, 0], while -1 matches neither filter
                        // and is not shown.
                        if ((infoPriority != null ? infoPriority.intValue() : 0) > 0) {
                            importantList.add(obj2);
                        }
                    }
                    final NotificationOrderComparator notificationOrderComparator = new NotificationOrderComparator<>();
                    final ComparatorLambda orderComparator = new ComparatorLambda<>(0, notificationOrderComparator);
                    // NotificationOrderComparator is wrapped twice in ComparatorLambda; sortedWith
                    // returns a new sorted list and leaves importantList as it was.
                    final List sortedImportantList = CollectionsKt.sortedWith(importantList, new ComparatorLambda<>(1, orderComparator));
                    Intrinsics.checkNotNullParameter(notifications, "$this$getSortedNormalNotificationList");
                    final List normalList = new ArrayList<>();
                    final Iterator iterator2 = notifications.iterator();
                    while (iterator2.hasNext()) {
                        Object obj = iterator2.next();
                        final Integer infoPriority2 = ((NotificationData) obj).getInfoPriority();
                        if ((infoPriority2 != null ? infoPriority2.intValue() : 0) == 0) {
                            normalList.add(obj);
                        }
                    }
                    final NotificationPriorityComparator notificationPriorityComparator = new NotificationPriorityComparator<>();
                    // Normal entries are ordered by NotificationPriorityComparator through
                    // ComparatorFunction, in a new list.
                    final List sortedNormalList = CollectionsKt.sortedWith(normalList, new ComparatorFunction<>(notificationPriorityComparator));
                    // Each header is added only when its section has at least one entry; the fixed
                    // ids "important_header" and "normal_header" keep the two headers distinct.
                    if (!sortedImportantList.isEmpty()) {
                        adapter.models.add(new HeaderItem(adapter.layoutInflater, true, "important_header"));
                        final Iterator iterator3 = sortedImportantList.iterator();
                        while (iterator3.hasNext()) {
                            final Object next = iterator3.next();
                            adapter.models.add(new ImportantNotificationItem(adapter.layoutInflater, adapter.lifecycleOwner, (NotificationData) next));
                        }
                    }
                    if (!sortedNormalList.isEmpty()) {
                        adapter.models.add(new HeaderItem(adapter.layoutInflater, false, "normal_header"));
                        final Iterator iterator4 = sortedNormalList.iterator();
                        while (iterator4.hasNext()) {
                            final Object next2 = iterator4.next();
                            adapter.models.add(new NormalNotificationItem(adapter.layoutInflater, adapter.lifecycleOwner, (NotificationData) next2));
                        }
                        // The spacer follows only the normal section, so a list with only
                        // important entries ends without a bottom spacer.
                        adapter.models.add(new SpacerItem(R.dimen.common_bottom_margin, SpacerType.VERTICAL_SPACER, "bottom_spacer"));
                    }
                    // toList submits a copy, so the next clear of adapter.models does not change
                    // the list the adapter already holds.
                    adapter.submitList(CollectionsKt.toList(adapter.models));
                }
                return;
            }
            case 1: {
                if (value != null) {
                    NotificationListEvent event = (NotificationListEvent) value;
                    final NotificationListFragment fragment = (NotificationListFragment) this.target;
                    KProperty[] gArr = NotificationListFragment.bindingProperties;
                    Objects.requireNonNull(fragment);
                    // Any other event type falls through and is ignored.
                    if (event instanceof NotificationListEvent.GoToDetail) {
                        Context requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // requireContext throws if the fragment is no longer attached; otherwise
                        // the detail activity starts with the event's notification data.
                        NotificationDetailActivity.Companion.start(requireContext, ((NotificationListEvent.GoToDetail) event).getNotificationData());
                    } else if (event instanceof NotificationListEvent.GoToOpenCustomTab) {
                        WebOpener webOpener = fragment.webOpener;
                        if (webOpener != null) {
                            webOpener.open(((NotificationListEvent.GoToOpenCustomTab) event).getUrl(), null);
                            return;
                        }
                        // Reached only when webOpener is unset; it throws an
                        // uninitialized-property exception.
                        Intrinsics.throwUninitializedPropertyAccessException("webOpener");
                        throw null;
                    }
                }
                return;
            }
            default: {
                // Any selector other than 0 or 1 ends in a NullPointerException from throw null.
                throw null;
            }
        }
    }

    /**
     * The selector comes first and the target second; 0 must go with the adapter and 1 with the
     * fragment.
     */
    public NotificationListObserver(int i, Object obj) {
        super();
        this.selector = i;
        this.target = obj;
    }
}
