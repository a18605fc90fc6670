/*
 * Which way a camera faces, or whether it is external.
 */
package app.camera4

sealed class LensPosition {
    object Back : LensPosition()
    object Front : LensPosition()
    object External : LensPosition()
}
