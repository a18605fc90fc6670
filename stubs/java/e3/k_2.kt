// Stands in for Glide's DownsampleStrategy under its renamed name (a = FIT_CENTER).
package e3

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

object k_2 {
    @JvmField val a: DownsampleStrategy = DownsampleStrategy.FIT_CENTER
}
