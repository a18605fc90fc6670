package imageloading

import androidx.annotation.ColorRes
import com.bumptech.glide.RequestBuilder

/** Shows the given colour while the image loads and when it fails to. */
fun <T> RequestBuilder<T>.withColor(@ColorRes color: Int): RequestBuilder<T> = placeholder(color).error(color)
