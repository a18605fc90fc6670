package app.logsummary

import app.nutrition.Nutrient

/** Display helpers for Nutrient labels used by LogSummaryRowBuilder. */
object NutrientLabels {
    /** Upper-cased short name of the nutrient. */
    fun upperLabel(nutrient: Nutrient, @Suppress("UNUSED_PARAMETER") tag: String): String =
        nutrient.shortName.uppercase()
}
