package event;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Events from a view model to its screen, delivered on the main thread of the owner's scope. A single-shot
 * stream: an observer gets the events sent after it began observing, and one sent before only while no
 * observer has had it, so a view made again does not get the last event again.
 */
public class EventChannel<T> extends MutableLiveData<T> {
    private final CoroutineScope scope;
    /**
     * Sent counts every value set; delivered is the count last handed to any observer.
     */
    private int sent;
    private int delivered;

    public EventChannel(CoroutineScope scope) {
        this.scope = scope;
    }

    public final void send(T event) {
        // setValue has to run on the main thread; the immediate dispatcher runs it at once when
        // already there.
        BuildersKt.launch(scope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, (s, c) -> {
            setValue(event);
            return Unit.INSTANCE;
        });
    }

    @Override
    public void setValue(T value) {
        sent++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // An observer added when 3 events were sent and all 3 delivered gets no replay of the
        // third, but gets the fourth since 4 > 3.
        int since = sent;
        super.observe(owner, value -> {
            // A value not yet handed to any observer still reaches a new one, once.
            if (sent > since || delivered < sent) {
                delivered = sent;
                observer.onChanged(value);
            }
        });
    }

    public final void observeEvent(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        observe(owner, observer);
    }
}
