/*
 * Defines a closed set of login form events, where only ConfigUpdate, ItemChanged and ItemAdded
 * keep data and the rest are singleton signals.
 */
package login.form

import com.calnolix.calnolix.modules.login.state.LoginStateModel

sealed class FormEvent {

  class ConfigUpdate(val config: LoginStateModel.Config) : FormEvent()

  /**
   * The text is nullable, so an event can pair a row with no text.
   */
  class ItemChanged(val text: String?, val item: FieldRow) : FormEvent()

  object Refresh : FormEvent()

  object Reset : FormEvent()

  object Stop : FormEvent()

  object Cancel : FormEvent()

  object Dismiss : FormEvent()

  object Clear : FormEvent()

  object Start : FormEvent()

  object Submit : FormEvent()

  class ItemAdded(val item: FieldRow) : FormEvent()

  // The item is only checked for null, not kept.
  class ItemRemoved(item: FieldRow) : FormEvent()

  object Load : FormEvent()

  object Retry : FormEvent()
}
