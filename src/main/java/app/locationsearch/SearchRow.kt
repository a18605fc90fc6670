/*
 * Lists each kind of row the location search list can show: address fields, the saved-location
 * carousel, a label, autocomplete results and an empty state. Each row carries its display state,
 * and identifier turns it into a key.
 */
package app.locationsearch

import com.google.android.libraries.places.api.model.AutocompletePrediction

sealed class SearchRow {
  /**
   * Combines the city, state and zip rows into one row.
   */
  data class CITY_STATE_ZIP(
    val cityItem: CITY,
    val stateItem: STATE,
    val zipItem: ZIP
  ) : SearchRow()

  data class CITY(val state: AddressRow) : SearchRow()
  data class STATE(val state: AddressRow) : SearchRow()
  data class ZIP(val state: AddressRow) : SearchRow()
  data class ADDRESS_LINE_2(val state: AddressRow) : SearchRow()
  data class LOCATION_TYPE_CAROUSEL(val state: LocationTypeCarousel) : SearchRow()
  data class LABEL(val state: AddressRow) : SearchRow()
  /**
   * Keeps the Places prediction so its placeId can key this row.
   */
  data class SEARCH_RESULT(
    val state: SearchResultRow,
    val result: AutocompletePrediction
  ) : SearchRow()

  data class EMPTY_STATE(val state: SearchResultRow) : SearchRow()

  // Search results are keyed by their place id, every other row by its class name.
  fun identifier(): String = when (this@SearchRow) {
    is CITY_STATE_ZIP -> javaClass.name
    is CITY -> javaClass.name
    is STATE -> javaClass.name
    is ZIP -> javaClass.name
    is ADDRESS_LINE_2 -> javaClass.name
    is LOCATION_TYPE_CAROUSEL -> javaClass.name
    is LABEL -> javaClass.name
    is SEARCH_RESULT -> result.placeId
    is EMPTY_STATE -> javaClass.name
  }
}
