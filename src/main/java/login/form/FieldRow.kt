/*
 * Models the login form's rows as a closed set, where three text-entry kinds hold an EntryRow and
 * four button kinds hold a ButtonRow.
 */
package login.form

sealed class FieldRow {

  /**
   * The when has no else branch, so adding a subclass fails to compile until it gets a branch
   * here; for example, NAME yields "login.form.FieldRow$NAME".
   */
  fun typeName(): String = when (this) {
    is NAME -> this::class.java.name
    is PASSWORD -> this::class.java.name
    is EMAIL -> this::class.java.name
    is EMAIL_BUTTON -> this::class.java.name
    is FACEBOOK_BUTTON -> this::class.java.name
    is PRIVACY_POLICY_BUTTON -> this::class.java.name
    is FORGOT_PASSWORD_BUTTON -> this::class.java.name
  }

  data class NAME(val state: EntryRow) : FieldRow()

  data class PASSWORD(val state: EntryRow) : FieldRow()

  data class EMAIL(val state: EntryRow) : FieldRow()

  data class EMAIL_BUTTON(val state: ButtonRow) : FieldRow()

  data class FACEBOOK_BUTTON(val state: ButtonRow) : FieldRow()

  data class FORGOT_PASSWORD_BUTTON(val state: ButtonRow) : FieldRow()

  data class PRIVACY_POLICY_BUTTON(val state: ButtonRow) : FieldRow()
}
