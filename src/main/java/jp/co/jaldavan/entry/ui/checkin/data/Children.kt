/*
 * Parcels an optional list of ChildAccountData as a presence flag, an element count, then each
 * child inline in list order. The creator mirrors that layout, so null and empty stay distinct:
 * null writes only 0, while an empty list writes 1 and then 0.
 */
package jp.co.jaldavan.entry.ui.checkin.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Children(val children: List<ChildAccountData>?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Children> = ChildrenCreator()
    }

    class ChildrenCreator : Parcelable.Creator<Children> {
        override fun createFromParcel(source: Parcel): Children {
            // A presence flag precedes the list size
            val list = if (source.readInt() == 0) null else {
                val listSize = source.readInt()
                // The loop runs exactly listSize times, so a stored count of 3 reads three
                // children in order and a count of 0 gives an empty list rather than null.
                ArrayList<ChildAccountData>(listSize).also { list ->
                    for (i in listSize downTo 1) {
                        ChildAccountData.CREATOR.createFromParcel(source).also { child ->
                            list.add(child)
                        }
                    }
                }
            }
            return Children(list)
        }

        override fun newArray(size: Int) = arrayOfNulls<Children>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Returning right after the 0 flag means no size is written, matching the reader, which
        // skips the size when the flag is 0.
        if (children == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(children.size)
        children.forEach {
            // Each child is written with flags 0 rather than the incoming flags.
            it.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents() = 0
}
