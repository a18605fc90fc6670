package app.di2

import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.realm.RealmStore
import storage.DataStore

/**
 * Gives a RealmStore for the configured realm; the companion makes the application and its
 * data store providers.
 */
class SingletonProvider(private val realmConfig: RealmConfig) : fv.a_2<RealmStore> {
    override fun get(): RealmStore = RealmStore(realmConfig.realmType)

    companion object {
        @JvmStatic
        fun rootAppProvider(holder: RootAppHolder): fv.a_2<RootApp> = di.scope.InstanceProvider(holder.app) as fv.a_2<RootApp>

        @JvmStatic
        fun dataStoreProvider(holder: RootAppHolder): fv.a_2<DataStore> = fv.a_2 { DataStore(holder.app) }
    }
}
