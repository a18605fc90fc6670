/*
 * Publishes the default, trial or premium configuration as one bus event.
 */
package app.config

import app.core.base.BusEvent

sealed class BaseConfig: BusEvent(){
  object DefaultConfig : BaseConfig()
  object TrialConfig : BaseConfig()
  object PremiumConfig : BaseConfig()
}
