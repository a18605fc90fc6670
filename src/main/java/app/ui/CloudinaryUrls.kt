package app.ui

import com.cloudinary.Transformation
import com.cloudinary.Url

/**
 * Image addresses on the image service: [publicId] delivered from [baseUrl] at the quality
 * [transformation] names (e.g. "auto:eco").
 */
object CloudinaryUrls {
    fun buildUrl(transformation: String, baseUrl: Url, publicId: String): String? =
        baseUrl.transformation(Transformation().quality(transformation)).generate(publicId)
}
