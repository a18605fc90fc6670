/*
 * Holds account settings in nullable, mutable fields. It builds its Realm entity through
 * AccountConfigMapper and returns it inside a Single that has already completed.
 */
package com.calnolix.calnolix.models.accountConfig

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.core.Single
import java.io.Serializable
import java.util.Date

data class AccountConfigModel(var freeTrialExpDate: Date? = null,
                              var isBetaUser: Boolean? = null,
                              var isStoreEnabled: Boolean? = null) : Serializable, EntityModel<AccountConfigEntity> {

    override fun toEntitySingle(realmStore: RealmStore): Single<AccountConfigEntity> {
        val entity = AccountConfigMapper.mapFromModelToEntity(this)
        // The mapper returns null only for a null model, and this is never null, so !! cannot
        // throw here.
        return Single.just(entity!!)
    }

}
