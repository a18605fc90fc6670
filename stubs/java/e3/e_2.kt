// Stands in for Glide's BitmapTransformation under its renamed name: a = updateDiskCacheKey,
// c = transform.
package e3

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

abstract class e_2 : BitmapTransformation() {
    abstract fun a(messageDigest: MessageDigest)
    abstract fun c(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap

    final override fun updateDiskCacheKey(messageDigest: MessageDigest) = a(messageDigest)
    final override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        c(pool, toTransform, outWidth, outHeight)
}
