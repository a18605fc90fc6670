package app.location

/** Why the device location could not be read. */
sealed class LocationError(message: String) : Exception(message) {
    object PermissionRequired : LocationError("Location permission required")
    object Unavailable : LocationError("No location available")
}
