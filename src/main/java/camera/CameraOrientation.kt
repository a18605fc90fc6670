package camera

/** A rotation of the camera image, in degrees. */
sealed class CameraOrientation(val value: Int) {
    sealed class Presets(value: Int) : CameraOrientation(value) {
        sealed class Default(value: Int) : Presets(value) {
            object Instance : Default(0)
        }
    }
}
