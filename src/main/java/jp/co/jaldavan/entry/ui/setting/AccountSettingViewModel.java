/*
 * State and events for the account settings screen. The constructor reads the user and status
 * LiveData from nasRepository, four page URLs from app properties, and the current notification
 * flag. It also derives hasLinkedAccount from the user. Back, close and row-click actions go out
 * on uiEventSource, while onLoggedOut sets RestartApp on uiEvents. The view model is also a
 * CoroutineScope whose context comes from mainCoroutineScope.
 */
package jp.co.jaldavan.entry.ui.setting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import analytics.AnalyticsWrapper;
import storage.AppPropertiesStorage;
import nas.NasRepository;
import app.core.shared.common.domain.model.nas.NasStatus;
import app.core.shared.common.domain.usecase.RefreshIdToken;
import coroutine.CoroutineContextProvider;
import app.core.shared.common.util.event.LoadingResult;
import event.EventChannel;
import event.ViewEvent;
import events.NavigationHandler;

import androidx.lifecycle.Transformations;

import jp.co.jaldavan.entry.client.nas.model.NaUserV2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.CoroutineScope;

public final class AccountSettingViewModel extends ViewModel implements NavigationHandler, CoroutineScope {
    public final AnalyticsWrapper analyticsWrapper;
    /**
     * This is true only when the user is non-null and has a non-null linkedId. For example, a null
     * user maps to false.
     */
    public final LiveData<Boolean> hasLinkedAccount;
    public final CoroutineContextProvider mainCoroutineScope;
    public final NasRepository nasRepository;
    public final LiveData<NaUserV2> nasUser;
    public final LiveData<NasStatus> nasStatus;
    /**
     * The initial value is read once from the repository when the view model is built. Later
     * values appear only if something sets them.
     */
    public final MutableLiveData<Boolean> pushEnabled;
    public final RefreshIdToken refreshIdToken;
    /**
     * These four URLs are read once at construction and may be null. The fragment shows an error
     * dialog for a null URL instead of opening a page.
     */
    public final String settingsUrl;
    public final String termsUrl;
    public final String privacyUrl;
    public final String supportUrl;
    /**
     * Carries the events that the fragment's first observer turns into navigation and dialogs. The
     * view model itself is passed to its constructor.
     */
    public final EventChannel<UiEvent> uiEventSource;
    /**
     * Carries RestartApp for the fragment's second observer, separately from uiEventSource.
     */
    public final MutableLiveData<LoadingResult<UiEvent>> uiEvents;

    /**
     * None of the event kinds overrides equals, so the fragment's areEqual checks match by
     * identity. Each event must be sent as its INSTANCE; a fresh object would fall through to the
     * ignored branch.
     */
    public abstract static class UiEvent implements ViewEvent {

        public static final class CloseScreen extends UiEvent {
            public static final CloseScreen INSTANCE = new CloseScreen();

            public CloseScreen() {
                super(null);
            }
        }

        public static final class Licenses extends UiEvent {
            public static final Licenses INSTANCE = new Licenses();

            public Licenses() {
                super(null);
            }
        }

        public static final class LogoutConfirm extends UiEvent {
            public static final LogoutConfirm INSTANCE = new LogoutConfirm();

            public LogoutConfirm() {
                super(null);
            }
        }

        public static final class NavigateBack extends UiEvent {
            public static final NavigateBack INSTANCE = new NavigateBack();

            public NavigateBack() {
                super(null);
            }
        }

        public static final class OpenSettingsUrl extends UiEvent {
            public static final OpenSettingsUrl INSTANCE = new OpenSettingsUrl();

            public OpenSettingsUrl() {
                super(null);
            }
        }

        public static final class OpinionForm extends UiEvent {
            public static final OpinionForm INSTANCE = new OpinionForm();

            public OpinionForm() {
                super(null);
            }
        }

        public static final class PrivacyPolicy extends UiEvent {
            public static final PrivacyPolicy INSTANCE = new PrivacyPolicy();

            public PrivacyPolicy() {
                super(null);
            }
        }

        public static final class PushNotificationSettings extends UiEvent {
            public static final PushNotificationSettings INSTANCE = new PushNotificationSettings();

            public PushNotificationSettings() {
                super(null);
            }
        }

        public static final class RestartApp extends UiEvent {
            public static final RestartApp INSTANCE = new RestartApp();

            public RestartApp() {
                super(null);
            }
        }

        public static final class SupportPage extends UiEvent {
            public static final SupportPage INSTANCE = new SupportPage();

            public SupportPage() {
                super(null);
            }
        }

        public static final class TermsOfService extends UiEvent {
            public static final TermsOfService INSTANCE = new TermsOfService();

            public TermsOfService() {
                super(null);
            }
        }

        public static final class UseOfData extends UiEvent {
            public static final UseOfData INSTANCE = new UseOfData();

            public UseOfData() {
                super(null);
            }
        }

        public static final class VibrationSettings extends UiEvent {
            public static final VibrationSettings INSTANCE = new VibrationSettings();

            public VibrationSettings() {
                super(null);
            }
        }

        public UiEvent() {
        }

        /**
         * The marker overload only forwards to the no-argument constructor; every subclass passes
         * null for it.
         */
        public UiEvent(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AccountSettingViewModel(CoroutineContextProvider mainCoroutineScope, NasRepository nasRepository, AppPropertiesStorage appPropertiesStorage, RefreshIdToken refreshIdToken, AnalyticsWrapper analyticsWrapper) {
        this.mainCoroutineScope = mainCoroutineScope;
        this.nasRepository = nasRepository;
        this.refreshIdToken = refreshIdToken;
        this.analyticsWrapper = analyticsWrapper;
        this.uiEventSource = new EventChannel<>(this);
        this.uiEvents = new MutableLiveData<>();
        // nasUser must be assigned before the map at the end of the constructor, which derives
        // hasLinkedAccount from it.
        LiveData<NaUserV2> nasUser = nasRepository.getNaUser();
        this.nasUser = nasUser;
        LiveData<NasStatus> nasStatus = nasRepository.getNasStatus();
        this.nasStatus = nasStatus;
        // The settings and support URLs come straight from preference keys with a null default.
        // The terms and privacy URLs come from storage getters.
        this.settingsUrl = appPropertiesStorage.preferences.getString("cached_na_settings_url", null);
        this.termsUrl = appPropertiesStorage.getTermsUrl();
        this.privacyUrl = appPropertiesStorage.getPrivacyUrl();
        this.supportUrl = appPropertiesStorage.preferences.getString("cached_na_support_url", null);
        this.pushEnabled = new MutableLiveData<>(Boolean.valueOf(nasRepository.isNotificationEnabled()));
        // The value is recomputed from each new nasUser value while hasLinkedAccount is observed.
        LiveData data = Transformations.map(nasUser, new UserLinkedMapper<>());
        this.hasLinkedAccount = data;
    }

    @Override
    public void onClose() {
        // Sent on uiEventSource; the fragment answers by finishing the host activity.
        this.uiEventSource.send(UiEvent.CloseScreen.INSTANCE);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched in this scope, such as the refresh from onResume, run with this
        // context.
        return this.mainCoroutineScope.getCoroutineContext();
    }

    @Override
    public void onBack() {
        // The fragment answers with navigateUp.
        this.uiEventSource.send(UiEvent.NavigateBack.INSTANCE);
    }

    /** A row of the settings list was chosen: its event goes to the screen. */
    public final void onItemClick(UiEvent event) {
        // The event is passed through unchanged, so callers must use an event kind's INSTANCE for
        // the fragment to react.
        this.uiEventSource.send(event);
    }

    /** The logout is done: the screen starts the app over. */
    public final void onLoggedOut() {
        // This uses setValue, so it must be called on the main thread.
        this.uiEvents.setValue(new LoadingResult<>(UiEvent.RestartApp.INSTANCE));
    }
}
