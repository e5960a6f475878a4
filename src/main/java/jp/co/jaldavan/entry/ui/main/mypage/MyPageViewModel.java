/*
 * Exposes signed-in user data to the screen it backs. User, account status and login flag are the
 * LiveData objects the repository returns at construction, and nothing here sets them. The view
 * model is its own coroutine scope, with the context supplied by the injected provider, and the
 * event channel is created against that scope. When the view model is cleared, the Job in that
 * context is cancelled.
 */
package jp.co.jaldavan.entry.ui.main.mypage;

import account.AccountStatus;

import analytics.AnalyticsWrapper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import event.EventChannel;
import event.ViewEvent;

import jp.co.jaldavan.entry.client.nas.model.NaUserV2;

import coroutine.CoroutineContextProvider;

import nas.NasRepository;

import storage.AppPropertiesStorage;

import usecase.SessionStore;

import kotlinx.coroutines.JobKt;

public final class MyPageViewModel extends ViewModel implements CoroutineScope {
    public final NasRepository nasRepository;
    public final AppPropertiesStorage appPropertiesStorage;
    public final SessionStore sessionStore;
    public final AnalyticsWrapper analyticsWrapper;
    public final CoroutineContextProvider coroutineContextProvider;
    public final LiveData<NaUserV2> user;
    public final LiveData<AccountStatus> accountStatus;
    public final LiveData<Boolean> isLoggedIn;
    public final EventChannel<Event> events;

    /**
     * Each event is a stateless singleton, so receivers tell them apart by type or compare with
     * INSTANCE.
     */
    public abstract static class Event implements ViewEvent {

        public static final class Action1 extends Event {
            public static final Action1 INSTANCE = new Action1();
        }

        public static final class Action2 extends Event {
            public static final Action2 INSTANCE = new Action2();
        }

        public static final class Action3 extends Event {
            public static final Action3 INSTANCE = new Action3();
        }

        public static final class Action4 extends Event {
            public static final Action4 INSTANCE = new Action4();
        }
    }

    public MyPageViewModel(CoroutineContextProvider coroutineContextProvider, NasRepository nasRepository, AppPropertiesStorage appPropertiesStorage, SessionStore sessionStore, AnalyticsWrapper analyticsWrapper) {
        this.nasRepository = nasRepository;
        this.appPropertiesStorage = appPropertiesStorage;
        this.sessionStore = sessionStore;
        this.analyticsWrapper = analyticsWrapper;
        this.coroutineContextProvider = coroutineContextProvider;
        this.user = nasRepository.getUser();
        this.accountStatus = nasRepository.getAccountStatus();
        this.isLoggedIn = nasRepository.getLoggedIn();
        this.events = new EventChannel<>(this);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The provider is asked on every call, so the scope and onCleared both use whatever
        // context it returns at that moment.
        return this.coroutineContextProvider.getCoroutineContext();
    }

    @Override
    public final void onCleared() {
        // Cancels only the Job element of the context, with the default cancellation cause; if the
        // context holds no Job this does nothing.
        JobKt.cancel(getCoroutineContext(), null);
    }
}
