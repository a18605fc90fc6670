package com.calnolix.calnolix.models

import com.calnolix.calnolix.realm.RealmStore
import io.realm.RealmObject
import io.reactivex.rxjava3.core.Single

interface EntityModel<E : RealmObject> {

    /**
     * Builds the matching Realm entity from this model, returned inside a Single.
     */
    fun toEntitySingle(realmStore: RealmStore): Single<E>

}
