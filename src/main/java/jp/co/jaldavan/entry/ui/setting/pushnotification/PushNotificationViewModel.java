package jp.co.jaldavan.entry.ui.setting.pushnotification;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.lifecycle.LiveData;

import app.entry.mobile.core.data.marketing.MarketingCloudRepository;
import app.entry.mobile.core.data.nas.NasRepository;
import app.entry.mobile.core.util.coroutine.MainCoroutineScope;
import app.entry.mobile.core.util.event.EventLiveData;
import app.entry.mobile.core.util.event.GameHistoryEventMarker;
import app.entry.mobile.core.util.event.OpinionListener;

import b0.q.f;
import b0.s.c.j;

import java.lang.reflect.InvocationTargetException;

import t.a.d0_2;

import w.h.b.p;
import w.p.i0;
import w.p.s0;

/**
 * Holds the notification settings state. Every flag is read once from its repository at
 * construction. After that, only checkNotificationPermission changes state here.
 */
public final class PushNotificationViewModel extends s0 implements OpinionListener, d0_2 {
    public final LiveData<Boolean> distinctNotificationPermissionEnabled;
    public final EventLiveData<PushNotificationEvent> events;
    public final i0<Boolean> isNasNotificationEnabled;
    public final Companion companion;
    public final MainCoroutineScope mainCoroutineScope;
    public final MarketingCloudRepository marketingCloudRepository;
    public final i0<Boolean> notificationPermissionEnabled;
    public final NasRepository nasRepository;
    public final i0<Boolean> receivedAll;
    public final i0<Boolean> receivedCheckInElected;
    public final i0<Boolean> receivedNintendoDirect;
    public final i0<Boolean> receivedReleased;
    public final i0<Boolean> receivedSale;
    public final i0<Boolean> receivedStore;

    public static abstract class PushNotificationEvent implements GameHistoryEventMarker {

        public static final class FinishEvent extends PushNotificationEvent {
            public static final FinishEvent INSTANCE = new FinishEvent();

            public FinishEvent() {
                super(null);
            }
        }

        public static final class NavigateUpEvent extends PushNotificationEvent {
            public static final NavigateUpEvent INSTANCE = new NavigateUpEvent();

            public NavigateUpEvent() {
                super(null);
            }
        }

        public static final class OpenAppSettingsEvent extends PushNotificationEvent {
            public static final OpenAppSettingsEvent INSTANCE = new OpenAppSettingsEvent();

            public OpenAppSettingsEvent() {
                super(null);
            }
        }

        public PushNotificationEvent(b0.s.c.f marker) {
        }

        public PushNotificationEvent() {
        }
    }

    public PushNotificationViewModel(MainCoroutineScope mainCoroutineScope, NasRepository nasRepository, MarketingCloudRepository marketingCloudRepository) {
        j.e(mainCoroutineScope, "mainCoroutineScope");
        j.e(nasRepository, "nasRepository");
        j.e(marketingCloudRepository, "marketingCloudRepository");
        this.mainCoroutineScope = mainCoroutineScope;
        this.nasRepository = nasRepository;
        this.marketingCloudRepository = marketingCloudRepository;
        // Snapshot taken at construction; later changes in nasRepository are not reflected here.
        this.isNasNotificationEnabled = new i0<>(Boolean.valueOf(nasRepository.isNotificationEnabled()));
        this.companion = new Companion();
        // The marketingCloudRepository keys must match the names used where these flags are
        // written.
        this.receivedAll = new i0<>(marketingCloudRepository.getBoolean("isReceivedAll"));
        this.receivedNintendoDirect = new i0<>(marketingCloudRepository.getBoolean("isReceivedNintendoDirect"));
        this.receivedSale = new i0<>(marketingCloudRepository.getBoolean("isReceivedSale"));
        this.receivedCheckInElected = new i0<>(marketingCloudRepository.getBoolean("isReceivedCheckInElected"));
        this.receivedStore = new i0<>(marketingCloudRepository.getBoolean("isReceivedStore"));
        this.receivedReleased = new i0<>(marketingCloudRepository.getBoolean("isReceivedReleased"));
        this.events = new EventLiveData<>(this);
        // Created with no initial argument. It gets its first value from
        // checkNotificationPermission.
        this.notificationPermissionEnabled = new i0<>();
        // Derived from notificationPermissionEnabled, which receives a value on every permission
        // check, including each resume.
        LiveData<Boolean> e = w.m.a.e(this.notificationPermissionEnabled);
        j.d(e, "Transformations.distinct…icationPermissionEnabled)");
        this.distinctNotificationPermissionEnabled = e;
    }

    /**
     * Posts the current notification permission to notificationPermissionEnabled. It is called
     * from onActivityCreated and every onResume.
     */
    public final void checkNotificationPermission(p notificationManagerCompat) {
        boolean areNotificationsEnabled;
        j.e(notificationManagerCompat, "notificationManagerCompat");
        i0<Boolean> permissionEnabled = this.notificationPermissionEnabled;
        if (Build.VERSION.SDK_INT >= 24) {
            areNotificationsEnabled = notificationManagerCompat.e.areNotificationsEnabled();
        } else {
            // Before API 24 the permission is read from AppOpsManager via reflection
            Context context = notificationManagerCompat.d;
            AppOpsManager systemService = (AppOpsManager) context.getSystemService("appops");
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String packageName = context.getApplicationContext().getPackageName();
            int uid = applicationInfo.uid;
            try {
                Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                // checkOpNoThrow returns AppOpsManager.MODE_ALLOWED, which is 0, when the op is
                // allowed. Any other mode counts as disabled.
                if (((Integer) appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class).invoke(systemService, Integer.valueOf(((Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class)).intValue()), Integer.valueOf(uid), packageName)).intValue() == 0) {
                    areNotificationsEnabled = true;
                } else {
                    areNotificationsEnabled = false;
                }
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException ignored) {
                // If the reflective lookup or call fails for any caught reason, notifications are
                // reported as enabled rather than disabled.
                areNotificationsEnabled = true;
            }
        }
        permissionEnabled.l(Boolean.valueOf(areNotificationsEnabled));
    }

    @Override
    public void onBackRequested() {
        // The fragment answers NavigateUpEvent by calling g() on its nav controller.
        this.events.l(PushNotificationEvent.NavigateUpEvent.INSTANCE);
    }

    @Override
    public void onFinishRequested() {
        // The fragment answers FinishEvent by finishing the whole host activity, not just this
        // screen.
        this.events.l(PushNotificationEvent.FinishEvent.INSTANCE);
    }

    public static final class Companion {
    }

    @Override
    public f r() {
        // Delegates to mainCoroutineScope, so this view model shares its r() result.
        return this.mainCoroutineScope.r();
    }
}
