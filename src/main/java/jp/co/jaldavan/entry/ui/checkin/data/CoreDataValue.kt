/*
 * Wraps one nullable string, x4, as a Parcelable written and read by a single string call. MiiData
 * writes it inline behind its own 1/0 presence flag, so this class adds no header.
 */
package jp.co.jaldavan.entry.ui.checkin.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CoreDataValue(val x4: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoreDataValue> = CoreDataValueCreator()
    }

    class CoreDataValueCreator : Parcelable.Creator<CoreDataValue> {
        override fun createFromParcel(source: Parcel) = CoreDataValue(source.readString())

        override fun newArray(size: Int) = arrayOfNulls<CoreDataValue>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(x4)
    }

    override fun describeContents() = 0
}
