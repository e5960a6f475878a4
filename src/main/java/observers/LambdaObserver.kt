package observers

import androidx.lifecycle.Observer

/** Hands each value to [block]; [id] only tells apart the places that make one. */
class LambdaObserver(val id: Int, private val block: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The block's result is dropped.
        block(value)
    }
}
