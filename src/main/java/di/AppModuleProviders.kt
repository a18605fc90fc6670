package di

import com.calnolix.calnolix.RootApp

/**
 * Providers of the objects an AppModule holds.
 */
object AppModuleProviders {
    @JvmStatic
    fun contextProvider(module: AppModule): fv.a_2<RootApp> = fv.a_2 { module.app }

    @JvmStatic
    fun mixpanelProvider(module: AppModule): fv.a_2<gq.h_2> = fv.a_2 { module.mixpanel }
}
