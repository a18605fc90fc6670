// Stands in for Glide's DrawableTransitionOptions under its renamed name (b = withCrossFade).
package g3

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

object c_2 {
    @JvmStatic fun b(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}
