// Stands in for Glide's TransformationUtils under its renamed name: b = fitCenter, c = centerCrop,
// g = roundedCorners, d = centerInside, e = circleCrop.
package e3

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

object w_2 {
    @JvmStatic fun b(pool: BitmapPool, bitmap: Bitmap, width: Int, height: Int): Bitmap = TransformationUtils.fitCenter(pool, bitmap, width, height)
    @JvmStatic fun c(pool: BitmapPool, bitmap: Bitmap, width: Int, height: Int): Bitmap = TransformationUtils.centerCrop(pool, bitmap, width, height)
    @JvmStatic fun d(pool: BitmapPool, bitmap: Bitmap, width: Int, height: Int): Bitmap = TransformationUtils.centerInside(pool, bitmap, width, height)
    @JvmStatic fun e(pool: BitmapPool, bitmap: Bitmap, width: Int, height: Int): Bitmap = TransformationUtils.circleCrop(pool, bitmap, width, height)
    @JvmStatic fun g(pool: BitmapPool, bitmap: Bitmap, radius: Int): Bitmap = TransformationUtils.roundedCorners(pool, bitmap, radius)
}
