package app.di2

import com.calnolix.calnolix.realm.RealmStore

/**
 * Which realm an injector's RealmStore opens.
 */
data class RealmConfig(val realmType: RealmStore.RealmType = RealmStore.RealmType.USER)
