/*
 * Holds one shared, read-only list of three ISO key strings, kept in a fixed order.
 */
package app.camera

object CameraIsoKeys {
    val isoKeys = listOf("iso", "iso-speed", "nv-picture-iso")
}
