/*
 * Screen state that can be saved either as Serializable or as a Parcel. writeToParcel writes the
 * mode name, the item count, each item, the title and the section, in that order. CREATOR reads
 * the values back in the same sequence, so any change to one side must be mirrored on the other.
 */
package com.calnolix.calnolix.modules.storeDetail

import android.os.Parcel
import android.os.Parcelable
import app.state.ProductState
import java.io.Serializable

class StoreDetailState(
        var screenMode: ScreenMode,
        var items: List<ProductState>,
        var title: String?,
        var section: StoreDetailSection?
): Serializable, Parcelable {
        enum class ScreenMode {
                LOADING,
                EXPLORE,
                STANDARD
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
                // The enum is stored by name, so renaming a constant makes valueOf throw when
                // reading parcels written earlier.
                out.writeString(screenMode.name)
                // The count prefix tells the reader how many items follow. For example, three
                // items are written as 3 and then three serialized entries.
                out.writeInt(items.size)
                for (product in items) {
                        out.writeSerializable(product)
                }
                out.writeString(title)
                out.writeSerializable(section)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<StoreDetailState> = object : Parcelable.Creator<StoreDetailState> {
                        override fun createFromParcel(parcel: Parcel): StoreDetailState {
                                // The !! throws if the name is missing, and valueOf throws for a
                                // name that is not a ScreenMode constant.
                                val screenMode = ScreenMode.valueOf(parcel.readString()!!)
                                val itemCount = parcel.readInt()
                                val items = ArrayList<Serializable?>(itemCount)
                                for (i in 0 until itemCount) {
                                        items.add(parcel.readSerializable())
                                }

                                val title = parcel.readString()
                                // A section written as null comes back as null through the
                                // nullable cast.
                                val section = parcel.readSerializable() as StoreDetailSection?

                                // Items are read back without a per-element type check
                                @Suppress("UNCHECKED_CAST")
                                val productStates = items as List<ProductState>
                                return StoreDetailState(screenMode, productStates, title, section)
                        }
                        override fun newArray(size: Int): Array<StoreDetailState?> {
                                return arrayOfNulls<StoreDetailState>(size)
                        }
                }
        }
}
