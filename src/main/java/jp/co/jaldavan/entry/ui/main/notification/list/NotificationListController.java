/*
 * Builds the notification list as two sections from the view model's notifications. Entries with a
 * positive priority form the important section and entries with priority zero form the normal one;
 * a null priority counts as zero. Each section gets its own header, with a fixed id and the title
 * given to the constructor, followed by one row per notification that carries the notification and
 * the view model. Each section's order is set by a chain of KeyComparator and ThenComparator
 * passed to g.a with the filtered list. A section with no entries is left out entirely, header
 * included.
 */
package jp.co.jaldavan.entry.ui.main.notification.list;

import a0.a.a.n;

import e0.n.g;
import e0.o.a;
import e0.r.c.i;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import jp.co.jaldavan.entry.BottomMarginModel;
import jp.co.jaldavan.entry.ImportantNotificationModel;
import jp.co.jaldavan.entry.NormalNotificationModel;
import jp.co.jaldavan.entry.NotificationHeaderModel;
import jp.co.jaldavan.entry.ui.main.notification.data.NotificationData;

public final class NotificationListController extends n {

    public final String importantHeader;
    public final String normalHeader;
    public final NotificationListViewModel viewModel;

    /**
     * All three arguments are required: a null one reaches i.a and then throw null, so
     * construction never completes.
     */
    public NotificationListController(String importantHeader, String normalHeader, NotificationListViewModel viewModel) {
        if (importantHeader == null) {
            i.a("importantHeader");
            throw null;
        } else if (normalHeader == null) {
            i.a("normalHeader");
            throw null;
        } else if (viewModel != null) {
            this.importantHeader = importantHeader;
            this.normalHeader = normalHeader;
            this.viewModel = viewModel;
        } else {
            i.a("viewModel");
            throw null;
        }
    }

    @Override
    public void buildModels() {
        Collection arrayList;
        List<NotificationData> list = null;
        List<NotificationData> notifications = (List<NotificationData>) this.viewModel.getNotifications().a();
        List<NotificationData> list2 = null;
        if (notifications != null) {
            arrayList = new ArrayList();
            for (NotificationData notification : notifications) {
                Integer infoPriority = notification.getInfoPriority();
                // Negative priorities pass neither this test nor the == 0 test below, so such
                // notifications appear in no section.
                if ((infoPriority != null ? infoPriority.intValue() : 0) > 0) {
                    arrayList.add(notification);
                }
            }
            // Highest priority first, then newest start date, then highest id.
            KeyComparator byPriority = new KeyComparator(0);
            // The chain has three steps: KeyComparator(0) compares priority, ThenComparator(0)
            // breaks its ties by start date, and ThenComparator(1) breaks any remaining ties by
            // id. For two entries with priority 3 and the same start date, only the id step
            // decides.
            ThenComparator thenByStartDate = new ThenComparator(0, byPriority);
            list = g.a(arrayList, new ThenComparator(1, thenByStartDate));
        }
        // The list is read again, so the normal section filters the full notifications
        // independently of the important one.
        List<NotificationData> notifications2 = (List<NotificationData>) this.viewModel.getNotifications().a();
        if (notifications2 != null) {
            arrayList = new ArrayList();
            for (NotificationData notification : notifications2) {
                Integer infoPriority = notification.getInfoPriority();
                if ((infoPriority != null ? infoPriority.intValue() : 0) == 0) {
                    arrayList.add(notification);
                }
            }
            // Newest start date first, then highest id.
            KeyComparator byStartDate = new KeyComparator(1);
            // This chain has only two steps: start date from KeyComparator(1), with ties broken by
            // id in ThenComparator(2).
            list2 = g.a(arrayList, new ThenComparator(2, byStartDate));
        }
        if (list != null && (!list.isEmpty())) {
            NotificationHeaderModel headerModel = new NotificationHeaderModel();
            // Headers use the constant ids below, unlike the rows, whose ids come from
            // getModelCountBuiltSoFar.
            headerModel.a_5(IMPORTANT_HEADER_ID);
            String str = this.importantHeader;
            headerModel.d();
            headerModel.title = str;
            addInternal(headerModel);
            headerModel.b(this);
            for (NotificationData notificationData : list) {
                ImportantNotificationModel importantModel = new ImportantNotificationModel();
                importantModel.a_5(getModelCountBuiltSoFar());
                importantModel.d();
                importantModel.notification = notificationData;
                NotificationListViewModel viewModel = this.viewModel;
                importantModel.d();
                importantModel.viewModel = viewModel;
                addInternal(importantModel);
                importantModel.b(this);
            }
        }
        if (list2 != null && (!list2.isEmpty())) {
            NotificationHeaderModel headerModel2 = new NotificationHeaderModel();
            headerModel2.a_5(NORMAL_HEADER_ID);
            String str2 = this.normalHeader;
            headerModel2.d();
            headerModel2.title = str2;
            addInternal(headerModel2);
            headerModel2.b(this);
            for (NotificationData notificationData2 : list2) {
                NormalNotificationModel normalModel = new NormalNotificationModel();
                normalModel.a_5(getModelCountBuiltSoFar());
                normalModel.d();
                normalModel.notification = notificationData2;
                NotificationListViewModel viewModel2 = this.viewModel;
                normalModel.d();
                normalModel.viewModel = viewModel2;
                addInternal(normalModel);
                normalModel.b(this);
            }
            // The bottom margin is built only inside the normal section, so a list that has
            // important notifications only ends without it.
            BottomMarginModel bottomMarginModel = new BottomMarginModel();
            bottomMarginModel.a_5("bottomMargin");
            addInternal(bottomMarginModel);
            bottomMarginModel.b(this);
        }
    }

    /**
     * Orders notifications descending by priority (key 0) or by start date (key 1).
     */
    public static final class KeyComparator<T> implements Comparator<T> {
        public final int key;

        public KeyComparator(int key) {
            this.key = key;
        }

        @Override
        public final int compare(T left, T right) {
            int i = this.key;
            if (i == 0) {
                // Right is passed before left, the reverse of compare's own argument order; every
                // key comparison below uses the same swap.
                return a.a(((NotificationData) right).getInfoPriority(), ((NotificationData) left).getInfoPriority());
            } else if (i != 1) {
                // Any key other than 0 or 1 throws a NullPointerException on the first comparison.
                throw null;
            } else {
                return a.a(((NotificationData) right).getStartDateMillSec(), ((NotificationData) left).getStartDateMillSec());
            }
        }
    }

    public static final class Companion {
        public Companion(e0.r.c.f marker) {
        }
    }

    /**
     * Falls back to a descending start date (kind 0) or id (kinds 1 and 2) when the wrapped comparator ties.
     */
    public static final class ThenComparator<T> implements Comparator<T> {
        public final int kind;
        /**
         * The comparator consulted first; its result is returned unless it is zero.
         */
        public final Object next;

        public ThenComparator(int kind, Object next) {
            this.kind = kind;
            this.next = next;
        }

        @Override
        public final int compare(T left, T right) {
            int i = this.kind;
            // Kinds 1 and 2 run the same id tie-break and differ only in what next wraps at the
            // call sites: the priority and start-date chain for 1, the start-date key for 2.
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        throw null;
                    }
                    int compare = ((Comparator) this.next).compare(left, right);
                    return compare == 0 ? a.a(((NotificationData) right).getId(), ((NotificationData) left).getId()) : compare;
                }
                int compare2 = ((Comparator) this.next).compare(left, right);
                return compare2 == 0 ? a.a(((NotificationData) right).getId(), ((NotificationData) left).getId()) : compare2;
            }
            int compare3 = ((Comparator) this.next).compare(left, right);
            return compare3 == 0
                    ? a.a(((NotificationData) right).getStartDateMillSec(), ((NotificationData) left).getStartDateMillSec())
                    : compare3;
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Ids for the two section headers; they are independent of the titles shown.
     */
    public static final String IMPORTANT_HEADER_ID = "important_header";
    public static final String NORMAL_HEADER_ID = "basic_header";
}
