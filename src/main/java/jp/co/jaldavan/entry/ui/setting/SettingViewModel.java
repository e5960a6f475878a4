/*
 * Backs the settings screen. At construction it reads the user, notice status and subscription
 * flag from NasRepository and derives userLiveData from the user through UserMapper. Navigation
 * callbacks become SettingEvent values on an EventChannel tied to viewModelScope. The four
 * CoroutineLauncher methods null-check their arguments and forward them unchanged to the supplied
 * launcher, which openWeb also goes through to start its work.
 */
package jp.co.jaldavan.entry.ui.setting;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.x_2;

import analytics.AnalyticsWrapper;

import context.EmptyTaskContext;
import context.Resumable;
import context.TaskContext;

import events.EventChannel;
import events.NavigationHandler;
import events.UiEvent;

import functions.BiCallback;

import jp.co.jaldavan.entry.client.nas.model.NaUserV2;

import lang.VoidValue;

import lifecyclescope.ViewModelScopeKt;

import livedata.ConsumableEvent;

import mappers.UserMapper;

import repository.NasRepository;

import runtime.Checks;

import scope.CoroutineLauncher;
import scope.ScopeLauncherImpl;

import settings.AppSettings;

import status.NoticeStatus;

import storage.AppPropertiesStorage;

import streams.Stream;

import tasks.TaskHandle;
import tasks.TaskScope;
import tasks.TaskStart;

public final class SettingViewModel extends ViewModel implements NavigationHandler, CoroutineLauncher {
    public final AnalyticsWrapper analyticsWrapper;
    public final AppPropertiesStorage appPropertiesStorage;
    public final AppSettings appSettings;
    /**
     * All four CoroutineLauncher methods in this class forward to this object after their own null
     * checks.
     */
    public final CoroutineLauncher coroutineDelegate;
    public final EventChannel<SettingEvent> events;
    /**
     * A plain boolean read once in the constructor, so unlike user and notices it does not follow
     * later changes in the repository.
     */
    public final boolean hasSubscription;
    public final MutableLiveData<ConsumableEvent<SettingEvent>> mutableLoading;
    public final LiveData<NoticeStatus> notices;
    public final NasRepository nasRepository;
    public final LiveData<NaUserV2> user;
    public final i0_2 userLiveData;

    /**
     * Nine kinds are singletons and only OpenWeb carries data. Of these, this class itself sends
     * only CloseScreen and NavigateBack.
     */
    public static abstract class SettingEvent implements UiEvent {

        public static final class ClickAccount extends SettingEvent {
            public static final ClickAccount INSTANCE = new ClickAccount();
        }

        public static final class ClickAccountLink extends SettingEvent {
            public static final ClickAccountLink INSTANCE = new ClickAccountLink();
        }

        public static final class ClickDeleteAccount extends SettingEvent {
            public static final ClickDeleteAccount INSTANCE = new ClickDeleteAccount();
        }

        public static final class ClickLicense extends SettingEvent {
            public static final ClickLicense INSTANCE = new ClickLicense();
        }

        public static final class ClickLogout extends SettingEvent {
            public static final ClickLogout INSTANCE = new ClickLogout();
        }

        public static final class ClickNotice extends SettingEvent {
            public static final ClickNotice INSTANCE = new ClickNotice();
        }

        public static final class ClickUserInfo extends SettingEvent {
            public static final ClickUserInfo INSTANCE = new ClickUserInfo();
        }

        public static final class CloseScreen extends SettingEvent {
            public static final CloseScreen INSTANCE = new CloseScreen();
        }

        public static final class NavigateBack extends SettingEvent {
            public static final NavigateBack INSTANCE = new NavigateBack();
        }

        /**
         * urlTitleId may be null. The constructor takes the title first and the URL second, the
         * reverse of the order toString prints.
         */
        public static final class OpenWeb extends SettingEvent {
            public final String url;
            public final Integer urlTitleId;

            public OpenWeb(Integer titleId, String url) {
                this.url = url;
                this.urlTitleId = titleId;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof OpenWeb)) {
                    return false;
                }
                OpenWeb openWeb = (OpenWeb) obj;
                // Equal only when both the URL and the title id match as judged by Checks.areSame.
                return Checks.areSame(this.url, openWeb.url) && Checks.areSame(this.urlTitleId, openWeb.urlTitleId);
            }

            public int hashCode() {
                // Combines the two fields as url hash times 31 plus the title hash. For example, a
                // URL hashing to 7 with title id 3 gives 7 * 31 + 3 = 220, and with a null title
                // the result is 217.
                int hashCode = this.url.hashCode() * 31;
                Integer titleId = this.urlTitleId;
                return hashCode + (titleId == null ? 0 : titleId.hashCode());
            }

            public String toString() {
                return "OpenWeb(url=" + this.url + ", titleId=" + this.urlTitleId + ")";
            }
        }
    }

    public SettingViewModel(NasRepository nasRepository, AppPropertiesStorage appPropertiesStorage, AppSettings appSettings, AnalyticsWrapper analyticsWrapper, ScopeLauncherImpl coroutineLauncher) {
        Checks.checkParameter(nasRepository, "nasRepository");
        Checks.checkParameter(appPropertiesStorage, "appPropertiesStorage");
        Checks.checkParameter(analyticsWrapper, "analyticsWrapper");
        this.nasRepository = nasRepository;
        this.appPropertiesStorage = appPropertiesStorage;
        this.appSettings = appSettings;
        this.analyticsWrapper = analyticsWrapper;
        this.coroutineDelegate = coroutineLauncher;
        // Unlike the other settings view models, the channel uses viewModelScope, which AndroidX
        // cancels when the view model is cleared.
        this.events = new EventChannel<>(ViewModelScopeKt.viewModelScope(this));
        this.mutableLoading = new MutableLiveData<>();
        // user and notices are the repository's LiveData objects, so observers see the
        // repository's later updates.
        this.user = nasRepository.getUser();
        this.notices = nasRepository.getNoticeStatus();
        this.hasSubscription = nasRepository.isActive();
        // userLiveData is a second LiveData derived from user via UserMapper.
        this.userLiveData = a1_2.b(this.user, UserMapper.INSTANCE);
    }

    @Override
    public TaskHandle launchOn(x_2 owner, BiCallback<? super TaskScope, ? super Resumable<? super VoidValue>, ? extends Object> block) {
        // "<this>" is the name reported for the receiver argument. Each check throws on null
        // before anything reaches the delegate.
        Checks.checkParameter(owner, "<this>");
        Checks.checkParameter(block, "block");
        return this.coroutineDelegate.launchOn(owner, block);
    }

    @Override
    public <T> LiveData<T> toLiveData(Stream<? extends T> stream, TaskScope coroutineScope) {
        Checks.checkParameter(stream, "<this>");
        Checks.checkParameter(coroutineScope, "coroutineScope");
        return this.coroutineDelegate.toLiveData(stream, coroutineScope);
    }

    @Override
    public TaskHandle launchWithLoading(TaskScope scope, MutableLiveData<Boolean> isLoading, long time, TaskContext context, TaskStart start, BiCallback<? super TaskScope, ? super Resumable<? super VoidValue>, ? extends Object> block) {
        Checks.checkParameter(scope, "<this>");
        Checks.checkParameter(isLoading, "isLoading");
        Checks.checkParameter(context, "context");
        Checks.checkParameter(start, "start");
        Checks.checkParameter(block, "block");
        return this.coroutineDelegate.launchWithLoading(scope, isLoading, time, context, start, block);
    }

    @Override
    public TaskHandle launch(TaskScope scope, TaskContext context, TaskStart start, BiCallback<? super TaskScope, ? super Resumable<? super VoidValue>, ? extends Object> block) {
        Checks.checkParameter(scope, "<this>");
        Checks.checkParameter(context, "context");
        Checks.checkParameter(start, "start");
        Checks.checkParameter(block, "block");
        return this.coroutineDelegate.launch(scope, context, start, block);
    }

    @Override
    public void onClose() {
        this.events.send(SettingEvent.CloseScreen.INSTANCE);
    }

    public void openWeb(Integer titleId, String url) {
        // Starts an OpenWebAction built from the URL, this view model and the title id. It runs in
        // viewModelScope with an empty context and default start, so clearing the view model
        // cancels it.
        launch(ViewModelScopeKt.viewModelScope(this), EmptyTaskContext.INSTANCE, TaskStart.DEFAULT, new OpenWebAction(url, this, titleId, null));
    }

    @Override
    public void onBack() {
        this.events.send(SettingEvent.NavigateBack.INSTANCE);
    }
}
