package parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** A parcelable set of named values, read from and written to a parcel as one bundle. */
abstract class NutrientCard<P : NutrientCard<P, E>, E>(parcel: Parcel) : ParcelBundle, Parcelable {
    private val bundle: Bundle = parcel.readBundle(javaClass.classLoader) ?: Bundle()

    @Suppress("DEPRECATION")
    override val data: Map<String, Any?> get() = bundle.keySet().associateWith { bundle.get(it) }

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeBundle(bundle)

    override fun describeContents(): Int = 0
}
