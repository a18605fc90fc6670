package focus

/** A point to focus on, as fractions (0..1) of the preview's width and height. */
data class FocusRequest(val x: Float, val y: Float)
