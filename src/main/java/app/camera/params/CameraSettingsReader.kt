/*
 * Builds a CameraSettings snapshot from a legacy Camera by reading its parameters once and
 * wrapping them in CameraParameterReader. Mode strings go through the parser objects, which drop
 * unknown values, and size and fps lists become sets of model values.
 */
package app.camera.params

import android.hardware.Camera
import app.camera.capability.CameraSettings
import app.camera.model.CameraParameterReader
import app.camera.model.FpsRange
import app.camera.model.PreviewSize

/**
 * Runs the converter on each element, discards nulls and collapses duplicates, so ["off", "torch",
 * "bogus", "off"] with FlashModeParser yields {Off, Torch}.
 */
fun <Parameter, Code> List<Code>.mapNotNullToSet(code: (Code) -> Parameter?): Set<Parameter> =
    mapNotNull(code).toSet()

fun toCameraSettings(
    camera: Camera
): CameraSettings {
    val parameters = camera.parameters
    val parameterReader = CameraParameterReader(parameters)

    return CameraSettings(
        deviceInfo = parameterReader.deviceInfo,
        flashModes = parameterReader.flashModes.mapNotNullToSet(FlashModeParser),
        focusModes = parameterReader.focusModes.mapNotNullToSet(FocusModeParser),
        isVideoStabilizationSupported = parameterReader.isVideoStabilizationSupported,
        maxZoomLevel = parameterReader.maxZoomLevel.toInt(),
        focalLength = parameterReader.focalLength.toInt(),
        zoomRange = parameterReader.zoomRange,
        fpsRange = parameterReader.fpsRange,
        videoFpsRanges = parameterReader.videoFpsRanges.map { FpsRange(first = it[0], second = it[1]) }.toSet(),
        colorEffects = parameterReader.colorEffects.mapNotNullToSet(ColorEffectParser),
        videoSizes = parameterReader.videoSizes.toSizeSet(),
        previewSizes = parameterReader.previewSizes.toSizeSet(),
        iso = parameterReader.iso.toSet()
    )
}

fun Collection<Camera.Size>.toSizeSet() = map {
    PreviewSize(width = it.width, height = it.height)
}.toSet()
