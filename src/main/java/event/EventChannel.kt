package event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Events from a view model to its screen, delivered on the main thread of the owner's scope.
 * Each event reaches an observer once: one that comes later (a screen's view made again) does not get the events before it.
 */
class EventChannel<T>(private val scope: CoroutineScope) : MutableLiveData<T>() {
    private var sent = 0

    fun send(event: T) {
        scope.launch(Dispatchers.Main.immediate) { value = event }
    }

    override fun setValue(value: T?) {
        sent++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = sent
        super.observe(owner) { if (seen != sent) { seen = sent; observer.onChanged(it) } }
    }
}
