/*
 * Glide bitmap transformation that chooses one of two chains by the top-left pixel and applies
 * that chain's steps in order, each step taking the previous step's output. Fit and Fill map to
 * fitCenter and centerCrop at the target size. Blur maps to roundedCorners with its radius.
 */
package app.transform

import android.graphics.Bitmap
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.security.MessageDigest

class ImageBackgroundTransformation(
        private val transparentTransformations: List<Transformation>,
        private val nontransparentTransformations: List<Transformation>
) : BitmapTransformation() {

    sealed class Transformation {
        object Fit : Transformation()
        object Fill : Transformation()
        class Blur(val radius: Int) : Transformation()
    }

    private val cacheKey = "com.calnolix.calnolix.transformations.ImageBackgroundTransformation"
    private val keyBytes = cacheKey.toByteArray(Key.CHARSET)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(keyBytes)
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // A zero top-left pixel selects the transparent chain
        val transformations = when (toTransform.getPixel(0, 0)) {
            // getPixel returns packed ARGB, so only a fully transparent black pixel matches. A
            // transparent pixel with any color bits set goes to the other chain.
            0 -> transparentTransformations
            else -> nontransparentTransformations
        }

        // An empty chain returns the input bitmap unchanged.
        var bitmap = toTransform
        transformations.forEach { transformation ->
            bitmap = applyTransformation(pool, bitmap, outWidth, outHeight, transformation)
        }

        return bitmap
    }

    fun applyTransformation(pool: BitmapPool, bitmap: Bitmap, outWidth: Int, outHeight: Int, transformation: Transformation): Bitmap {
        return when (transformation) {
            Transformation.Fit -> TransformationUtils.fitCenter(pool, bitmap, outWidth, outHeight)
            Transformation.Fill -> TransformationUtils.centerCrop(pool, bitmap, outWidth, outHeight)
            is Transformation.Blur -> TransformationUtils.roundedCorners(pool, bitmap, transformation.radius)
        }
    }

    /**
     * All instances are equal and share one hash and one disk cache key, whatever chains they
     * hold.
     */
    override fun equals(other: Any?): Boolean = other is ImageBackgroundTransformation
    override fun hashCode(): Int = cacheKey.hashCode()
}
