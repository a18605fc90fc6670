package com.calnolix.calnolix.modules.login.state

import androidx.annotation.Keep
import androidx.lifecycle.f0_2
import login.form.FormSection
import app.mvp.ComponentModels
import java.io.Serializable

/**
 * Models for the state of the Login screen
 * Includes header data [header], sections of data [sections], a specific screen configuration [config], and a set of
 * various form data to track [email], [name], [password]
 */
class LoginStateModel(
  val header : f0_2<ComponentModels.TitledButtonPair> = f0_2(),
  val sections : f0_2<List<FormSection>> = f0_2(),
  val config : f0_2<LoginStateModel.Config> = f0_2(),
  val email : f0_2<String> = f0_2(),
  val name : f0_2<String> = f0_2(),
  val password : f0_2<String> = f0_2()
) {

  /**
   * The various login screen configurations.
   * @see PrefilledConfig
   * @see DefaultConfig
   * @see EmptyConfig
   */
  @Keep
  sealed class Config: Serializable {

    /**
     * Used for having a pre-populated email
     * @see LoginStateModel.Config
     * @param email the email to provide
     * @see Serializable
     */
    class PrefilledConfig(val email : String): Config()

    /**
     * Used for a default configuration case
     * @see LoginStateModel.Config
     * @see Serializable
     */
    object DefaultConfig: Config()

    /**
     * Empty configuration case
     * @see LoginStateModel.Config
     * @see Serializable
     */
    object EmptyConfig: Config()
  }
}
