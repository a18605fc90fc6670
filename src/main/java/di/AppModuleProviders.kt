package di

import com.calnolix.calnolix.RootApp
import javax.inject.Provider

/**
 * Providers of the objects an AppModule holds.
 */
object AppModuleProviders {
    @JvmStatic
    fun contextProvider(module: AppModule): Provider<RootApp> = Provider { module.app }

    @JvmStatic
    fun mixpanelProvider(module: AppModule): Provider<gq.h_2> = Provider { module.mixpanel }
}
