/*
 * Holds the state of a nutrient row; titleRight may be null and isLocked marks a locked row.
 */
package app.logsummary

data class NutrientRow(
    val titleLeft: CharSequence,
    val titleRight: CharSequence?,
    val isLocked: Boolean,
)
