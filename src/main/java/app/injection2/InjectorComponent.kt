package app.injection2

import com.calnolix.calnolix.RootApp

/**
 * The application-level injector. The application itself takes no injected fields; the screens,
 * repositories and view models build their own injectors from RootApp.shared once it is set.
 */
class InjectorComponent(private val builder: Any?) : RootAppInjector {
    override fun inject(app: RootApp) = Unit
}
