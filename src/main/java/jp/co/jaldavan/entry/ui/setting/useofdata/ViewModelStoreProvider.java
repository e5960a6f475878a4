package jp.co.jaldavan.entry.ui.setting.useofdata;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import functions.Producer;

import runtime.Checks;
import runtime.LambdaBase;

/**
 * Supplies the activity's ViewModelStore, so the ViewModel is scoped to this activity.
 */
public final class ViewModelStoreProvider extends LambdaBase implements Producer {
    public final ComponentActivity $activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.$activity.getViewModelStore();
        // A null store fails immediately with the name given here.
        Checks.checkValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }
}
