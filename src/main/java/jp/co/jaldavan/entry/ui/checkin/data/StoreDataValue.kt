/*
 * Holds one nullable string, x3, parcelled with a single string and no header. MiiData places it
 * after imageUriTemplate behind its own presence flag.
 */
package jp.co.jaldavan.entry.ui.checkin.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class StoreDataValue(val x3: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreDataValue> = StoreDataValueCreator()
    }

    class StoreDataValueCreator : Parcelable.Creator<StoreDataValue> {
        override fun createFromParcel(source: Parcel) = StoreDataValue(source.readString())

        override fun newArray(size: Int) = arrayOfNulls<StoreDataValue>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(x3)
    }

    override fun describeContents() = 0
}
