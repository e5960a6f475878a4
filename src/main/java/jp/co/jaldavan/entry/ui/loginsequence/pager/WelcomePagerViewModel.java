/*
 * Backs the welcome pager. Button handlers first write agreement or completion to storage where
 * needed, then send a matching Event through an EventChannel that the fragment observes. It also
 * holds one alpha and one visibility LiveData per PageIndexes entry, which the fragment's page
 * callback updates during scrolls. A SingleLiveEvent reports whether the pager rests on index 2.
 * Coroutines run in the provider's context, whose job is cancelled when the view model is cleared.
 */
package jp.co.jaldavan.entry.ui.loginsequence.pager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import storage.AppPropertiesStorage;
import storage.FirstAgreedStorage;
import storage.IntroCompletedStorage;
import storage.ServiceTermStorage;
import storage.UseOfDataStorage;

import marketing.MarketingCloudRepository;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

import analytics.AnalyticsWrapper;
import firebase.FirebaseCrashlyticsWrapper;

import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent;

import coroutine.CoroutineContextProvider;

import event.EventChannel;
import event.ViewEvent;

import kotlinx.coroutines.JobKt;

import enums.PageIndexes;

import java.util.ArrayList;

public final class WelcomePagerViewModel extends ViewModel implements CoroutineScope {

    /**
     * Viewに通知するイベントクラス。
     *
     */
    public abstract static class Event implements ViewEvent {

        public static final class Last extends Event {

            /**
             * Each event is a stateless singleton, and the fragment tells them apart by comparing
             * with Intrinsics.areEqual against these INSTANCE fields.
             */
            public static final WelcomePagerViewModel.Event.Last INSTANCE = new WelcomePagerViewModel.Event.Last();
        }

        public static final class Next extends Event {

            public static final WelcomePagerViewModel.Event.Next INSTANCE = new WelcomePagerViewModel.Event.Next();
        }

        public static final class Back extends Event {

            public static final WelcomePagerViewModel.Event.Back INSTANCE = new WelcomePagerViewModel.Event.Back();
        }

        public static final class MainScreen extends Event {

            public static final WelcomePagerViewModel.Event.MainScreen INSTANCE = new WelcomePagerViewModel.Event.MainScreen();
        }

        public static final class Login extends Event {

            public static final WelcomePagerViewModel.Event.Login INSTANCE = new WelcomePagerViewModel.Event.Login();
        }

        public static final class UseOfData extends Event {

            public static final WelcomePagerViewModel.Event.UseOfData INSTANCE = new WelcomePagerViewModel.Event.UseOfData();
        }

        public static final class Dialog2 extends Event {

            /**
             * Sent by onInfoClick; the fragment answers it by showing a CommonDialogFragment.
             */
            public static final WelcomePagerViewModel.Event.Dialog2 INSTANCE = new WelcomePagerViewModel.Event.Dialog2();
        }
    }

    public WelcomePagerViewModel(  CoroutineContextProvider scope,  MarketingCloudRepository marketingCloudRepository,  IntroCompletedStorage introCompletedStorage,  ServiceTermStorage serviceTermStorage,  AppPropertiesStorage appPropertiesStorage,  AnalyticsWrapper firebaseAnalyticsWrapper,  FirebaseCrashlyticsWrapper firebaseCrashlyticsWrapper,  UseOfDataStorage useOfDataStorage,  FirstAgreedStorage firstAgreedStorage) {
        // These checks make a null dependency fail at construction rather than at first use.
        Intrinsics.checkNotNullParameter(marketingCloudRepository, "marketingCloudRepository");
        Intrinsics.checkNotNullParameter(introCompletedStorage, "introCompletedStorage");
        Intrinsics.checkNotNullParameter(serviceTermStorage, "serviceTermStorage");
        Intrinsics.checkNotNullParameter(appPropertiesStorage, "appPropertiesStorage");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsWrapper, "firebaseAnalyticsWrapper");
        Intrinsics.checkNotNullParameter(firebaseCrashlyticsWrapper, "firebaseCrashlyticsWrapper");
        Intrinsics.checkNotNullParameter(useOfDataStorage, "useOfDataStorage");
        Intrinsics.checkNotNullParameter(firstAgreedStorage, "firstAgreedStorage");

        this.marketingCloudRepository = marketingCloudRepository;
        this.introCompletedStorage = introCompletedStorage;
        this.serviceTermStorage = serviceTermStorage;
        this.appPropertiesStorage = appPropertiesStorage;
        this.firebaseAnalyticsWrapper = firebaseAnalyticsWrapper;
        this.firebaseCrashlyticsWrapper = firebaseCrashlyticsWrapper;
        this.useOfDataStorage = useOfDataStorage;
        this.firstAgreedStorage = firstAgreedStorage;
        this.scope = scope;
        // scope is assigned before the EventChannel receives this as its CoroutineScope, so the
        // context is available if the channel reads it.
        this.events = new EventChannel<>(this);
        this.useOfDataAgreed = new SingleLiveEvent<>();

        // ページ数分のLiveDataを用意する
        int alphaCount = PageIndexes.values().length;
        // With n PageIndexes entries, n alpha LiveData are created at 0; for example, three
        // entries give [0, 0, 0] until the first scroll frame sets them.
        ArrayList<MutableLiveData<Float>> alphas = new ArrayList<>(alphaCount);
        for (int index = 0; index < alphaCount; index++) {
            alphas.add(new MutableLiveData<>(Float.valueOf(0.0F)));
        }
        this.pageAlphas = alphas;
        int visibilityCount = PageIndexes.values().length;
        ArrayList<MutableLiveData<Integer>> visibilities = new ArrayList<>(visibilityCount);
        for (int index = 0; index < visibilityCount; index++) {
            MutableLiveData<Integer> visibility = new MutableLiveData<>();
            // 8 is View.GONE. MutableLiveData.setValue requires the main thread, so this view
            // model must be constructed there.
            visibility.setValue(8);
            visibilities.add(visibility);
        }
        this.pageVisibilities = visibilities;
    }

    /**
     * Source of the coroutine context; getCoroutineContext asks it on each call.
     */
    public final CoroutineContextProvider scope;


    @Override
    public final CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public final void onCleared() {
        // Cancels the Job in the provider's context, if it has one, so coroutines launched in this
        // scope stop once the view model is cleared.
        JobKt.cancel(this.getCoroutineContext(), null);
    }

    public final AnalyticsWrapper firebaseAnalyticsWrapper;
    public final FirebaseCrashlyticsWrapper firebaseCrashlyticsWrapper;

    /**
     * Read by onAgreeClick for the terms version to record.
     */
    public final AppPropertiesStorage appPropertiesStorage;

    /**
     * Viewにイベントを通知するイベントチャンネル。
     */
    public final EventChannel<Event> events;

    /**
     * 利用規約の同意・非同意を行う用のSingleLiveEvent
     */
    public final SingleLiveEvent<Boolean> useOfDataAgreed;

    /**
     * ViewPager2に設定しているFragment毎のアルファ値を表すLiveData
     */
    public final ArrayList<MutableLiveData<Float>> pageAlphas;

    /**
     * ViewPager2に設定しているFragment毎の表示・非表示を表すLiveData
     */
    public final ArrayList<MutableLiveData<Integer>> pageVisibilities;



    public final MarketingCloudRepository marketingCloudRepository;
    public final IntroCompletedStorage introCompletedStorage;
    /**
     * Receives the terms version that onAgreeClick takes from appPropertiesStorage.
     */
    public final ServiceTermStorage serviceTermStorage;
    public final UseOfDataStorage useOfDataStorage;
    public final FirstAgreedStorage firstAgreedStorage;

    /** The pages' buttons. */
    public final void onNextClick() {
        // Next and Back carry no page number; the fragment decides the target page.
        events.send(Event.Next.INSTANCE);
    }

    public final void onBackClick() {
        events.send(Event.Back.INSTANCE);
    }

    /** Agreeing to the terms: the terms in force are agreed to, on to the last page. */
    public final void onAgreeClick() {
        // Both writes are issued before Last is sent, so they come before the fragment jumps to
        // index 2. The stored version is the one appPropertiesStorage reports at the moment of the
        // tap.
        firstAgreedStorage.setAgreed();
        serviceTermStorage.setAgreedVersion(appPropertiesStorage.getTermsVersion());
        events.send(Event.Last.INSTANCE);
    }

    public final void onLoginClick() {
        // The fragment answers this by calling advanceLoginState on the activity's view model.
        events.send(Event.Login.INSTANCE);
    }

    /** Going on without logging in ends the intro. */
    public final void onMainScreenClick() {
        // The completion write is issued before MainScreen is sent, which the fragment answers by
        // starting MainActivity and finishing the activity.
        introCompletedStorage.setCompleted();
        events.send(Event.MainScreen.INSTANCE);
    }

    public final void onUseOfDataClick() {
        // The fragment tracks a tap and navigates with
        // action_welcomePagerFragment_to_useOfDataActivity on this event.
        events.send(Event.UseOfData.INSTANCE);
    }

    public final void onInfoClick() {
        events.send(Event.Dialog2.INSTANCE);
    }
}
