// Stands in for Glide's CenterCrop transformation under its renamed name.
package e3

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

class h_2 : e_2() {
    override fun a(messageDigest: MessageDigest) = messageDigest.update(ID_BYTES)
    override fun c(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        w_2.c(pool, toTransform, outWidth, outHeight)

    override fun equals(other: Any?) = other is h_2
    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "com.bumptech.glide.load.resource.bitmap.CenterCrop"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
