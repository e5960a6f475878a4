package event

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Events from a view model to its screen, delivered on the main thread of the owner's scope. */
class EventChannel<T>(private val scope: CoroutineScope) : MutableLiveData<T>() {
    fun send(event: T) {
        scope.launch(Dispatchers.Main.immediate) { value = event }
    }
}
