/*
 * Converts an image between three forms: the Realm ImageEntity, the in-app ImageModel and the
 * generated Image JSON type. Every function returns null when given null. Outside the model,
 * modifications travel as plain strings. They become BackgroundOption values through
 * fromRemovalString on the way in, and go back to strings through each option's key on the way
 * out.
 */
package com.calnolix.calnolix.models.image

import app.background.BackgroundOption
import app.util.fromRemovalString
import com.calnolix.codegen.models.Image
import io.realm.RealmList

object ImageMapper {
    fun mapFromEntityToModel(
        entity: ImageEntity?
    ): ImageModel? {
        if (entity == null) {
            return null
        }

        // Strings that fromRemovalString rejects are dropped rather than kept as nulls, and
        // imageId is left null in this direction.
        return ImageModel(
            modifications = entity.modifications.toList().mapNotNull{ BackgroundOption.fromRemovalString(it) },
            originalFileName = entity.originalFileName,
            publicId = entity.publicId,
            url = entity.url,
            widthPx = entity.widthPx?.toInt(),
            heightPx = entity.heightPx?.toInt()
        )
    }

    fun mapFromModelToEntity(model: ImageModel?) : ImageEntity? {
        if (model == null) {
            return null
        }

        // Sizes widen from Int to Long for Realm, and a null modifications list becomes an empty
        // RealmList.
        return ImageEntity(
            modifications = RealmList(*(model.modifications?.map{ it.key }?.toMutableList() ?: listOf()).toTypedArray()),
            originalFileName = model.originalFileName,
            publicId = model.publicId,
            url = model.url,
            widthPx = model.widthPx?.toLong(),
            heightPx = model.heightPx?.toLong()
        )
    }

    fun mapFromModelToJson(model: ImageModel?): Image? {
        if (model == null) {
            return null
        }

        // Pixel sizes and imageId are not carried into the JSON form.
        return Image(
            originalFileName = model.originalFileName,
            publicId = model.publicId,
            url = model.url,
            modifications = model.modifications?.map{ it.key }
        )
    }
    fun mapFromJsonToModel(image: Image?): ImageModel? {
        if(image == null){
            return null
        }

        // imageId falls back from publicId to originalFileName to url, and the pixel sizes are
        // left null.
        return ImageModel(
            modifications = image.modifications?.map{ BackgroundOption.fromRemovalString(it) }?.mapNotNull{ it },
            originalFileName = image.originalFileName,
            publicId = image.publicId,
            url = image.url,
            imageId = image.publicId ?: image.originalFileName ?: image.url
        )
    }
}
