/*
 * Holds one camera's id, optional lens position and orientation, and mirroring flag.
 */
package app.camera4

import fs.CameraOrientation

data class Characteristics(
    val cameraId: Int,
    val lensPosition: LensPosition?,
    val cameraOrientation: CameraOrientation?,
    val isMirrored: Boolean
)
