package sizes

/** A camera picture or preview size in pixels. */
data class PreviewSize(val width: Int, val height: Int) {
    val area: Int get() = width * height
    val aspectRatio: Float get() = width.toFloat() / height
}
