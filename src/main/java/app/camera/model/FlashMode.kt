/*
 * Flash settings a camera may support, one object per mode.
 */
package app.camera.model

sealed class FlashMode {
    object Off : FlashMode()
    object Auto : FlashMode()
    object On : FlashMode()
    object RedEye : FlashMode()
    object Torch : FlashMode()
}
