package com.calnolix.calnolix.modules.login.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import login.form.FormSection
import app.mvp.ComponentModels
import java.io.Serializable

/**
 * Models for the state of the Login screen
 * Includes header data [header], sections of data [sections], a specific screen configuration [config], and a set of
 * various form data to track [email], [name], [password]
 */
class LoginStateModel(
  val header : MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
  val sections : MutableLiveData<List<FormSection>> = MutableLiveData(),
  val config : MutableLiveData<LoginStateModel.Config> = MutableLiveData(),
  val email : MutableLiveData<String> = MutableLiveData(),
  val name : MutableLiveData<String> = MutableLiveData(),
  val password : MutableLiveData<String> = MutableLiveData()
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
