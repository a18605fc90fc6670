/*
 * Declares the form's single section kind, which holds its field rows.
 */
package login.form

import app.mvp.ComponentModels

sealed class FormSection(items: List<FieldRow>) : ComponentModels.SectionContent<FieldRow>(items) {
  /**
   * Every FORM instance shares the id "login.form.FormSection$FORM".
   */
  override val id: String get() = when (this) {
    is FORM -> this::class.java.name
  }

  data class FORM(override var items: List<FieldRow>) : FormSection(items)
}
