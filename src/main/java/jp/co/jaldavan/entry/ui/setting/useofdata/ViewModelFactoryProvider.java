package jp.co.jaldavan.entry.ui.setting.useofdata;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import functions.Producer;

import runtime.Checks;
import runtime.LambdaBase;

/**
 * Supplies the activity's default ViewModel factory to the lazy ViewModel lookup.
 */
public final class ViewModelFactoryProvider extends LambdaBase implements Producer {
    public final ComponentActivity $activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.$activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$activity.getDefaultViewModelProviderFactory();
        // This fails fast with a named error if the activity returns null.
        Checks.checkValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
