/*
 * Backs the notice settings screen. It keeps one push-enabled flag and one
 * MutableLiveData<Boolean> per NoticeTopic, each filled once at construction from NasRepository
 * and MarketingCloudRepository. Navigation callbacks become NoticeEvent values on an EventChannel,
 * which runs in this view model's own TaskScope; that scope's context comes from the supplied
 * CoroutineContextProvider.
 */
package jp.co.jaldavan.entry.ui.setting.notice;

import androidx.collection.i_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.i0_2;

import analytics.AnalyticsWrapper;

import context.TaskContext;

import events.EventChannel;
import events.NavigationHandler;
import events.UiEvent;

import java.util.LinkedHashMap;

import marketing.MarketingCloudRepository;

import repository.NasRepository;

import runtime.Checks;

import scope.CoroutineContextProvider;

import tasks.TaskScope;

import topics.NoticeTopic;

public final class SettingNoticeViewModel extends ViewModel implements NavigationHandler, TaskScope {
    public final AnalyticsWrapper analyticsWrapper;
    public final CoroutineContextProvider coroutineScopeOwner;
    public final MarketingCloudRepository marketingCloudRepository;
    public final NasRepository nasRepository;
    /**
     * Starts from nasRepository.isActive() as read at construction.
     */
    public final MutableLiveData<Boolean> pushEnabled;
    public final i0_2 pushEnabledState;
    public final EventChannel<NoticeEvent> events;
    /**
     * Raw map keyed by NoticeTopic whose values are MutableLiveData<Boolean>. LinkedHashMap keeps
     * the order of NoticeTopic.values().
     */
    public final LinkedHashMap topicStates;
    public final MutableLiveData<Boolean> pushEnabledChanges;

    public static abstract class NoticeEvent implements UiEvent {

        public static final class Close extends NoticeEvent {
            public static final Close INSTANCE = new Close();
        }

        public static final class NavigateBack extends NoticeEvent {
            public static final NavigateBack INSTANCE = new NavigateBack();
        }

        public static final class OpenTopic extends NoticeEvent {
            public static final OpenTopic INSTANCE = new OpenTopic();
        }
    }

    public SettingNoticeViewModel(CoroutineContextProvider coroutineContextProvider, NasRepository nasRepository, MarketingCloudRepository marketingCloudRepository, AnalyticsWrapper analyticsWrapper) {
        Checks.checkParameter(nasRepository, "nasRepository");
        Checks.checkParameter(marketingCloudRepository, "marketingCloudRepository");
        Checks.checkParameter(analyticsWrapper, "analyticsWrapper");
        this.nasRepository = nasRepository;
        this.marketingCloudRepository = marketingCloudRepository;
        this.analyticsWrapper = analyticsWrapper;
        this.coroutineScopeOwner = coroutineContextProvider;
        this.pushEnabled = new MutableLiveData<>(Boolean.valueOf(nasRepository.isActive()));
        NoticeTopic[] allTopics = NoticeTopic.values();
        int capacity = i_2.r(allTopics.length);
        // Any capacity below 16 is raised to 16, so a small topic count still gets the default
        // table size.
        LinkedHashMap map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (NoticeTopic topic : allTopics) {
            // Each topic's flag is a snapshot of isSubscribed for that topic's key at construction
            // time.
            map.put(topic, new MutableLiveData<>(Boolean.valueOf(this.marketingCloudRepository.isSubscribed(topic.key))));
        }
        this.topicStates = map;
        // Passing this makes the channel run with the context from getTaskContext.
        this.events = new EventChannel<>(this);
        this.pushEnabledChanges = new MutableLiveData<>();
        // pushEnabledChanges starts with no value, so pushEnabledState has nothing to emit until
        // it is set.
        this.pushEnabledState = a1_2.a(this.pushEnabledChanges);
    }

    @Override
    public TaskContext getTaskContext() {
        return this.coroutineScopeOwner.getTaskContext();
    }

    @Override
    public void onClose() {
        this.events.send(NoticeEvent.Close.INSTANCE);
    }

    @Override
    public void onBack() {
        this.events.send(NoticeEvent.NavigateBack.INSTANCE);
    }
}
