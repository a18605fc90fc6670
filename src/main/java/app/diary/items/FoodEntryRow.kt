/*
 * Holds the mutable title and subtitle text shown for a food entry.
 */
package app.diary.items

data class FoodEntryRow(
    var title: String? = null,
    var subtitle: String? = null
)
