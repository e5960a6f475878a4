/*
 * A zero-argument function that returns the activity's default view-model creation extras, for the
 * activity's lazy view model to use. Each call reads the activity again, and a null result fails
 * the not-null check with an exception.
 */
package jp.co.jaldavan.entry.ui.error.fullscreen;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServiceTermReAgreeActivityCreationExtras extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * The activity captured at construction, held for as long as this function is referenced.
     */
    public final ComponentActivity $activity;

    public ServiceTermReAgreeActivityCreationExtras(ComponentActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras = this.$activity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        return defaultViewModelCreationExtras;
    }
}
