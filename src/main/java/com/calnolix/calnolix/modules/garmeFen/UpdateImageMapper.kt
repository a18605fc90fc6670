/*
 * Passes an uploaded ImageModel through unchanged; saveMeal maps its photo upload result with it.
 */
package com.calnolix.calnolix.modules.garmeFen

import com.calnolix.calnolix.models.image.ImageModel

internal object UpdateImageMapper : (ImageModel) -> ImageModel {
    override fun invoke(t: ImageModel): ImageModel {
        return t
    }
}
