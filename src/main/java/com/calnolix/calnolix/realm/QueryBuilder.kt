package com.calnolix.calnolix.realm

import io.realm.x0_2

/**
 * A query on the user's realm for code that holds no store of its own, such as the models'
 * toEntitySingle.
 */
fun <T : x0_2> QueryBuilder(live: Boolean, modelClass: Class<T>): RealmStore.QueryBuilder<T> =
    RealmStore().QueryBuilder(live, modelClass)
