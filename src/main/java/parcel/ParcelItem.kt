/*
 * Lets Android rebuild ParcelItem from a Parcel through the static CREATOR field it looks up,
 * which passes the parcel to the constructor and on to NutrientCard.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class ParcelItem(rawParcel: Parcel) : NutrientCard<ParcelItem, Any>(rawParcel) {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelItem> =
                object : Parcelable.Creator<ParcelItem> {
            override fun createFromParcel(parcel: Parcel): ParcelItem {
                return ParcelItem(parcel)
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<ParcelItem?> {
                return arrayOfNulls(size)
            }
        }
    }


}
