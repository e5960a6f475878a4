package jp.co.jaldavan.entry.ui.setting.opinion

import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.entry.shared.core.common.coroutine.MainCoroutineScope
import app.entry.shared.core.common.event.EventLiveData
import app.entry.shared.core.common.event.OpinionListener
import app.entry.shared.core.data.opinion.OpinionRepository
import app.entry.shared.core.ui.setting.opinion.OpinionActionListener
import jp.co.jaldavan.entry.client.entry.mypage.model.OpinionRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.coroutine.job.bindLoading

class OpinionViewModel(
    private val mainCoroutineScope: MainCoroutineScope,
    private val opinionRepository: OpinionRepository
) : ViewModel(), CoroutineScope by mainCoroutineScope,
    OpinionListener, OpinionActionListener {
    var rating: Int? = null
    val categoryName = MutableLiveData<String>()
    val submitEnabled = MutableLiveData(true)
    val isTextEmpty = MutableLiveData(true)
    val textLength = MutableLiveData(0)
    val isSubmitting = MutableLiveData(false)
    var currentCategoryPos: Int = -1
    var canSubmit: Boolean? = null
    /**
     * A single-shot event stream, so Sent or Error is not redelivered after rotation.
     */
    val events = EventLiveData<OpinionEvent>(this)
    var opinionText = ""

    val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The submitted text is taken from the last afterTextChanged, not from the live views.
            opinionText = s.toString()
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Null text leaves both values null rather than true and 0.
            isTextEmpty.value = s?.isEmpty()
            textLength.value = s?.length
        }
    }

    val submitted = MutableLiveData(false)

    fun submitOpinion() {
        // Only an explicit true allows a send; the initial null counts as not allowed and yields
        // an Error event.
        if (canSubmit == true) {
            // Cleared before launching so a second tap cannot post twice.
            canSubmit = false
            launch {
                val opinionRequestBody = OpinionRequestBody(
                    opinionText = opinionText,
                    evaluation = requireNotNull(rating).toLong(),
                    subjectId = requireNotNull(categoryName.value)
                )
                opinionRepository.api.postOpinion(opinionRequestBody)
                // Set only after postOpinion returns, so a failed post never reaches this line or
                // emits Sent.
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
     * Any selection reports Error; the item itself is not read.
     */
    override fun onItemSelected(item: Parcelable) {
        events.value = OpinionEvent.Error
    }
}
