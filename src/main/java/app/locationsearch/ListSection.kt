package app.locationsearch

import app.mvp.ComponentModels

sealed class ListSection(items: List<SearchRow>) : ComponentModels.SectionContent<SearchRow>(items) {
  /**
   * populatedItems reads the var items, so reassigning items changes what the section exposes.
   */
  data class ADDRESS(var items: List<SearchRow>) : ListSection(items) {
    override val populatedItems: List<SearchRow>
      get() = items
  }

  data class SEARCH_RESULTS(var items: List<SearchRow>) : ListSection(items) {
    override val populatedItems: List<SearchRow>
      get() = items
  }

  /**
   * Ids are class names, so sections of the same kind share one id.
   */
  override val sectionId: String
    get() = when (this@ListSection) {
      is ADDRESS -> javaClass.name
      is SEARCH_RESULTS -> javaClass.name
    }
}
