/*
 * Drives the opinion form and its dialogs. The TextWatcher mirrors each edit into emptiness and
 * length LiveData. Dialog and confirm requests, and dismissal, are turned into OpinionState events
 * on uiEvents. The dialog button either asks for confirmation or, once sendRequested is true,
 * posts the saved text, type and contact in a coroutine on the delegated scope and then emits
 * Sent. The running state of that post is bound to a private status LiveData.
 */
package jp.co.jaldavan.entry.ui.setting.opinion

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import event.DismissHandler
import event.EventChannel
import event.ViewEvent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listener.OpinionDialogListener
import opinion.OpinionRepository
import scope.CoroutineContextProvider
import util.bindRunningState

@HiltViewModel
class SettingOpinionViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val scopeProvider: CoroutineContextProvider,
    private val opinionRepository: OpinionRepository,
) : ViewModel(),
    DismissHandler,
    OpinionDialogListener,
    CoroutineScope by scopeProvider {

    sealed class OpinionState : ViewEvent {
        class Idle : OpinionState() {
            companion object {
                val instance = Idle()
            }
        }
        class Dismissed : OpinionState() {
            companion object {
                val instance = Dismissed()
            }
        }
        class ShowDialog : OpinionState() {
            companion object {
                val instance = ShowDialog()
            }
        }
        class Sent : OpinionState() {
            companion object {
                val instance = Sent()
            }
        }
        class ValidationError : OpinionState() {
            companion object {
                val instance = ValidationError()
            }
        }
        class ShowConfirm : OpinionState() {
            companion object {
                val instance = ShowConfirm()
            }
        }
    }

    /**
     * Only true triggers a send. Null and false both lead to ShowConfirm, and no code in this
     * class sets it to true.
     */
    var sendRequested: Boolean? = null
    /**
     * This must be non-null when a send runs, or requireNotNull throws inside the coroutine.
     */
    var opinionType: Int? = null
    val contentWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Runs on every edit. A null CharSequence passes null for both emptiness and length.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            isTextEmpty.l(s?.isEmpty())
            textLength.l(s?.length)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
    val opinionContact: MutableLiveData<String?> = MutableLiveData()
    val sendEnabled: MutableLiveData<Boolean?> = MutableLiveData(true)
    val isTextEmpty: MutableLiveData<Boolean?> = MutableLiveData(true)
    val textLength: MutableLiveData<Int> = MutableLiveData(0)
    val isSending: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts at -1, outside any zero-based index.
     */
    var selectedIndex = -1
    val uiEvents = EventChannel<OpinionState>(this)

    /**
     * Backed by SavedStateHandle under "opinionText", so the text survives process recreation. The
     * send reads it from here, not from the watcher.
     */
    val savedOpinionText = savedStateHandle.getLiveData<String>("opinionText")

    private val sendingStatus = MutableLiveData<Boolean?>(false)

    override fun onDismiss() {
        uiEvents.l(OpinionState.Dismissed.instance)
    }

    fun onOpinionDialogButtonClick() {
        if (sendRequested == true) {
            // Clearing the flag before launching means a second click while the post is running
            // shows the confirmation instead of posting twice.
            sendRequested = false
            val job = launch {
                // If the text, the type or the contact is null, requireNotNull throws here and
                // Sent is never emitted.
                opinionRepository.postOpinion(
                    requireNotNull(savedOpinionText.d()),
                    requireNotNull(opinionType),
                    requireNotNull(opinionContact.d()),
                )
                isSending.l(true)
                uiEvents.l(OpinionState.Sent.instance)
            }
            // Binds the job's running state to sendingStatus, which is written nowhere else in
            // this class.
            bindRunningState(job, sendingStatus)
        } else {
            uiEvents.l(OpinionState.ShowConfirm.instance)
        }
    }

    override fun onDialogRequested() {
        uiEvents.l(OpinionState.ShowDialog.instance)
    }

    override fun onConfirmRequested() {
        uiEvents.l(OpinionState.ShowConfirm.instance)
    }
}
