/*
 * A Glide bitmap transformation that centre-crops the image to the requested size, reusing bitmaps
 * from Glide's pool.
 */
package bitmaptransform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Fills the target size, cropping the centre of the image. */
class DefaultTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)

    /**
     * The fixed ID feeds the disk cache key, so crops made by this class share cache entries.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(ID.toByteArray())

    /**
     * All instances are equal, matching the fixed hash, so Glide treats them as one transformation
     * when keying its caches.
     */
    override fun equals(other: Any?) = other is DefaultTransformation
    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "bitmaptransform.DefaultTransformation"
    }
}
