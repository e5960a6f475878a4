/*
 * Holds the vibration on/off setting for its screen and turns user actions into events. The flag
 * is read once from VibratorSettingStorage when constructed. onVibrationChanged writes storage and
 * then the LiveData. Back and close leave only as events on events, whose handling lies with the
 * observer the fragment subscribes.
 */
package jp.co.jaldavan.entry.ui.setting.vibration;

import bg.VibratorSettingStorage;
import coroutine.CoroutineContextProvider;
import event.EventChannel;
import event.ViewEvent;
import app.entry.mobile.core.util.event.OpinionListener;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class VibrationSettingViewModel extends ViewModel implements OpinionListener, CoroutineScope {
    public final CoroutineContextProvider mainCoroutineScope;
    public final VibratorSettingStorage vibratorSettingStorage;
    /**
     * Starts from the stored value at construction and changes afterward only through
     * onVibrationChanged.
     */
    public final MutableLiveData<Boolean> vibrationEnabled;
    public final EventChannel<VibrationEvent> events;

    public static abstract class VibrationEvent implements ViewEvent {

        public static final class ConfirmEvent extends VibrationEvent {
            public static final ConfirmEvent INSTANCE = new ConfirmEvent();

            public ConfirmEvent() {
                super(null);
            }
        }

        public static final class FinishEvent extends VibrationEvent {
            public static final FinishEvent INSTANCE = new FinishEvent();

            public FinishEvent() {
                super(null);
            }
        }

        public VibrationEvent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public VibrationEvent() {
        }
    }

    public VibrationSettingViewModel(CoroutineContextProvider mainCoroutineScope, VibratorSettingStorage vibratorSettingStorage) {
        Intrinsics.checkNotNullParameter(mainCoroutineScope, "mainCoroutineScope");
        Intrinsics.checkNotNullParameter(vibratorSettingStorage, "vibratorSettingStorage");
        this.mainCoroutineScope = mainCoroutineScope;
        this.vibratorSettingStorage = vibratorSettingStorage;
        this.vibrationEnabled = new MutableLiveData<>(Boolean.valueOf(vibratorSettingStorage.isEnabled()));
        this.events = new EventChannel<>(this);
    }

    @Override
    public void onBackRequested() {
        // Back sends ConfirmEvent, not a navigate-up event.
        this.events.send(VibrationEvent.ConfirmEvent.INSTANCE);
    }

    @Override
    public void onFinishRequested() {
        // Close leaves the settings, as the push-notification page's Close does.
        this.events.send(VibrationEvent.FinishEvent.INSTANCE);
    }

    /** The user turned vibration on or off: the setting is kept and shown. */
    public final void onVibrationChanged(boolean enabled) {
        // Storage is written before the LiveData, so the shown switch always matches the stored
        // setting.
        this.vibratorSettingStorage.setEnabled(enabled);
        this.vibrationEnabled.setValue(Boolean.valueOf(enabled));
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched in this scope run in whatever context the provider returns.
        return this.mainCoroutineScope.getCoroutineContext();
    }
}
