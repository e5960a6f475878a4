/*
 * Flattens nested CoreDataValue and StoreDataValue values, several strings and an optional Long
 * into a Parcel, and MiiDataCreator rebuilds them. Each nullable non-string field is preceded by
 * an int flag, 1 for present and 0 for null, while strings rely on readString/writeString null
 * handling. The reader and writer must keep the same field order, or every later field shifts.
 */
package jp.co.jaldavan.entry.ui.checkin.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MiiData(
    val coreData: CoreDataValue?,
    val imageUriTemplate: String?,
    val storeData: StoreDataValue?,
    val id: String?,
    val etag: String?,
    val favoriteColor: String?,
    val imageOrigin: String?,
    val type: String?,
    val updatedAt: Long?,
    val clientId: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MiiData> = MiiDataCreator()
    }

    class MiiDataCreator : Parcelable.Creator<MiiData> {
        override fun createFromParcel(source: Parcel): MiiData {
            // Arguments are evaluated left to right, which keeps the reads aligned with
            // writeToParcel. For example, updatedAt = 1000L is stored as 1 then 1000, and null as
            // 0 alone, so no long is read.
            return MiiData(
                if (source.readInt() == 0) null else CoreDataValue.CREATOR.createFromParcel(source),
                source.readString(),
                if (source.readInt() == 0) null else StoreDataValue.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MiiData>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested values are written with flags 0 regardless of the flags passed in.
        coreData?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(imageUriTemplate)
        storeData?.run {
            parcel.writeInt(1)
            writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(id)
        parcel.writeString(etag)
        parcel.writeString(favoriteColor)
        parcel.writeString(imageOrigin)
        parcel.writeString(type)
        // A flag is needed because writeLong cannot express null. A stored 0L still writes flag 1,
        // which keeps it distinct from a missing timestamp.
        updatedAt?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(clientId)
    }

    override fun describeContents() = 0
}
