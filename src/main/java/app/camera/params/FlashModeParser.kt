/*
 * Maps legacy Camera flash mode strings to FlashMode values; any string outside the five known
 * constants returns null so mapNotNullToSet can drop it.
 */
package app.camera.params

import android.hardware.Camera
import app.camera.model.FlashMode

internal object FlashModeParser : (String) -> FlashMode? {
    override fun invoke(mode: String): FlashMode? = when (mode) {
        Camera.Parameters.FLASH_MODE_OFF -> FlashMode.Off
        Camera.Parameters.FLASH_MODE_AUTO -> FlashMode.Auto
        Camera.Parameters.FLASH_MODE_ON -> FlashMode.On
        Camera.Parameters.FLASH_MODE_RED_EYE -> FlashMode.RedEye
        Camera.Parameters.FLASH_MODE_TORCH -> FlashMode.Torch
        else -> null
    }
}
