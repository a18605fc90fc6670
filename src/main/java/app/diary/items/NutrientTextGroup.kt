/*
 * Mutable title and subtitle pair for nutrient text, both null until set.
 */
package app.diary.items

data class NutrientTextGroup(
    var title: String? = null,
    var subtitle: String? = null
)
