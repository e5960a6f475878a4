/*
 * Holds the state of a screen for editing play records and turns dialog callbacks into screen
 * events. The constructor snapshots the cached play records, exposes the hidden-title sequence's
 * state flow as LiveData collected in the view model scope, and starts with isLoading true and
 * isEditing false. Callbacks become events on a channel tied to the same scope: a close always
 * sends Close and a dismiss sends nothing.
 */
package jp.co.jaldavan.entry.ui.main.mypage.playrecord.edit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;

import sequence.SaveHiddenTitleListSequence;

import analytics.AnalyticsWrapper;

import playrecordcache.PlayRecordCaches;
import playrecordcache.PlayRecordCachesImpl;

import androidx.lifecycle.FlowLiveDataConversions;

import kotlin.coroutines.CoroutineContext;

import event.DialogCallbacks;
import event.EventChannel;
import event.ViewEvent;

import handler.EditScreenHandler;

import state.TitleState;

import androidx.lifecycle.ViewModelKt;

public final class PlayRecordEditViewModel extends ViewModel implements DialogCallbacks, EditScreenHandler {

    public final MutableLiveData<Boolean> isEditing;

    public final MutableLiveData<Boolean> isLoading;

    public final AnalyticsWrapper analyticsWrapper;

    public final EventChannel<PlayRecordEditViewModel.Event> events;

    public final PlayRecordCaches playRecordCaches;

    public final SaveHiddenTitleListSequence saveHiddenTitleListSequence;

    /**
     * The ArrayList constructor copies the elements once, so later changes to the collection
     * returned by the cache do not show up here.
     */
    public final ArrayList records;

    public final LiveData titles;

    public final MutableLiveData<TitleState> titleState;

    public PlayRecordEditViewModel(
            SaveHiddenTitleListSequence saveHiddenTitleListSequence,
            AnalyticsWrapper analyticsWrapper,
            PlayRecordCachesImpl playRecordCaches) {
        super();
        this.saveHiddenTitleListSequence = saveHiddenTitleListSequence;
        this.analyticsWrapper = analyticsWrapper;
        this.playRecordCaches = playRecordCaches;
        this.titleState = new MutableLiveData<>();
        this.events = new EventChannel<>(ViewModelKt.getViewModelScope(this));
        this.isLoading = new MutableLiveData<>(true);
        this.records = new ArrayList((Collection) playRecordCaches.getPlayRecords());
        CoroutineContext context = ViewModelKt.getViewModelScope(this).getCoroutineContext();
        // Uses the view model scope's context, so collecting the state flow stops once the view
        // model is cleared; asLiveData starts collecting when the LiveData gains an active
        // observer.
        this.titles = FlowLiveDataConversions.asLiveData(saveHiddenTitleListSequence.getState(), context);
        this.isEditing = new MutableLiveData<>(Boolean.FALSE);
    }

    /**
     * Dismissing sends no event and changes no state.
     */
    @Override
    public final void onDismissed() {}

    @Override
    public final void onConfirm() {
        // Only asks for a confirmation while editing; otherwise the screen just closes.
        PlayRecordEditViewModel.Event confirmHide = Intrinsics.areEqual(this.isEditing.getValue(), Boolean.TRUE) ? PlayRecordEditViewModel.Event.ConfirmHide.instance : PlayRecordEditViewModel.Event.Close.instance;
        // areEqual against TRUE treats a null isEditing the same as FALSE, so both send Close; for
        // example the initial FALSE value sends Close, while after isEditing is set to true the
        // same call sends ConfirmHide.
        this.events.send(confirmHide);
    }

    @Override
    public final void onClose() {
        this.events.send(PlayRecordEditViewModel.Event.Close.instance);
    }

    /**
     * Both subclasses hold no data and expose one shared instance each.
     */
    public abstract static class Event implements ViewEvent {

        public static final class Close extends PlayRecordEditViewModel.Event {

            public static final PlayRecordEditViewModel.Event.Close instance = new PlayRecordEditViewModel.Event.Close();
        }

        public static final class ConfirmHide extends PlayRecordEditViewModel.Event {

            public static final PlayRecordEditViewModel.Event.ConfirmHide instance = new PlayRecordEditViewModel.Event.ConfirmHide();
        }

    }
}
