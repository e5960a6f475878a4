/*
 * Holds the LiveData state for a QR check-in screen and reports UI actions as events. Calling
 * resetCheckIn clears checkInResult and stamps checkInTime. The checkInStatus mediator observes
 * checkInTime, and each change may start a PollCheckInStatus job that receives checkInStatus, with
 * isProcessing, isCheckingIn and checkInResult wired to that job. expiresAt is derived from
 * checkInStatus, and hasChildren is derived from children. familyInfo and nickname copy repository
 * data only for non-child accounts. All coroutines run in the scopeProvider context, which
 * onCleared cancels.
 */
package jp.co.jaldavan.entry.ui.checkin.qr;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import checkin.IsPending;
import checkin.PollCheckInStatus;

import coroutine.CoroutineContextProvider;

import event.EventChannel;
import event.EventSender;
import event.ViewEvent;

import family.FamilyInfo;

import handler.ObserverAdapter;

import java.util.Date;

import jp.co.jaldavan.entry.client.nas.model.NaUserV2;
import jp.co.jaldavan.entry.ui.checkin.qr.data.ChildAccountData;
import jp.co.jaldavan.entry.ui.checkin.qr.data.Children;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import nas.NasRepository;

import repository.FamilyChildrenRepository;
import repository.QrCodeRepository;

import status.CheckInStatus;

import util.CoroutineUtils;
import util.StateFlowsKt;

public final class CheckInQRViewModel extends ViewModel implements EventSender, CoroutineScope {

    public final NasRepository nasRepository;
    public final QrCodeRepository qrCodeRepository;
    public final FamilyChildrenRepository familyChildrenRepository;

    public ChildAccountData childAccount;
    /**
     * Kotlin's notNull delegate throws IllegalStateException when read before a value is assigned.
     * It must therefore be set before the familyInfo or nickname observers fire, because both of
     * them call isChildAccount.
     */
    public final ReadWriteProperty<Object, Boolean> isChildAccountDelegate = Delegates.INSTANCE.notNull();
    public final boolean isChildAccount() {
        // properties[0] is the single property reference that the delegate is keyed by.
        return isChildAccountDelegate.getValue(this, properties[0]);
    }

    public final CoroutineContextProvider scopeProvider;

    @Override
    public final CoroutineContext getCoroutineContext() {
        return scopeProvider.getCoroutineContext();
    }

    @Override
    public final void onCleared() {
        // Cancelling the shared context stops any running polling job once the ViewModel is
        // cleared.
        CoroutineUtils.cancel(getCoroutineContext());
    }

    public final EventChannel<CheckInQRViewModel.UiEvent> events = StateFlowsKt.createEventChannel(this);

    public final MutableLiveData<Date> checkInTime;
    public final MutableLiveData<Children> children;
    public final LiveData<Boolean> hasChildren;
    public final MutableLiveData<Boolean> isCheckingIn;
    public final MutableLiveData<Boolean> isProcessing;
    public final MutableLiveData<Boolean> checkInResult;
    public final MediatorLiveData<CheckInStatus> checkInStatus;
    public final LiveData expiresAt;
    public final MediatorLiveData<FamilyInfo> familyInfo;
    public final MediatorLiveData<String> nickname;

    public abstract static class UiEvent implements ViewEvent {
        public static final class BackPressed extends UiEvent {
            public static final UiEvent.BackPressed INSTANCE = new UiEvent.BackPressed();
        }

        public static final class Resumed extends UiEvent {
            public static final UiEvent.Resumed INSTANCE = new UiEvent.Resumed();
        }

        public static final class RefreshPressed extends UiEvent {
            public static final UiEvent.RefreshPressed INSTANCE = new UiEvent.RefreshPressed();
        }

        public static final class ConfirmPressed extends UiEvent {
            public static final UiEvent.ConfirmPressed INSTANCE = new UiEvent.ConfirmPressed();
        }
    }

    public CheckInQRViewModel(CoroutineContextProvider scope, NasRepository nasRepository, QrCodeRepository qrcodeRepository, FamilyChildrenRepository familyChildrenRepository) {
        super();
        this.scopeProvider = scope;
        this.nasRepository = nasRepository;
        this.qrCodeRepository = qrcodeRepository;
        this.familyChildrenRepository = familyChildrenRepository;

        MutableLiveData<Date> _loc6_ = new MutableLiveData<>();
        this.checkInTime = _loc6_;
        // One false instance seeds all three flags, so each of them starts with false rather than
        // with no value.
        Boolean bool = Boolean.valueOf(false);
        MutableLiveData<Boolean> _loc7_ = new MutableLiveData<>(bool);
        this.isCheckingIn = _loc7_;
        MutableLiveData<Boolean> _loc8_ = new MutableLiveData<>(bool);
        this.isProcessing = _loc8_;
        MutableLiveData<Boolean> _loc10_ = new MutableLiveData<>(bool);
        this.checkInResult = _loc10_;

        MediatorLiveData<CheckInStatus> checkInStatus1 = new MediatorLiveData<>();
        // Starts polling the check-in status unless a check-in is already running
        // or the latest status is newer than the check-in time.
        Function1<Date, Unit> function1 = new Function1<Date, Unit>() {
            @Override
            public final Unit invoke(Date date) {
                CheckInQRViewModel model = CheckInQRViewModel.this;
                Date startedAt = model.checkInTime.getValue();
                if (startedAt != null) {
                    if (!Intrinsics.areEqual(model.isCheckingIn.getValue(), Boolean.valueOf(true))) {
                        CheckInStatus status = checkInStatus1.getValue();
                        // A status counts as stale when its updatedAt is not after startedAt, and
                        // equal times count as stale. For example, a status updated at 10:00:05
                        // against a start at 10:00:00 gives compareTo > 0, so no new job starts.
                        if (status == null || status.updatedAt.compareTo(startedAt) <= 0) {
                            Job job;
                            // The job gets checkInStatus1 so that the poll can write into the same
                            // mediator this observer reads.
                            job = CoroutineUtils.launchOnChange(model, model.isProcessing, 1000L, new PollCheckInStatus(model, checkInStatus1, null));
                            StateFlowsKt.cancelWith(job, model.isCheckingIn);
                            IsPending predicate = IsPending.INSTANCE;
                            ObserverAdapter observer = new ObserverAdapter
                                (predicate, model.checkInResult);
                            job.invokeOnCompletion(observer);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        };
        // This is the only source of the mediator, so the observer runs only when checkInTime
        // changes, and only while checkInStatus has an active observer. The Date argument is
        // ignored, and the value is re-read from checkInTime.
        checkInStatus1.addSource(_loc6_, new LiveDataObserverAdapter(function1));
        this.checkInStatus = checkInStatus1;

        Function1 expiryMapper = ExpiryMapper.INSTANCE;
        // expiresAt is recomputed from each checkInStatus value through ExpiryMapper, and only
        // while expiresAt itself is observed.
        this.expiresAt = Transformations.map(checkInStatus1, expiryMapper);

        MediatorLiveData<FamilyInfo> familyInfo1 = new MediatorLiveData<>();
        // Observers see null until the repository emits. For a child account the value stays null,
        // because the source observer never copies the data.
        familyInfo1.setValue(null);
        LiveData familyInfo2 = nasRepository.getFamilyInfo();

        familyInfo1.addSource(familyInfo2, new LiveDataObserverAdapter(new Function1<FamilyInfo, Unit>() {
            @Override
            public final Unit invoke(FamilyInfo familyInfo) {
                if(!CheckInQRViewModel.this.isChildAccount()) {
                    familyInfo1.setValue(familyInfo);
                }
                return Unit.INSTANCE;
            }
        }));

        this.familyInfo = familyInfo1;

        MediatorLiveData<String> nickname1 = new MediatorLiveData<>();
        nickname1.setValue(null);
        LiveData naUser = nasRepository.getUser();

        nickname1.addSource(naUser, new LiveDataObserverAdapter(new Function1<NaUserV2, Unit>() {
            @Override
            public final Unit invoke(NaUserV2 naUser) {
                if(!CheckInQRViewModel.this.isChildAccount()) {
                    String nickname;
                    // A null user clears the nickname instead of keeping the previous one.
                    if(naUser != null) {
                        nickname = naUser.nickname;
                    } else {
                        nickname = null;
                    }
                    nickname1.setValue(nickname);
                }
                return Unit.INSTANCE;
            }
        }));

        this.nickname = nickname1;

        MutableLiveData<Children> children1 = new MutableLiveData<>(null);
        this.children = children1;

        // false for a null Children, a null list or an empty list, and true only when at least one
        // child is present.
        this.hasChildren = Transformations.map(children1, ChildrenPresenceMapper.INSTANCE);
    }

    @Override
    public void onBackClick() {
        UiEvent.BackPressed event = UiEvent.BackPressed.INSTANCE;
        this.events.send(event);
    }

    @Override
    public void onResume() {
        UiEvent.Resumed event = UiEvent.Resumed.INSTANCE;
        this.events.send(event);
    }

    /**
     * The result is reset before the time is set. Setting checkInTime triggers the mediator's
     * source observer, which may start a new poll, so checkInResult already reads false when that
     * poll begins. setValue must be called on the main thread.
     */
    public final void resetCheckIn() {
        this.checkInResult.setValue(Boolean.valueOf(false));
        this.checkInTime.setValue(new Date());
    }

    /**
     * Single reference passed to the isChildAccount delegate; index 0 is its only entry.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{
            new MutablePropertyReference1Impl(
                    CheckInQRViewModel.class, "isChildAccount", "isChildAccount()Z", 0)};

}
