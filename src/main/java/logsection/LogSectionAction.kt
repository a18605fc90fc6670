/*
 * Lists the log section screen events: loading and loaded states, item updates, clicks and
 * removals, and the cancel, save and dismiss commands.
 */
package logsection

import com.calnolix.calnolix.models.logSection.LogSectionModel

/**
 * Only Loaded and the three item events carry data; the others are singleton objects.
 */
sealed class LogSectionAction {
  object Loading : LogSectionAction()

  /**
   * Carries showPlaceholder beside the list, not computed from it here.
   */
  class Loaded(
        val logSections: List<LogSectionModel>,
        val showPlaceholder: Boolean
  ) : LogSectionAction()

  class ItemUpdated(
        val itemId: String?,
        val item: LogSectionItem
  ) : LogSectionAction()

  class ItemClicked(
        val item: LogSectionItem
  ) : LogSectionAction()

  class ItemRemoved(
        val item: LogSectionItem
  ) : LogSectionAction()

  object Cancel : LogSectionAction()

  object Save : LogSectionAction()

  object Dismiss : LogSectionAction()
}
