/*
 * Defines the title validation errors of the meal section creator as bus events. Each error object
 * resolves its subtitle and message text from string resources through context.getString.
 */
package logsection

import app.core.base.BusEvent
import com.calnolix.calnolix.R

class CreatorError {

  sealed class CreatorErrorMessage : BusEvent() {

    object MissingDefaultTitle : CreatorErrorMessage()

    object MissingCustomTitle : CreatorErrorMessage()

    object DuplicateTitle : CreatorErrorMessage()

    /**
     * Both when blocks cover every sealed subclass with no else branch, so a new error object
     * needs a branch here and in message.
     */
    override val subtitle: String
      get() {
        return when (this) {
          // The two missing-title cases share one subtitle and differ only in their message.
          MissingDefaultTitle,
          MissingCustomTitle -> context.getString(R.string.meal_section_creator_error_title_title_required)
          DuplicateTitle -> context.getString(R.string.meal_section_creator_error_title_duplicate_title)
        }
      }

    override val message: String
      get() {
        return when (this) {
          MissingDefaultTitle -> context.getString(R.string.meal_section_creator_error_message_missing_default_title)
          MissingCustomTitle -> context.getString(R.string.meal_section_creator_error_message_missing_custom_title)
          DuplicateTitle -> context.getString(R.string.meal_section_creator_error_message_missing_duplicate_titles)
        }
      }
  }
}
