/*
 * Holds the state of a macronutrient row as one progress bar, which can be reassigned because it
 * is a var.
 */
package app.logsummary

data class MacronutrientRow(var progressBar: NutrientProgressBar)
