/*
 * Single entry point that injects dependencies into the RootApp instance.
 */
package app.injection2

import com.calnolix.calnolix.RootApp

interface RootAppInjector {
    fun inject(app: RootApp)
}
