/*
 * Holds the nullable, mutable texts and image shown in one meal row, serializable as a whole.
 */
package app.food.list

import app.mvp.ComponentModels
import java.io.Serializable

data class MealRow (
    var titleText: String? = null,
    var queryText: String? = null,
    var subtitleText: String? = null,
    var quantityText: String? = null,
    var image: ComponentModels.ImageSource? = null,
): Serializable
