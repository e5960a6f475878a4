/*
 * Hand-written view binding for the check-in QR screen. It looks up each view by id once, and
 * setViewModel wires the clicks and observes the view model's LiveData, so each emission updates
 * one view directly. The generated-binding hooks are stubs, so nothing runs through
 * executeBindings. The lifecycle owner must be set before setViewModel, and setIsChild should be
 * called before hasChildren emits, because the observer reads the flag only when an emission
 * arrives.
 */
package shared.app.main.module.databinding

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.text.DateFormat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import jp.co.jaldavan.entry.R
import jp.co.jaldavan.entry.ui.checkin.qr.CheckInViewModel

/** Binding of my_page_check_in_fragment: the QR code, the nickname and standing, the indicators and buttons. */
class MyPageCheckInFragmentBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    /**
     * Exposed to Java as a public field; it is visible only when hasChildren is true and the
     * screen is not for a child.
     */
    @JvmField val button: View = root.requireViewById(R.id.button)
    private val backButton: View = root.requireViewById(R.id.back_button)
    private val infoButton: View = root.requireViewById(R.id.info_button)
    private val nickname: TextView = root.requireViewById(R.id.nickname)
    private val userState: TextView = root.requireViewById(R.id.user_state)
    private val qrImage: ImageView = root.requireViewById(R.id.qr_image)
    private val refreshIndicator: View = root.requireViewById(R.id.refresh_indicator)
    private val errorGroup: View = root.requireViewById(R.id.error_group)
    private val retryButton: View = root.requireViewById(R.id.retry_button)
    private val checkInResult: View = root.requireViewById(R.id.check_in_result)
    private val expiresAt: TextView = root.requireViewById(R.id.expires_at)
    private var isChild = false

    init {
        setRootTag(root)
    }

    fun setIsChild(isChild: Boolean) {
        this.isChild = isChild
    }

    fun setViewModel(viewModel: CheckInViewModel) {
        backButton.setOnClickListener { viewModel.onBackClick() }
        infoButton.setOnClickListener { viewModel.onInfoClick() }
        retryButton.setOnClickListener { viewModel.onRetry() }
        bind(viewModel.nickname) { nickname.text = it }
        // A null state clears the text; otherwise the count fills the check_in_count string.
        bind(viewModel.userState) { userState.text = it?.let { state -> root.context.getString(R.string.check_in_count, state.checkInCount) } }
        bind(viewModel.qrDataLiveData) { qrImage.setImageBitmap(qrBitmap(it)) }
        bind(viewModel.isRefreshing) { refreshIndicator.visibility = visibleIf(it == true) }
        bind(viewModel.isSubmitting) { errorGroup.visibility = visibleIf(it == true) }
        // Uses the short time style of the default locale, for example 10:05 AM; a null value
        // clears the label.
        bind(viewModel.expiresAt) { expiresAt.text = it?.let { time -> root.context.getString(R.string.check_in_qr_expires, DateFormat.getTimeInstance(DateFormat.SHORT).format(time)) } }
        bind(viewModel.checkInResult) { checkInResult.visibility = visibleIf(it == true) }
        bind(viewModel.hasChildren) { button.visibility = visibleIf(it == true && !isChild) }
    }

    /**
     * Observes with the binding's lifecycle owner, so the observers stop with it; a null owner
     * throws here.
     */
    private fun <T> bind(data: LiveData<T>, update: (T) -> Unit) = data.observe(lifecycleOwner!!) { update(it) }

    /**
     * GONE rather than INVISIBLE, so hidden views take no layout space.
     */
    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    /** The QR code of [text], black on white. */
    private fun qrBitmap(text: String): Bitmap {
        // Encodes the text into a 200 by 200 matrix; ZXing scales the code, with its quiet zone,
        // to that size.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        // Fills the pixels row by row: index it maps to column it % 200 and row it / 200, so index
        // 201 is column 1, row 1.
        val pixels = IntArray(QR_SIZE * QR_SIZE) { if (matrix[it % QR_SIZE, it / QR_SIZE]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888)
    }

    /**
     * These hooks do no work because the views are updated by the observers set in setViewModel,
     * not by generated binding code.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    override fun setVariable(variableId: Int, value: Any?) = false
    override fun executeBindings() = Unit
    override fun invalidateAll() = Unit
    override fun hasPendingBindings() = false

    private companion object {
        /**
         * Width and height in pixels, which gives a bitmap of 40,000 pixels.
         */
        const val QR_SIZE = 200
    }
}
