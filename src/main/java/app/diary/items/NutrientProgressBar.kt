/*
 * Mutable display data for one bar: two optional titles and two progress values, starting null or
 * zero.
 */
package app.diary.items

data class NutrientProgressBar(
    var titleLeft: String? = null,
    var titleRight: String? = null,
    var mainBarProgress: Double = 0.0,
    var overBarProgress: Double = 0.0,
)
