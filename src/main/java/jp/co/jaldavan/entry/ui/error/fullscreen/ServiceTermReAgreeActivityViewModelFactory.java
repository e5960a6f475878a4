/*
 * A zero-argument function that returns the activity's default view-model factory. The lazy view
 * model calls it to create the view model the first time it is read. The factory is fetched on
 * each call, and a null factory fails the not-null check with an exception.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceTermReAgreeActivityViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * The activity captured at construction; its factory is read only when invoke runs.
     */
    public final ComponentActivity $activity;

    public ServiceTermReAgreeActivityViewModelFactory(ComponentActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.$activity.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
