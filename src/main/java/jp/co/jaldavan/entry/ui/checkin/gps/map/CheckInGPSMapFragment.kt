/*
 * Shows one point on a map, using the name, latitude and longitude in its arguments, as
 * mapArguments in the point list builds them. Every camera move is copied into the view model, so
 * after re-creation the map comes back to the last camera instead of the point at zoom 16.
 * Open-app goes through the view model's action channel, and the observer turns OpenMapApp into a
 * geo: intent for an outside map app.
 */
package jp.co.jaldavan.entry.ui.checkin.gps.map

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import jp.co.jaldavan.entry.R
import standin.MapView

/** One check-in point on the map; the camera is kept across re-creation; the point opens in an outside map app. */
class CheckInGPSMapFragment : BaseFragment(R.layout.check_in_gps_map_fragment) {
    private val viewModel: CheckInGPSMapViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val name = args.getString("name")
        val point = LatLng(args.getDouble("latitude"), args.getDouble("longitude"))
        view.requireViewById<TextView>(R.id.check_in_gps_map_name).text = name
        val map = view.requireViewById<MapView>(R.id.check_in_gps_map)
        map.onCameraMove = { viewModel.cameraPosition.value = it }
        // A saved camera wins over the point, so the map only centres on the point at DEFAULT_ZOOM
        // when none is saved.
        map.moveCamera(viewModel.cameraPosition.value ?: CameraPosition(point, DEFAULT_ZOOM))
        view.requireViewById<View>(R.id.check_in_gps_map_zoom_in).setOnClickListener {
            // With no camera yet the tap does nothing; otherwise the target stays and zoom rises
            // by one, e.g. 16 becomes 17.
            map.camera?.let { map.moveCamera(CameraPosition(it.target, it.zoom + 1)) }
        }
        view.requireViewById<View>(R.id.check_in_gps_map_open_app).setOnClickListener {
            viewModel.actions.send(CheckInGPSMapViewModel.Action.OpenMapApp(point))
        }
        viewModel.actions.observeEvent(viewLifecycleOwner) { action ->
            if (action is CheckInGPSMapViewModel.Action.OpenMapApp) {
                // For 35.0, 139.0 named Gate this builds geo:35.0,139.0?q= plus the encoded
                // 35.0,139.0(Gate), so the outside app shows a labelled pin.
                val at = "${action.latLng.latitude},${action.latLng.longitude}"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$at?q=" + Uri.encode("$at($name)"))))
            }
        }
    }

    private companion object {
        const val DEFAULT_ZOOM = 16f
    }
}
