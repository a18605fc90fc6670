/*
 * Pairs reading a value of type T from a Parcel with writing one back.
 */
package app.parcel

import android.os.Parcel

interface ParcelCodec<T> {
    fun create(parcel: Parcel): T
    fun write(value: T, parcel: Parcel, flags: Int)
}
