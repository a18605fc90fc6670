package app.camera.model

/** A preview fps range, in thousandths of a frame per second. */
data class FpsRange(val first: Int, val second: Int)
