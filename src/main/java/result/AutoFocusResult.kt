package result

/**
 * The outcome of one autofocus run of the camera.
 */
sealed class AutoFocusResult {
    object Success : AutoFocusResult()
    object Error : AutoFocusResult()
}
