/*
 * Carries one child account's family and user identifiers, nickname and optional MiiData through
 * an Android Parcel. The creator must read fields in the same order writeToParcel writes them: a
 * string, a string, a flagged inline MiiData, then a string.
 */
package jp.co.jaldavan.entry.ui.checkin.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChildAccountData(val familyId: String?, val userId: String?, val miiData: MiiData?, val nickname: String?) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChildAccountData> = ChildAccountDataCreator()
    }

    class ChildAccountDataCreator : Parcelable.Creator<ChildAccountData> {
        /**
         * Arguments are evaluated left to right, which keeps each read aligned with the write
         * order; a nonzero int means MiiData's own fields follow directly.
         */
        override fun createFromParcel(source: Parcel) = ChildAccountData(
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) MiiData.CREATOR.createFromParcel(source) else null,
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ChildAccountData>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(familyId)
        parcel.writeString(userId)
        // run returns writeToParcel's Unit, which is never null, so the elvis branch writes the 0
        // flag only when miiData itself is null.
        miiData?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(nickname)
    }

    override fun describeContents() = 0
}
