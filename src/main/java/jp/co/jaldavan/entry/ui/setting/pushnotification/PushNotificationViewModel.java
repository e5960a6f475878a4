/*
 * Keeps the state and actions of the push-notification settings screen. Each marketing-cloud flag
 * and the account notification flag sits both in a MutableLiveData and in a repository. The change
 * methods write the repository first and the LiveData second, so the screen shows what was stored.
 * The system permission is not stored anywhere; the fragment pushes it in through
 * checkNotificationPermission. Navigation requests leave only as events on events, which the
 * fragment turns into navigating up, finishing or opening system settings.
 */
package jp.co.jaldavan.entry.ui.setting.pushnotification;

import androidx.lifecycle.LiveData;

import marketing.MarketingCloudRepository;
import nas.NasRepository;
import coroutine.CoroutineContextProvider;
import event.EventChannel;
import event.ViewEvent;
import app.entry.mobile.core.util.event.OpinionListener;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the notification settings state. Every flag is read once from its repository at
 * construction. After that, checkNotificationPermission and the user's switches change state here.
 */
public final class PushNotificationViewModel extends ViewModel implements OpinionListener, CoroutineScope {
    /**
     * Has no value until notificationPermissionEnabled gets one. After that it repeats only values
     * that differ from the last: false, false, true comes out as false, true.
     */
    public final LiveData<Boolean> distinctNotificationPermissionEnabled;
    public final EventChannel<PushNotificationEvent> events;
    public final MutableLiveData<Boolean> isNasNotificationEnabled;
    public final Companion companion;
    public final CoroutineContextProvider mainCoroutineScope;
    public final MarketingCloudRepository marketingCloudRepository;
    /**
     * Created empty and filled on each checkNotificationPermission call, even when the value has
     * not changed.
     */
    public final MutableLiveData<Boolean> notificationPermissionEnabled;
    public final NasRepository nasRepository;
    public final MutableLiveData<Boolean> receivedAll;
    public final MutableLiveData<Boolean> receivedCheckInElected;
    public final MutableLiveData<Boolean> receivedPlayDirect;
    public final MutableLiveData<Boolean> receivedReleased;
    public final MutableLiveData<Boolean> receivedSale;
    public final MutableLiveData<Boolean> receivedStore;

    /**
     * The shown code never overrides equals, and the fragment compares events against the INSTANCE
     * singletons. A freshly built event would therefore match none of the fragment's branches and
     * would be ignored.
     */
    public static abstract class PushNotificationEvent implements ViewEvent {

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

        /**
         * Subtypes call this with a null marker; the marker is not used.
         */
        public PushNotificationEvent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public PushNotificationEvent() {
        }
    }

    public PushNotificationViewModel(CoroutineContextProvider mainCoroutineScope, NasRepository nasRepository, MarketingCloudRepository marketingCloudRepository) {
        Intrinsics.checkNotNullParameter(mainCoroutineScope, "mainCoroutineScope");
        Intrinsics.checkNotNullParameter(nasRepository, "nasRepository");
        Intrinsics.checkNotNullParameter(marketingCloudRepository, "marketingCloudRepository");
        this.mainCoroutineScope = mainCoroutineScope;
        this.nasRepository = nasRepository;
        this.marketingCloudRepository = marketingCloudRepository;
        // Read once here. Later changes made elsewhere in NasRepository do not reach this
        // LiveData.
        this.isNasNotificationEnabled = new MutableLiveData<>(Boolean.valueOf(nasRepository.isNotificationEnabled()));
        this.companion = new Companion();
        // Each LiveData is paired with one key. onReceivedChanged must get the matching pair, for
        // example receivedSale with "isReceivedSale", or the stored flag and the displayed flag
        // drift apart.
        this.receivedAll = new MutableLiveData<>(marketingCloudRepository.getBoolean("isReceivedAll"));
        this.receivedPlayDirect = new MutableLiveData<>(marketingCloudRepository.getBoolean("isReceivedPlayDirect"));
        this.receivedSale = new MutableLiveData<>(marketingCloudRepository.getBoolean("isReceivedSale"));
        this.receivedCheckInElected = new MutableLiveData<>(marketingCloudRepository.getBoolean("isReceivedCheckInElected"));
        this.receivedStore = new MutableLiveData<>(marketingCloudRepository.getBoolean("isReceivedStore"));
        this.receivedReleased = new MutableLiveData<>(marketingCloudRepository.getBoolean("isReceivedReleased"));
        this.events = new EventChannel<>(this);
        this.notificationPermissionEnabled = new MutableLiveData<>();
        // A derived view of notificationPermissionEnabled that passes on only changed values, so
        // repeated readings in onActivityCreated and onResume do not re-notify its observers.
        LiveData<Boolean> e = androidx.lifecycle.Transformations.distinctUntilChanged(this.notificationPermissionEnabled);
        Intrinsics.checkNotNullExpressionValue(e, "Transformations.distinct…icationPermissionEnabled)");
        this.distinctNotificationPermissionEnabled = e;
    }

    /**
     * Asks the system whether notifications are allowed for the app and writes the answer on every
     * call.
     */
    public final void checkNotificationPermission(NotificationManagerCompat notificationManagerCompat) {
        boolean areNotificationsEnabled;
        Intrinsics.checkNotNullParameter(notificationManagerCompat, "notificationManagerCompat");
        MutableLiveData<Boolean> permissionEnabled = this.notificationPermissionEnabled;
        // areNotificationsEnabled reads the permission from the AppOpsManager itself before API 24.
        areNotificationsEnabled = notificationManagerCompat.areNotificationsEnabled();
        permissionEnabled.setValue(Boolean.valueOf(areNotificationsEnabled));
    }

    @Override
    public void onBackRequested() {
        // Back makes the fragment pop one navigation destination.
        this.events.send(PushNotificationEvent.NavigateUpEvent.INSTANCE);
    }

    @Override
    public void onFinishRequested() {
        // Makes the fragment finish its hosting activity.
        this.events.send(PushNotificationEvent.FinishEvent.INSTANCE);
    }

    /** The user turned the marketing-cloud flag of [key] on or off: it is kept there and shown. */
    public final void onReceivedChanged(MutableLiveData<Boolean> flag, String key, boolean enabled) {
        // Storing first means the displayed switch never shows a value the repository does not
        // hold.
        this.marketingCloudRepository.setBoolean(key, enabled);
        flag.setValue(Boolean.valueOf(enabled));
    }

    /** The user turned the account's own notifications on or off. */
    public final void onNasNotificationChanged(boolean enabled) {
        // The repository is written before the LiveData, so observers see only a stored state.
        this.nasRepository.setNotificationEnabled(enabled);
        this.isNasNotificationEnabled.setValue(Boolean.valueOf(enabled));
    }

    /** The user asked for the system's notification settings of the app. */
    public final void onOpenAppSettings() {
        // The fragment answers this by starting the system details page for the app.
        this.events.send(PushNotificationEvent.OpenAppSettingsEvent.INSTANCE);
    }

    public static final class Companion {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched in this scope run in whatever context the provider returns.
        return this.mainCoroutineScope.getCoroutineContext();
    }
}
