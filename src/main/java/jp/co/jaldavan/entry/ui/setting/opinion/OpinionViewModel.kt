/*
 * Holds the opinion form's state and drives its send flow. The text watcher, rating and type
 * selection each store their input and recompute canSubmit, which needs a rating, a chosen type
 * name and non-empty text. Sending goes through a confirmation: onSendClick emits ConfirmSend, and
 * onMessageConfirmed then calls submitOpinion, which posts the request in a coroutine. After a
 * successful post, the same button emits Finish. Dialog callbacks only turn into events.
 */
package jp.co.jaldavan.entry.ui.setting.opinion

import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coroutine.CoroutineContextProvider
import event.EventChannel
import app.entry.shared.core.common.event.OpinionListener
import app.entry.shared.core.data.opinion.OpinionRepository
import app.entry.shared.core.ui.setting.opinion.OpinionActionListener
import jp.co.jaldavan.entry.client.entry.model.OpinionRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import util.coroutine.job.bindLoading

class OpinionViewModel(
    private val mainCoroutineScope: CoroutineContextProvider,
    private val opinionRepository: OpinionRepository
) : ViewModel(), CoroutineScope by mainCoroutineScope,
    OpinionListener, OpinionActionListener {
    @JvmField var selectedRating: Int? = null
    /** The chosen opinion type's id, sent with its name. */
    private var categoryId: Long? = null
    val categoryName = MutableLiveData<String>()
    val submitEnabled = MutableLiveData(true)
    val isTextEmpty = MutableLiveData(true)
    val textLength = MutableLiveData(0)
    val isSubmitting = MutableLiveData(false)
    var currentCategoryPos: Int = -1
    /**
     * It is null until the first input arrives, so it counts as not submittable; updateCanSubmit
     * is the only place that sets it to true.
     */
    var canSubmit: Boolean? = null
    val events = EventChannel<OpinionEvent>(this)
    var opinionText = ""

    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The text is stored here, after the change is applied, so canSubmit sees the final
            // content; the empty and length flags are set earlier, in onTextChanged.
            opinionText = s.toString()
            updateCanSubmit()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            isTextEmpty.value = s?.isEmpty()
            textLength.value = s?.length
        }
    }

    val submitted = MutableLiveData(false)

    fun submitOpinion() {
        if (canSubmit == true) {
            // Clearing the flag before launching sends a second call made while the post is in
            // flight to the Error branch, instead of posting twice.
            canSubmit = false
            launch {
                // A failed post leaves the form to be sent again.
                coroutineContext.job.invokeOnCompletion { if (it != null) updateCanSubmit() }
                val opinionRequestBody = OpinionRequestBody(
                    opinionText,
                    requireNotNull(categoryId),
                    requireNotNull(categoryName.value)
                )
                opinionRepository.api.postOpinion(opinionRequestBody)
                // isSubmitting turns true only after postOpinion returns, and that is what
                // switches onMessageConfirmed from sending to finishing.
                isSubmitting.value = true
                events.value = OpinionEvent.Sent
            }.bindLoading(submitted)
        } else {
            events.value = OpinionEvent.Error
        }
    }

    override fun onDismiss() {
        events.value = OpinionEvent.Closed
    }

    override fun onConfirm() {
        events.value = OpinionEvent.Back
    }

    /**
     * The type chosen in the type dialog becomes the opinion's category.
     */
    override fun onItemSelected(item: Parcelable) {
        val type = item as OpinionType
        categoryId = type.id
        categoryName.value = type.name
        updateCanSubmit()
    }

    fun onSelectType() {
        events.value = OpinionEvent.SelectType
    }

    fun onRate(stars: Int) {
        selectedRating = stars
        updateCanSubmit()
    }

    /** Send asks first; without a type, a rating and a text there is nothing to send. */
    fun onSendClick() {
        events.value = if (canSubmit == true) OpinionEvent.ConfirmSend else OpinionEvent.Error
    }

    fun onClose() {
        events.value = OpinionEvent.Close
    }

    /** The message dialog's button: it sends when asked to, and leaves once the opinion is sent. */
    fun onMessageConfirmed() {
        if (isSubmitting.value == true) events.value = OpinionEvent.Finish else submitOpinion()
    }

    private fun updateCanSubmit() {
        canSubmit = selectedRating != null && categoryName.value != null && opinionText.isNotEmpty()
    }
}
