package app.camera2

import preview.PreviewSize

/** One preview frame: its size, image bytes and rotation in degrees. */
class PreviewFrame(val size: PreviewSize, val data: ByteArray, val rotation: Int)
