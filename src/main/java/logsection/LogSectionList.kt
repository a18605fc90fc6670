/*
 * Wraps log section items and an optional title as section content for the shared component
 * models.
 */
package logsection

import app.mvp.ComponentModels

sealed class LogSectionList(
    items: List<LogSectionItem>,
    title: String?,
  ) : ComponentModels.SectionContent<LogSectionItem>(items, title) {

  /**
   * The id is the runtime class name, so every DEFAULT list has the same id whatever its items or
   * title.
   */
  override val id: String get() = javaClass.name

  data class DEFAULT(
        override var items: List<LogSectionItem>,
        override var title: String?,
  ) : LogSectionList(
        items = items,
        title = title,
      )
}
