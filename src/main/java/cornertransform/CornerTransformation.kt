/*
 * Glide bitmap transformation that draws the source through a clamped BitmapShader into a pooled
 * ARGB_8888 bitmap of the source's own size, filling a rounded rectangle in which only the chosen
 * corner is curved. Equality, hash and disk cache key are all built from radius, margin and
 * corner, so instances with equal values count as the same transformation for caching.
 */
package cornertransform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Rounds one corner of the image by [radius] pixels, inset by [margin]. */
class CornerTransformation(private val radius: Int, private val margin: Int, private val corner: Corner) : BitmapTransformation() {

    enum class Corner { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        val r = radius.toFloat()
        // addRoundRect reads four x,y radius pairs clockwise from the top left, so each corner's
        // pair starts at index 0, 2, 4 or 6. For example, BOTTOM_RIGHT with radius 12 sets indices
        // 4 and 5 to 12f and leaves the other corners square.
        val radii = FloatArray(8)
        val index = when (corner) {
            Corner.TOP_LEFT -> 0
            Corner.TOP_RIGHT -> 2
            Corner.BOTTOM_RIGHT -> 4
            Corner.BOTTOM_LEFT -> 6
        }
        radii[index] = r
        radii[index + 1] = r
        // Nothing is drawn outside this rectangle, so a margin of 4 leaves a 4-pixel border that
        // the image does not cover.
        val rect = RectF(margin.toFloat(), margin.toFloat(), (width - margin).toFloat(), (height - margin).toFloat())
        Canvas(result).drawPath(Path().apply { addRoundRect(rect, radii, Path.Direction.CW) }, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update("$ID$radius/$margin/$corner".toByteArray())

    override fun equals(other: Any?) = other is CornerTransformation && other.radius == radius && other.margin == margin && other.corner == corner
    override fun hashCode() = "$ID$radius/$margin/$corner".hashCode()

    private companion object {
        const val ID = "cornertransform.CornerTransformation"
    }
}
