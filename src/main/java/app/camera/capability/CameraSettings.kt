package app.camera.capability

import app.camera.model.FlashMode
import app.camera.model.FocusMode
import app.camera.model.FpsRange
import app.camera.model.PreviewSize

/** What one camera can do. */
data class CameraSettings(
    val deviceInfo: String,
    val flashModes: Set<FlashMode>,
    val focusModes: Set<FocusMode>,
    val isVideoStabilizationSupported: Boolean,
    val maxZoomLevel: Int,
    val focalLength: Int,
    val zoomRange: IntRange,
    val fpsRange: FpsRange,
    val videoFpsRanges: Set<FpsRange>,
    val colorEffects: Set<String>,
    val videoSizes: Set<PreviewSize>,
    val previewSizes: Set<PreviewSize>,
    val iso: Set<Int>
)
