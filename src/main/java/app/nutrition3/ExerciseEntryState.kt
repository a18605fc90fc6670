package app.nutrition3

/** The path that NutritionTotals.moveTo draws its line into. */
typealias ExerciseEntryState = android.graphics.Path
