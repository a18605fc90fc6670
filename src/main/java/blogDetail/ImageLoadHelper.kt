package blogDetail

import com.bumptech.glide.RequestBuilder

/** Image requests that show a placeholder until the image has loaded. */
object ImageLoadHelper {
    fun <T> loadImageWithPlaceholder(request: RequestBuilder<T>, placeholder: Int): RequestBuilder<T> =
        request.placeholder(placeholder)
}
