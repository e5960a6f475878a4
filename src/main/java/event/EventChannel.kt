package event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Events from a view model to its screen, delivered on the main thread of the owner's scope. An
 * observer gets only the events sent after it started observing, so a screen whose view is made
 * again (on return from another page) doesn't answer an old event twice.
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
        val since = sent
        super.observe(owner) { if (sent > since) observer.onChanged(it) }
    }
}
