/*
 * Wraps search rows in one of two list sections, address fields or search results, for the shared
 * section framework.
 */
package app.locationsearch

import app.mvp.ComponentModels

sealed class ListSection(items: List<SearchRow>) : ComponentModels.SectionContent<SearchRow>(items) {
  data class ADDRESS(override var items: List<SearchRow>) : ListSection(items) {
    val populatedItems: List<SearchRow>
      get() = items
  }

  data class SEARCH_RESULTS(override var items: List<SearchRow>) : ListSection(items) {
    val populatedItems: List<SearchRow>
      get() = items
  }

  /**
   * Each subclass yields its own runtime class name, so the two sections get fixed, distinct ids.
   */
  override val id: String
    get() = when (this@ListSection) {
      is ADDRESS -> javaClass.name
      is SEARCH_RESULTS -> javaClass.name
    }
}
