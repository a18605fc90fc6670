/*
 * Focus settings a camera may support, one object per mode, none carrying data.
 */
package app.camera.model

sealed class FocusMode {
    object Auto : FocusMode()
    object ContinuousPicture : FocusMode()
    object ContinuousVideo : FocusMode()
    object Edof : FocusMode()
    object Fixed : FocusMode()
    object Infinity : FocusMode()
    object Macro : FocusMode()
}
