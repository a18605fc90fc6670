/*
 * Holds what one location-type card shows: icon id, title and selection flag.
 */
package app.locationsearch

data class LocationTypeCard(
  val icon: Int,
  val titleText: String,
  val isSelected: Boolean
)
