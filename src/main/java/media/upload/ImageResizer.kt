/*
 * Scales a photo so its longer side equals targetSize, applies the rotation or mirror its EXIF
 * orientation asks for, and writes the result back over the source file in the given format and
 * quality. Scaling comes before rotation, and the returned file is the same one that was passed
 * in.
 */
package media.upload

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import app.common.CommonUtils.runSafely
import java.io.File
import java.io.FileOutputStream

class ImageResizer(private val targetSize: Int,
                   private val sourceFile: File,
                   private val compressFormat: Bitmap.CompressFormat,
                   private val quality: Int
) : () -> File {
    override operator fun invoke(): File {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = false
        val decodedBitmap = BitmapFactory.decodeFile(sourceFile.absolutePath, options)
        val ratio = options.outWidth.toFloat() / options.outHeight.toFloat()
        // A 4000 x 3000 image with targetSize 1024 has ratio 1.333 and takes the first branch,
        // giving 1024 x 768. A 3000 x 4000 image has ratio 0.75 and gives round(1024 * 0.75) = 768
        // x 1024. Square images take the second branch, and smaller images are scaled up.
        val (x, y) =
            if (options.outWidth > options.outHeight)
                targetSize to Math.round(targetSize / ratio)
            else
                Math.round(targetSize / (1 / ratio)) to targetSize
        val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(decodedBitmap, x, y, true)
        var bitmap: Bitmap? = scaledBitmap
        // A null result skips orientation handling entirely.
        val exif = runSafely(ExifLoader(sourceFile))
        if (exif != null) {
            val orientation = exif.getAttributeInt(
                "Orientation",
                0
            )
            // Values 2 to 8 map to mirrors and rotations, and postScale mirrors after the
            // rotation. For 5 to 8 the 90-degree turn swaps the sides, so a 768 x 1024 scaled
            // bitmap comes out 1024 x 768. A missing tag reads as 0 and gets no matrix, like 1.
            val matrix = when (orientation) {
                2 -> Matrix().apply { setScale(-1f, 1f) }
                3 -> Matrix().apply { setRotate(180f) }
                4 -> Matrix().apply {
                    setRotate(180f)
                    postScale(-1f, 1f)
                }
                5 -> Matrix().apply {
                    setRotate(90f)
                    postScale(-1f, 1f)
                }
                6 -> Matrix().apply { setRotate(90f) }
                7 -> Matrix().apply {
                    setRotate(-90f)
                    postScale(-1f, 1f)
                }
                8 -> Matrix().apply { setRotate(-90f) }
                else -> null
            }
            // Orientations without a transform keep the scaled bitmap as it is
            if (matrix != null) {
                bitmap = try {
                    val rotatedBitmap = Bitmap.createBitmap(
                        scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true
                    )
                    // The scaled bitmap is freed only once the rotated copy exists, because
                    // createBitmap reads from it.
                    scaledBitmap.recycle()
                    rotatedBitmap
                } catch (e: Throwable) {
                    e.printStackTrace()
                    throw e
                }
            }
        } else {
            bitmap = scaledBitmap
        }
        // Opening the stream truncates the source file, so the original image bytes are replaced
        // by the re-encoded bitmap.
        FileOutputStream(sourceFile).also {
            bitmap?.compress(compressFormat, quality, it)
            it.flush()
            it.close()
        }
        return sourceFile
    }
}
