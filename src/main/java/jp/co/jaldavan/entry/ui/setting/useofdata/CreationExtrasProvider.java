package jp.co.jaldavan.entry.ui.setting.useofdata;

import androidx.activity.ComponentActivity;

import extras.ViewModelExtras;

import functions.Producer;

import runtime.Checks;
import runtime.LambdaBase;

/**
 * Supplies the activity's default creation extras that are passed to the factory when the
 * ViewModel is built.
 */
public final class CreationExtrasProvider extends LambdaBase implements Producer {
    public final ComponentActivity $activity;

    public CreationExtrasProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelExtras defaultViewModelCreationExtras = this.$activity.getDefaultViewModelCreationExtras();
        // A null value fails with the quoted name rather than later inside the factory.
        Checks.checkValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
