/*
 * Groups saved locations into one carousel whose id is its class name.
 */
package app.locationsearch

import app.mvp.ComponentModels

data class LocationTypeCarousel(
  override val items: List<SavedLocation>
) : ComponentModels.IdentifiedGroup<SavedLocation> {
  override val id: String
    get() = javaClass.name
}
