/*
 * Holds an optional icon and title plus a validity flag for a card.
 */
package app.meltavo

data class AttributeCard(
    val icon: Int?,
    val titleText: String?,
    val isValid: Boolean
)
