// Stands in for Glide's RoundedCorners transformation under its renamed name.
package e3

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import java.nio.ByteBuffer
import java.security.MessageDigest

class u_2(private val roundingRadius: Int) : e_2() {
    init {
        require(roundingRadius > 0) { "roundingRadius must be greater than 0." }
    }

    override fun a(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array())
    }

    override fun c(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        w_2.g(pool, toTransform, roundingRadius)

    override fun equals(other: Any?) = other is u_2 && roundingRadius == other.roundingRadius
    override fun hashCode() = 31 * ID.hashCode() + roundingRadius

    private companion object {
        const val ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
