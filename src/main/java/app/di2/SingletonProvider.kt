package app.di2

import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.realm.RealmStore
import dagger.internal.Factory
import javax.inject.Provider
import storage.DataStore

/**
 * Gives a RealmStore for the configured realm; the companion makes the application and its
 * data store providers.
 */
class SingletonProvider(private val realmConfig: RealmConfig) : Factory<RealmStore> {
    override fun get(): RealmStore = RealmStore(realmConfig.realmType)

    companion object {
        @JvmStatic
        fun rootAppProvider(holder: RootAppHolder): Provider<RootApp> = di.scope.InstanceProvider(holder.app) as Provider<RootApp>

        @JvmStatic
        fun dataStoreProvider(holder: RootAppHolder): Provider<DataStore> = Provider { DataStore(holder.app) }
    }
}
