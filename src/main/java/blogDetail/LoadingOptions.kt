package blogDetail

import com.bumptech.glide.RequestBuilder

/** Shows [placeholder] while the image loads and when it fails. */
fun <T> RequestBuilder<T>.applyLoadingOptions(placeholder: Int): RequestBuilder<T> = placeholder(placeholder).error(placeholder)
