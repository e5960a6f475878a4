package loading

import androidx.lifecycle.MediatorLiveData
import loadable.Loadable

/** Puts each loading state of the account service's session into [target]. */
class LoadingConsumer(private val target: MediatorLiveData<Loadable<Boolean>>) : (Boolean?) -> Unit {
    override fun invoke(isLoading: Boolean?) {
        // Null counts as not loading for isLoading, but stays null as the value.
        target.value = Loadable(isLoading == true, isLoading)
    }
}
