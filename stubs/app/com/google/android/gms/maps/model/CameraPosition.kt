// Stand-in for the maps SDK's CameraPosition model class, which no registry serves here: where a
// map looks (its target) and how near (zoom).
package com.google.android.gms.maps.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This stub has no tilt or bearing, which the maps SDK's CameraPosition carries.
 */
data class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(target, flags)
        dest.writeFloat(zoom)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<CameraPosition> {
            override fun createFromParcel(source: Parcel) =
                CameraPosition(source.readParcelable(LatLng::class.java.classLoader, LatLng::class.java)!!, source.readFloat())
            override fun newArray(size: Int) = arrayOfNulls<CameraPosition>(size)
        }
    }
}
