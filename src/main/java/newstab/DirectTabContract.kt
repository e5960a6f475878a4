package newstab

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import directlist.DirectListModel

/** What a news tab's list shows. */
sealed class AllTabUiState {
    object Initial : AllTabUiState()
    object Idle : AllTabUiState()
    object Loading : AllTabUiState()
    object Error : AllTabUiState()
    data class Loaded(val items: List<DirectListModel>) : AllTabUiState()
}

/**
 * A news tab's list: its state, its first load, and its reload (pull to refresh or retry). A tab's
 * view model overrides the members its screen uses; the others keep these defaults.
 */
interface DirectTabContract {
    /**
     * Each default reads the other, so a tab must override either uiState or state().
     */
    val uiState: MutableLiveData<AllTabUiState> get() = state()
    fun state(): MutableLiveData<AllTabUiState> = uiState

    fun loadInitializeData(isShowLoading: Boolean, delayMillis: Long)

    fun refresh() {}
    fun onRetry() {}
    fun onRefresh() {}
    fun cancelCoroutines() {}
    fun close() {}
    fun cancelAll() {}

    /**
     * Only true changes the state; false leaves it for the load's result to replace.
     */
    fun setLoading(loading: Boolean) = DirectTabContractHelper.setLoading(this, loading)
    fun onError(throwable: Throwable?, data: List<DirectListModel>?) = DirectTabContractHelper.handleError(this, data, throwable)
    /**
     * Shows Error for any throwable, null included.
     */
    fun showError(throwable: Throwable?) = DirectTabContractHelper.showError(this, error = throwable)
    fun showError(list: List<DirectListModel>) = DirectTabContractHelper.showError(this, data = list)
    /**
     * Goes through showResult: an error that still has items shows them, and a null list with no
     * cause shows an empty Loaded.
     */
    fun showError(cause: Throwable?, list: List<DirectListModel>?) = DirectTabContractHelper.showResult(this, list, cause)
    fun showError(loadingData: List<DirectListModel>?, errorThrowable: Throwable) = showError(errorThrowable, loadingData)
    fun showState(errorThrowable: Throwable?) = DirectTabContractHelper.showError(this, error = errorThrowable)
    fun showState(loadingData: List<DirectListModel>) = DirectTabContractHelper.showError(this, data = loadingData)

    /** Sets a tab's state from its load's outcome. */
    object DirectTabContractHelper {
        // On the main thread the state is set at once; other threads post it, and of several posts
        // before delivery only the last shows.
        private fun set(c: DirectTabContract, state: AllTabUiState) =
            if (Looper.myLooper() == Looper.getMainLooper()) c.uiState.value = state else c.uiState.postValue(state)

        fun setLoading(c: DirectTabContract, loading: Boolean) {
            if (loading) set(c, AllTabUiState.Loading)
        }

        fun updateFlag(c: DirectTabContract, flag: Boolean) = setLoading(c, flag)

        /** An error with nothing to show shows the error; otherwise the items. */
        fun showResult(c: DirectTabContract, list: List<DirectListModel>?, cause: Throwable?) =
            if (list.isNullOrEmpty() && cause != null) set(c, AllTabUiState.Error) else set(c, AllTabUiState.Loaded(list.orEmpty()))

        fun handleError(c: DirectTabContract, data: List<DirectListModel>?, throwable: Throwable?) = showResult(c, data, throwable)

        // Always Error, whatever the throwable.
        fun showError(c: DirectTabContract, error: Throwable?) = set(c, AllTabUiState.Error)

        fun showError(c: DirectTabContract, data: List<DirectListModel>) = set(c, AllTabUiState.Loaded(data))

        fun updateUiState(c: DirectTabContract, exception: Throwable?) = showError(c, error = exception)

        fun updateUiState(c: DirectTabContract, list: List<DirectListModel>) = showError(c, data = list)
    }
}
