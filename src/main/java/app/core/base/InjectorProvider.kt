/*
 * Builds an injector on demand: it wraps the shared root app in a holder, passes the holder and
 * its class to lq.a_2.d, then returns a new FeatureInjectorImpl.
 */
package app.core.base

import app.di2.RootAppHolder
import app.injection2.FeatureInjectorImpl
import com.calnolix.calnolix.RootApp

class InjectorProvider : Function0<Any> {
  override fun invoke(): Any {
    val rootAppHolder = RootAppHolder(RootApp.shared)
    lq.a_2.d(rootAppHolder, RootAppHolder::class.java)
    return FeatureInjectorImpl(rootAppHolder)
  }

  companion object {
    val instance = InjectorProvider()
  }
}
