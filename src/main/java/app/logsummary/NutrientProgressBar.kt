/*
 * Holds the state of a progress bar: left and right titles plus main and over progress values.
 */
package app.logsummary

data class NutrientProgressBar(
    val titleLeft: CharSequence,
    val titleRight: CharSequence,
    val mainBarProgress: Double,
    val overBarProgress: Double,
)
