/*
 * Pairs a card's display state with a place kind; home and work fix the kind themselves, while
 * custom locations carry their own.
 */
package app.locationsearch

import app.place.PlaceKind

sealed class SavedLocation(
  open val state: LocationTypeCard,
  open val locationType: PlaceKind
) {

  data class HOME(override val state: LocationTypeCard) : SavedLocation(state, PlaceKind.HomePlace)

  data class WORK(override val state: LocationTypeCard) : SavedLocation(state, PlaceKind.WorkPlace)

  data class CUSTOM(
    override val state: LocationTypeCard,
    override val locationType: PlaceKind
  ) : SavedLocation(state, locationType)
}
