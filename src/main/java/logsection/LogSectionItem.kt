package logsection

import com.calnolix.calnolix.models.logSection.LogSectionModel

sealed class LogSectionItem {

  data class ENTRY(
    val state: EntryRow,
    val logSection: LogSectionModel,
  ) : LogSectionItem()

  data class ADD(
    val state: AddRow,
  ) : LogSectionItem()

  // Falls back to the class name when no log section id is available.
  fun stableId(): String {
    /**
     * All ADD items share one id, as do ENTRY items lacking a logSectionId.
     */
    return when (this) {
      is ENTRY -> logSection.logSectionId ?: javaClass.name
      is ADD -> javaClass.name
    }
  }
}
