/*
 * Carries an optional hashtag through a parcel. Instances come only from Builder or CREATOR, and
 * the hashtag is the only string written.
 */
package parcel

import android.os.Parcel
import android.os.Parcelable

/** What is shared along with an entity: its hashtag. */
class EntityDetails private constructor(val hashtag: String?) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(hashtag)

    override fun describeContents(): Int = 0

    class Builder {
        var hashtag: String? = null

        fun build() = EntityDetails(hashtag)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EntityDetails> {
            // Reads back the one string that writeToParcel wrote, including null.
            override fun createFromParcel(parcel: Parcel) = EntityDetails(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<EntityDetails>(size)
        }
    }
}
