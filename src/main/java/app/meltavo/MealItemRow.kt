/*
 * Display text for one meal item row; both lines default to null.
 */
package app.meltavo

data class MealItemRow(val titleText: String? = null, val subtitleText: String? = null)
