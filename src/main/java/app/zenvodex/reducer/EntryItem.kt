/*
 * Kinds of row on a food entry form, each wrapping a Row. Only the nutrient rows also carry a
 * Nutrient.
 */
package app.zenvodex.reducer

import app.nutrition.Nutrient

sealed class EntryItem(open val viewModel: Row) {

    data class BrandNameItem(override val viewModel: Row): EntryItem(viewModel)

    data class FoodNameItem(override val viewModel: Row): EntryItem(viewModel)

    data class ServingSizeItem(override val viewModel: Row): EntryItem(viewModel)

    data class MetricAmountItem(override val viewModel: Row): EntryItem(viewModel)

    /**
     * As a data class, it counts as equal to another only when both its Row and its Nutrient are
     * equal.
     */
    data class NutrientItem(override val viewModel: Row, val nutrient: Nutrient): EntryItem(viewModel)

}
