/*
 * Serializable direction value that becomes a Realm entity through DirectionMapper, wrapped in an
 * already-completed Single.
 */
package com.calnolix.calnolix.models.direction

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.core.Single
import java.io.Serializable

data class DirectionModel(
    var directionDescription: String? = null,
    var directionNumber: Int? = null
) : Serializable, EntityModel<DirectionEntity> {
    override fun toEntitySingle(realmStore: RealmStore): Single<DirectionEntity> {
        // The mapper returns null only for a null model, so this assertion cannot fail here.
        val directionEntity = DirectionMapper.mapFromModelToEntity(this)!!
        return Single.just(directionEntity)
    }

}
