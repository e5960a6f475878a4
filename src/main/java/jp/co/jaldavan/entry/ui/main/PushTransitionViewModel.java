/*
 * Gathers the navigation that pushes and tab changes can trigger in the main screen and passes it
 * to observers. Requests reach observers by two routes. One is LiveData holders for tab and page
 * screens and for news, store, wish-list and my-page transitions. The other is two event channels
 * owned by this view model: one for tab events and one for push events. Transition describes what
 * a push asks of the news screens, while Event splits into push and tab kinds that compare by
 * value. The coroutine context comes from the injected provider on every getScope call.
 */
package jp.co.jaldavan.entry.ui.main;

import util.StateFlowsKt;

import event.SingleEvent;

import push.PushNotifications;

import transition.TransitionRequestHolder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import screen.OpenScreen;
import screen.Screens;

import kotlin.jvm.internal.Intrinsics;

import scope.ScopeOwner;

import coroutine.CoroutineContextProvider;

import consumable.ConsumableEvent;

import event.EventChannel;
import event.ViewEvent;

import kotlin.coroutines.CoroutineContext;

import push.PushTransition;
import push.PushTransitionRequest;


public final class PushTransitionViewModel extends ViewModel implements ScopeOwner {
    /**
     * Source of the coroutine context returned by getScope; it is read on every call and never
     * cached.
     */
    public final CoroutineContextProvider dependencies;
    /**
     * tabEvents, pageEvents and pageRequests are LiveData holders created empty in the
     * constructor, while tab and push requests travel through event channels bound to this scope.
     */
    public final MutableLiveData<ConsumableEvent<Screens.PageScreens.PageScreen>> pageEvents;
    public final MutableLiveData<ConsumableEvent<Screens.PageScreens.PageTarget>> pageRequests;
    /**
     * The only push event kind defined here is ShowMyPagePoint, which carries the schema that led
     * to it.
     */
    public final EventChannel<Event.PushEvent> pushRequests;
    public final MutableLiveData<ConsumableEvent<Screens.TabScreens.TabScreen>> tabEvents;
    public final EventChannel<Event.TabEvent> tabRequests;
    /**
     * Holder of transition requests; it is injected and checked for null in the constructor.
     */
    public final TransitionRequestHolder transitionRequestHolder;
    /** The push request for the news tab, and the transition it asks of the news screens. */
    public final MutableLiveData<PushTransitionRequest.Action> requests = new MutableLiveData<>();
    /**
     * Starts empty, like every LiveData field initialised here, so observers see no value until
     * something sets one.
     */
    public final MutableLiveData<Transition> newsTransitions = new MutableLiveData<>();
    /** The push transitions for the store and my-page tabs. */
    public final MutableLiveData<PushTransition> transitions = new MutableLiveData<>();
    /**
     * A separate holder of the same type as transitions, so a value set on one is never seen by
     * observers of the other.
     */
    public final MutableLiveData<PushTransition> myPageTransitions = new MutableLiveData<>();

    /** What a push asks of the news screens: show a content, go back, or go to the top. */
    public abstract static class Transition {
        /**
         * Untyped payload passed along with every kind of transition; this class gives it no
         * meaning of its own.
         */
        public final Object extras;

        /**
         * The constructor is package-private, so no subclass can be made outside this package; the
         * three nested kinds below are the ones shown.
         */
        Transition(Object extras) {
            this.extras = extras;
        }

        public static final class Detail extends Transition {
            /**
             * Identifies the content to show; only this kind of transition carries one.
             */
            public final String contentId;

            public Detail(String contentId, Object extras) {
                super(extras);
                this.contentId = contentId;
            }
        }

        /**
         * Back and Root carry nothing beyond the extras, so a receiver can tell them apart only by
         * class.
         */
        public static final class Back extends Transition {
            public Back(Object extras) {
                super(extras);
            }
        }

        public static final class Root extends Transition {
            public Root(Object extras) {
                super(extras);
            }
        }
    }
    /** A push that opens a store shelf or pickup collection, for the store top to follow once. */
    public final MutableLiveData<SingleEvent<PushNotifications.PushPayload.PushRequest>> storeTransition = new MutableLiveData<>();
    /** A push that opens the wish list, for the store top to follow once. */
    public final MutableLiveData<SingleEvent<PushNotifications.PushPayload.WishListPush>> wishListTransition = new MutableLiveData<>();

    public abstract static class Event implements ViewEvent {
        public abstract static class PushEvent extends Event {
            /**
             * Compared by value, so two instances with the same schema are equal and hash alike.
             */
            public static final class ShowMyPagePoint extends Event.PushEvent {
                public final String transitionSchema;

                public ShowMyPagePoint(String transitionSchema) {
                    this.transitionSchema = transitionSchema;
                }

                @Override
                public final boolean equals(Object o) {
                    if (this == o) {
                        return true;
                    }
                    if (!(o instanceof Event.PushEvent.ShowMyPagePoint)) {
                        return false;
                    }
                    Event.PushEvent.ShowMyPagePoint other = (Event.PushEvent.ShowMyPagePoint) o;
                    // areEqual treats two nulls as equal, so two events that both have no schema
                    // still match.
                    if (!Intrinsics.areEqual(transitionSchema, other.transitionSchema)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public final int hashCode() {
                    String transitionSchema = this.transitionSchema;
                    // A null schema hashes to 0, which keeps hashCode consistent with equals for
                    // events that have no schema.
                    return transitionSchema == null ? 0 : transitionSchema.hashCode();
                }

                @Override
                public final String toString() {
                    return new StringBuilder("ShowMyPagePoint(transitionSchema=").append(transitionSchema).append(')').toString();
                }
            }
        }

        public abstract static class TabEvent extends Event {
            /**
             * Every tab event exposes the screen to open, so a consumer can read it without
             * checking which tab kind it received.
             */
            public abstract OpenScreen getOpenScreen();

            public static final class ShowAllTab extends Event.TabEvent {
                public final OpenScreen openScreen;

                public ShowAllTab(OpenScreen openScreen) {
                    this.openScreen = openScreen;
                }

                @Override
                public final OpenScreen getOpenScreen() {
                    return openScreen;
                }

                @Override
                public final boolean equals(Object o) {
                    if (this == o) {
                        return true;
                    }
                    if (!(o instanceof Event.TabEvent.ShowAllTab)) {
                        return false;
                    }
                    Event.TabEvent.ShowAllTab other = (Event.TabEvent.ShowAllTab) o;
                    if (!Intrinsics.areEqual(openScreen, other.openScreen)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public final int hashCode() {
                    OpenScreen openScreen = this.openScreen;
                    // A null screen hashes to 0, matching how equals treats two null screens.
                    return openScreen == null ? 0 : openScreen.hashCode();
                }

                @Override
                public final String toString() {
                    return "ShowAllTab(openScreen=" + openScreen + ")";
                }
            }

            public static final class ShowCommonTab extends Event.TabEvent {
                public final String schema;
                /**
                 * Equality and hashing use both fields, so events with the same screen but
                 * different schemas are distinct.
                 */
                public final OpenScreen openScreen;

                public ShowCommonTab(String schema, OpenScreen openScreen1) {
                    this.schema = schema;
                    openScreen = openScreen1;
                }

                @Override
                public final OpenScreen getOpenScreen() {
                    return openScreen;
                }

                @Override
                public final boolean equals(Object o) {
                    if (this == o) {
                        return true;
                    }
                    if (!(o instanceof Event.TabEvent.ShowCommonTab)) {
                        return false;
                    }
                    Event.TabEvent.ShowCommonTab other = (Event.TabEvent.ShowCommonTab) o;
                    String schema = other.schema;
                    // The schema is compared first and then the screen; both must match, and two
                    // nulls count as a match.
                    if (!Intrinsics.areEqual(this.schema, schema)) {
                        return false;
                    }
                    if (!Intrinsics.areEqual(openScreen, other.openScreen)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public final int hashCode() {
                    String schema = this.schema;
                    // The result is 31 times the schema's hash plus the screen's hash, with a null
                    // field counting as 0. For example, hashes 2 and 5 give 31 × 2 + 5 = 67.
                    int result = (schema == null ? 0 : schema.hashCode()) * 31;
                    OpenScreen openScreen1 = openScreen;
                    return result + (openScreen1 != null ? openScreen1.hashCode() : 0);
                }

                @Override
                public final String toString() {
                    return "ShowCommonTab(schema=" + schema + ", openScreen=" + openScreen + ")";
                }
            }

            /**
             * Same shape as ShowAllTab, but the instanceof check in equals keeps the two kinds
             * from ever being equal, even when they hold the same screen.
             */
            public static final class ShowFeedTab extends Event.TabEvent {
                public final OpenScreen openScreen;

                public ShowFeedTab(OpenScreen openScreen) {
                    this.openScreen = openScreen;
                }

                @Override
                public final OpenScreen getOpenScreen() {
                    return openScreen;
                }

                @Override
                public final boolean equals(Object o) {
                    if (this == o) {
                        return true;
                    }
                    if (!(o instanceof Event.TabEvent.ShowFeedTab)) {
                        return false;
                    }
                    Event.TabEvent.ShowFeedTab other = (Event.TabEvent.ShowFeedTab) o;
                    if (!Intrinsics.areEqual(openScreen, other.openScreen)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public final int hashCode() {
                    OpenScreen openScreen = this.openScreen;
                    return openScreen == null ? 0 : openScreen.hashCode();
                }

                @Override
                public final String toString() {
                    return "ShowFeedTab(openScreen=" + openScreen + ")";
                }
            }
        }
    }

    public PushTransitionViewModel(TransitionRequestHolder transitionRequestHolder2, CoroutineContextProvider coroutineContextProvider) {
        // Only the holder is checked for null; the provider is stored as given.
        Intrinsics.checkNotNullParameter(transitionRequestHolder2, "transitionRequestHolder");
        transitionRequestHolder = transitionRequestHolder2;
        dependencies = coroutineContextProvider;
        tabEvents = new MutableLiveData<>();
        // Both channels are created by createEventChannel with this object as their owner, whereas
        // the other view models here construct EventChannel directly.
        tabRequests = StateFlowsKt.createEventChannel(this);
        pageEvents = new MutableLiveData<>();
        pageRequests = new MutableLiveData<>();
        pushRequests = StateFlowsKt.createEventChannel(this);
    }

    @Override
    public CoroutineContext getScope() {
        return dependencies.getCoroutineContext();
    }
}
