package app.zenvodex.reducer

import app.nutrition.Nutrient

/**
 * Subclasses redeclare viewModel so their generated equals and copy include it; NUTRIENT also
 * compares nutrient.
 */
sealed class EntryItem(open val viewModel: Row) {

    data class BRAND_NAME(override val viewModel: Row): EntryItem(viewModel)

    data class FOOD_NAME(override val viewModel: Row): EntryItem(viewModel)

    data class SERVING_SIZE(override val viewModel: Row): EntryItem(viewModel)

    data class METRIC_SERVING_AMOUNT(override val viewModel: Row): EntryItem(viewModel)

    data class NUTRIENT(override val viewModel: Row, val nutrient: Nutrient): EntryItem(viewModel)

}
