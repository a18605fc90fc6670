// Stands in for AndroidX ExifInterface under its renamed name (k = getAttributeInt), handed on to the platform ExifInterface.
package x0

import android.media.ExifInterface

class b_2(path: String) : ExifInterface(path) {
    fun k(tag: String, defaultValue: Int): Int = getAttributeInt(tag, defaultValue)
}
