/*
 * Models dashboard sections as three closed kinds, each a SectionContent of ScreenRoute items with
 * an optional title and subtitle. The kind fixes both the id and the toString tag.
 */
package app.nutrition.dashboard

import app.mvp.ComponentModels.SectionContent

sealed class PageSection(
  items: List<ScreenRoute>,
  title: String?,
  subtitle: String?
) : SectionContent<ScreenRoute>(
  items,
  title,
  subtitle
) {

  /**
   * The id is the subclass's Java class name, so two sections of the same kind share an id
   * whatever their items. A new subclass needs a branch here.
   */
  override val id: String get() {
    return when(this) {
      is PagerSection -> this::class.java.name
      is CourseSection -> this::class.java.name
      is GridSection -> this::class.java.name
    }
  }

  data class PagerSection(
    override var items: List<ScreenRoute>,
    override var title: String?,
    override var subtitle: String?
  ): PageSection(items, title, subtitle) {

    override fun toString(): String {
      return "PAGER(items=$items, title=$title, subtitle=$subtitle)"
    }

  }

  data class CourseSection(
    override var items: List<ScreenRoute>,
    override var title: String?,
    override var subtitle: String?
  ): PageSection(items, title, subtitle) {

    /**
     * Builds an empty section with no items and a null title and subtitle.
     */
    constructor(): this(emptyList(), null, null)

    override fun toString(): String {
      return "COURSE(items=$items, title=$title, subtitle=$subtitle)"
    }

  }

  data class GridSection(
    override var items: List<ScreenRoute>,
    override var title: String?,
    override var subtitle: String?
  ): PageSection(items, title, subtitle) {

    override fun toString(): String {
      return "GRID(items=$items, title=$title, subtitle=$subtitle)"
    }

  }
}
