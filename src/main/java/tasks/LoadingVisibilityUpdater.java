/*
 * Copies a loading flag into a MediatorLiveData that drives the loading view's visibility.
 */
package tasks;

import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the detail's loading view while the first page loads. */
public final class LoadingVisibilityUpdater implements Function1<Boolean, Unit> {
    private final MediatorLiveData<Boolean> visibility;

    public LoadingVisibilityUpdater(MediatorLiveData<Boolean> visibility) {
        this.visibility = visibility;
    }

    @Override
    public Unit invoke(Boolean isLoading) {
        // Null counts as false, and setValue must run on the main thread.
        visibility.setValue(Boolean.TRUE.equals(isLoading));
        return Unit.INSTANCE;
    }
}
