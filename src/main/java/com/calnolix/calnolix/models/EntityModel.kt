package com.calnolix.calnolix.models

import com.calnolix.calnolix.realm.RealmStore
import io.realm.RealmObject
import qt.y_2

interface EntityModel<E : RealmObject> {

    /**
     * Builds the matching Realm entity from this model, returned inside y_2.
     */
    fun toEntitySingle(realmStore: RealmStore): y_2<E>

}
