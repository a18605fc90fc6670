/*
 * Serializable in-app image whose modifications are BackgroundOption values. As an EntityModel, it
 * converts itself to an ImageEntity through ImageMapper and returns the result in an
 * already-completed Single.
 */
package com.calnolix.calnolix.models.image

import app.background.BackgroundOption
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.core.Single

data class ImageModel(
    var imageId: String? = null,
    var heightPx: Int? = null,
    var modifications: List<BackgroundOption>? = null,
    var originalFileName: String? = null,
    var publicId: String? = null,
    var url: String? = null,
    var widthPx: Int? = null
) : java.io.Serializable, EntityModel<ImageEntity> {
    override fun toEntitySingle(realmStore: RealmStore): Single<ImageEntity> {
        // The mapper returns null only for a null model, so this assertion holds for this.
        return Single.just(ImageMapper.mapFromModelToEntity(this)!!)
    }

}
