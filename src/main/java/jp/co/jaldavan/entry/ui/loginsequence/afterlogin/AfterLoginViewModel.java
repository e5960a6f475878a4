/*
 * Holds the state and the single action for the post-login welcome screen. It exposes the user and
 * session LiveData taken from NasRepository for the layout to bind. When the start button is
 * pressed, it records that the intro is complete before emitting a Next event. The ViewModel is
 * its own coroutine scope. When it is cleared, it cancels the job in that context so coroutines
 * launched in the scope stop.
 */
package jp.co.jaldavan.entry.ui.loginsequence.afterlogin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import event.EventChannel;
import event.ViewEvent;

import jp.co.jaldavan.entry.client.nas.model.NaUserV2;

import storage.IntroCompletedStorage;

import marketing.MarketingCloudRepository;

import nas.NasRepository;

import coroutine.CoroutineContextProvider;

import session.NasSession;

import kotlinx.coroutines.JobKt;

public final class AfterLoginViewModel extends ViewModel implements CoroutineScope {
    public final NasRepository nasRepository;
    public final IntroCompletedStorage introCompletedStorage;
    public final MarketingCloudRepository marketingCloudRepository;
    public final CoroutineContextProvider coroutineContextProvider;
    /**
     * Given this ViewModel as its scope, so any coroutine work done by the channel falls under the
     * cancellation in onCleared.
     */
    public final EventChannel<Event> events;
    public final LiveData<NaUserV2> naUser;
    public final LiveData<NasSession> nasSession;

    public abstract static class Event implements ViewEvent {

        public static final class Next extends Event {
            public static final Next INSTANCE = new Next();
        }
    }

    public AfterLoginViewModel(CoroutineContextProvider coroutineContextProvider, NasRepository nasRepository, IntroCompletedStorage introCompletedStorage, MarketingCloudRepository marketingCloudRepository) {
        this.nasRepository = nasRepository;
        this.introCompletedStorage = introCompletedStorage;
        this.marketingCloudRepository = marketingCloudRepository;
        this.coroutineContextProvider = coroutineContextProvider;
        this.events = new EventChannel<>(this);
        // Both LiveData objects are fetched once here; the fragment sees whatever the repository
        // later posts to these same objects.
        this.naUser = nasRepository.getNaUser();
        this.nasSession = nasRepository.getNasSession();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContextProvider.getCoroutineContext();
    }

    /** The start button: the intro is over. */
    public final void onNextClick() {
        // The completion flag is stored before Next is sent, so it is already set by the time the
        // fragment reacts and moves to MainActivity.
        introCompletedStorage.setCompleted();
        events.send(Event.Next.INSTANCE);
    }

    @Override
    public final void onCleared() {
        // Cancels the Job held in the provider's context, if the context has one. Without this,
        // coroutines started in this scope could outlive the ViewModel.
        JobKt.cancel(getCoroutineContext(), null);
    }
}
