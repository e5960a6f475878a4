/*
 * Holds the vibration setting screen's state. The enabled flag is read once from the vibration
 * storage when the view model is built. Each toggle click is sent as a single event through a
 * channel that is given this view model.
 */
package jp.co.jaldavan.entry.ui.setting.vibration;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

import coroutine.CoroutineContextProvider;

import event.EventChannel;
import event.ViewActionListener;
import event.ViewEvent;

import gp.k_2;

import rp.b0_2;

import storage.VibratorSettingStorage;

import xo.f_2;

public final class SettingVibrationViewModel extends ViewModel implements ViewActionListener, b0_2 {

    public final VibratorSettingStorage vibratorSetting;
    public final CoroutineContextProvider scopeProvider;

    public final j0_2<Boolean> vibrationEnabled;
    public final EventChannel<VibrationEvent> events;

    public SettingVibrationViewModel(CoroutineContextProvider scopeProvider, VibratorSettingStorage vibratorSettingStorage) {
        k_2.f(vibratorSettingStorage, "vibratorSettingStorage");
        this.vibratorSetting = vibratorSettingStorage;
        this.scopeProvider = scopeProvider;
        // The flag is read once here; nothing in this class writes it back or reads storage again.
        this.vibrationEnabled = new j0_2<>(Boolean.valueOf(vibratorSettingStorage.isVibrationEnabled()));
        this.events = new EventChannel<>(this);
    }

    @Override
    public void onToggleClicked() {
        // Sends the shared singleton and changes no state; what the toggle means is left to
        // whoever receives the event.
        events.send(VibrationEvent.ToggleClicked.INSTANCE);
    }

    @Override
    public void onStop() {

    }

    @Override
    public f_2 F() {
        // Delegates to the provider injected in the constructor instead of holding its own value.
        return scopeProvider.F();
    }

    public abstract static class VibrationEvent implements ViewEvent {

        public static final class ToggleClicked extends VibrationEvent {
            /**
             * Stateless singleton, so every click sends the same instance.
             */
            public static final ToggleClicked INSTANCE = new ToggleClicked();
        }
    }
}
