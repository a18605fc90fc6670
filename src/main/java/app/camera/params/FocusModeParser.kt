/*
 * Converts a legacy Camera focus mode string into FocusMode for seven platform constants; any
 * other string yields null. In toCameraSettings, mapNotNullToSet then leaves such strings out of
 * the settings.
 */
package app.camera.params

import android.hardware.Camera
import app.camera.model.FocusMode

internal object FocusModeParser : (String) -> FocusMode? {
    override fun invoke(mode: String): FocusMode? = when (mode) {
        Camera.Parameters.FOCUS_MODE_AUTO -> FocusMode.Auto
        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE -> FocusMode.ContinuousPicture
        Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO -> FocusMode.ContinuousVideo
        Camera.Parameters.FOCUS_MODE_EDOF -> FocusMode.Edof
        Camera.Parameters.FOCUS_MODE_FIXED -> FocusMode.Fixed
        Camera.Parameters.FOCUS_MODE_INFINITY -> FocusMode.Infinity
        Camera.Parameters.FOCUS_MODE_MACRO -> FocusMode.Macro
        else -> null
    }
}
