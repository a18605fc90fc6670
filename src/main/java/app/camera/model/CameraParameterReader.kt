/*
 * Exposes a legacy Camera's parameters as properties. Each property reads parameters again on
 * every access.
 */
package app.camera.model

import android.hardware.Camera
import android.os.Build

/** Reads the capabilities out of a camera's parameters; lists a camera leaves unset are empty. */
class CameraParameterReader(private val parameters: Camera.Parameters) {
    val deviceInfo: String get() = "${Build.MANUFACTURER} ${Build.MODEL}"
    val flashModes: List<String> get() = parameters.supportedFlashModes.orEmpty()
    val focusModes: List<String> get() = parameters.supportedFocusModes.orEmpty()
    val isVideoStabilizationSupported: Boolean get() = parameters.isVideoStabilizationSupported
    val maxZoomLevel: Int get() = parameters.maxZoom
    val focalLength: Float get() = parameters.focalLength
    /**
     * From 0 to maxZoom inclusive, so a maxZoom of 30 gives 31 levels.
     */
    val zoomRange: IntRange get() = 0..parameters.maxZoom
    /**
     * getPreviewFpsRange fills the two-slot array with the minimum and maximum, which become first
     * and second.
     */
    val fpsRange: FpsRange get() = IntArray(2).also { parameters.getPreviewFpsRange(it) }.let { FpsRange(it[0], it[1]) }
    val videoFpsRanges: List<IntArray> get() = parameters.supportedPreviewFpsRange.orEmpty()
    val colorEffects: List<String> get() = parameters.supportedColorEffects.orEmpty()
    val videoSizes: List<Camera.Size> get() = parameters.supportedVideoSizes.orEmpty()
    val previewSizes: List<Camera.Size> get() = parameters.supportedPreviewSizes.orEmpty()
    /**
     * A value such as "100, 200,auto" gives [100, 200]. Entries that are not integers are dropped,
     * and a missing key gives an empty list.
     */
    val iso: List<Int> get() = parameters.get("iso-values")?.split(',')?.mapNotNull { it.trim().toIntOrNull() }.orEmpty()
}
