// Stand-in for a map view, a renderer that can't be had here: a plain view that shows where its
// camera looks and tells a listener when the camera moves.
package standin

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.maps.model.CameraPosition

class MapView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var onCameraMove: ((CameraPosition) -> Unit)? = null

    var camera: CameraPosition? = null
        private set

    fun moveCamera(position: CameraPosition) {
        camera = position
        text = "%.4f, %.4f (zoom %.0f)".format(position.target.latitude, position.target.longitude, position.zoom)
        onCameraMove?.invoke(position)
    }
}
