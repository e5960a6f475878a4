package jp.co.jaldavan.entry.ui.setting.vibration;

import app.entry.mobile.core.data.VibratorSettingStorage;
import app.entry.mobile.core.util.coroutine.MainCoroutineScope;
import app.entry.mobile.core.util.event.EventLiveData;
import app.entry.mobile.core.util.event.GameHistoryEventMarker;
import app.entry.mobile.core.util.event.OpinionListener;

import b0.q.f;
import b0.s.c.j;

import t.a.d0_2;

import w.p.i0;
import w.p.s0;

/**
 * Holds the vibration toggle state, read once from vibratorSettingStorage at construction.
 */
public final class VibrationSettingViewModel extends s0 implements OpinionListener, d0_2 {
    public final MainCoroutineScope mainCoroutineScope;
    public final VibratorSettingStorage vibratorSettingStorage;
    public final i0<Boolean> vibrationEnabled;
    public final EventLiveData<VibrationEvent> events;

    public static abstract class VibrationEvent implements GameHistoryEventMarker {

        public static final class ConfirmEvent extends VibrationEvent {
            public static final ConfirmEvent INSTANCE = new ConfirmEvent();

            public ConfirmEvent() {
                super(null);
            }
        }

        public VibrationEvent(b0.s.c.f marker) {
        }

        public VibrationEvent() {
        }
    }

    public VibrationSettingViewModel(MainCoroutineScope mainCoroutineScope, VibratorSettingStorage vibratorSettingStorage) {
        j.e(mainCoroutineScope, "mainCoroutineScope");
        j.e(vibratorSettingStorage, "vibratorSettingStorage");
        this.mainCoroutineScope = mainCoroutineScope;
        this.vibratorSettingStorage = vibratorSettingStorage;
        // Snapshot at construction; later storage changes are not reflected.
        this.vibrationEnabled = new i0<>(Boolean.valueOf(vibratorSettingStorage.isEnabled()));
        this.events = new EventLiveData<>(this);
    }

    @Override
    public void onBackRequested() {
        // Back sends ConfirmEvent instead of navigating directly. FragmentEventObserver handles
        // what follows.
        this.events.l(VibrationEvent.ConfirmEvent.INSTANCE);
    }

    @Override
    public void onFinishRequested() {
    }

    @Override
    public f r() {
        return this.mainCoroutineScope.r();
    }
}
