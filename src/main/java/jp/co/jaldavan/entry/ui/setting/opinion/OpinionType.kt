/*
 * Makes an opinion type Parcelable by hand. writeToParcel writes the id and then the name, and
 * createFromParcel reads them back in that order. A null name becomes an empty string.
 */
package jp.co.jaldavan.entry.ui.setting.opinion

import android.os.Parcel
import android.os.Parcelable

/** A type of opinion, as the type dialog lists them. */
data class OpinionType(val id: Long, val name: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<OpinionType> {
        override fun createFromParcel(source: Parcel) = OpinionType(source.readLong(), source.readString().orEmpty())
        override fun newArray(size: Int) = arrayOfNulls<OpinionType>(size)
    }
}
