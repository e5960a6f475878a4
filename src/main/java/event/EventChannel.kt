package event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Events from a view model to its screen, delivered on the main thread of the owner's scope. */
class EventChannel<T>(private val scope: CoroutineScope) : MutableLiveData<T>() {
    fun send(event: T) {
        scope.launch(Dispatchers.Main.immediate) { value = event }
    }

    /** Observes the events sent from now on, each once: a view made again does not get the last event again. */
    fun observeEvent(owner: LifecycleOwner, observer: Observer<in T>) {
        var skipLast = isInitialized
        observe(owner) { if (skipLast) skipLast = false else observer.onChanged(it) }
    }
}
