/*
 * Sealed title labels for the meal detail screen. RecipeItem and ServingItem both carry a mutable
 * nullable label and differ only in their toString prefix.
 */
package app.mealdetail

import app.mvp.ComponentModels

sealed class TitleItem(override var label: String?) : ComponentModels.LabeledItem(label) {

    data class RecipeItem(override var label: String?) : TitleItem(label) {
        override fun toString() = "RECIPE(title=$label)"
    }

    data class ServingItem(override var label: String?) : TitleItem(label) {
        override fun toString() = "SERVING(title=$label)"
    }
}
