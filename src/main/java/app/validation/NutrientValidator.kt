package app.validation

/**
 * Checks nutrient amounts entered as text, allowing up to [decimals] decimal places.
 */
class NutrientValidator(val decimals: Int)
