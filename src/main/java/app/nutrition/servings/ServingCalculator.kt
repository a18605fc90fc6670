/*
 * Turns a logged, searched or meal item plus a chosen serving into unit counts and scaling
 * factors, and builds the "N servings, X cals" text shown for them. Quantity flows through
 * quantityComponentsFor into buildComponents, where metric-unit servings swap the unit count for a
 * ratio against the default serving. The description and unit helpers share one step: split the
 * serving text on whitespace, peel off a leading number or fraction, and choose the remaining
 * words or the measurement text by product source. normalizeServing builds the metric-unit serving
 * variant that findServingById and buildComponents later tell apart by the
 * isCalnoLixUnitMetricServing flag.
 */
package app.nutrition.servings

import app.nutrition.Nutrient
import app.product.source.ProductSource
import app.search.formatInt
import app.search.parseDouble
import app.util.NullableMath
import app.util.fromVolumeUnitString
import app.util.roundToMultiple
import app.util.CommonUtils.toFractionString
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.serving.ServingModel
import java.util.Objects
import kotlin.math.round as rint

object ServingCalculator {
    /**
     * Returns null for any item type not listed here. Only the meal-item path passes
     * allowDefaultServing through; the other paths always pass false.
     */
    fun quantityComponentsFor(
        item: Any?,
        food: FoodModel? = null,
        serving: ServingModel,
        allowDefaultServing: Boolean = false
    ): QuantityComponents? {
        return when (item) {
            is FoodEntryModel -> {
                val quantity = item.quantity ?: 1.0
                buildComponents(serving, quantity, false)
            }
            is FoodSearchEntryModel -> {
                val quantity = item.quantity ?: 1.0
                buildComponents(serving, quantity, false)
            }
            is FoodModel -> {
                // A bare food has no logged quantity of its own, so the serving's own unit count
                // stands in for it.
                val quantity = serving.numberOfUnits ?: 1.0
                buildComponents(serving, quantity, false)
            }
            is MealItemModel -> {
                val servingQuantity = NullableMath.combine(
                    item.quantity,
                    serving.numberOfUnits
                ) ?: item.quantity
                // Stays null when no food is given, so the metric branch below then falls back to
                // servingQuantity.
                val defaultServing = food?.let { findDefaultServing(it)?.metricServingAmount }
                val itemQuantity = if (item.isCalnoLixUnitMetricServing == true) {
                    NullableMath.combineMetric(item.quantity, defaultServing) ?: servingQuantity
                } else {
                    servingQuantity
                }
                buildComponents(serving, itemQuantity ?: 1.0, allowDefaultServing)
            }
            else -> null
        }
    }

    /**
     * Returns an empty string when quantity or calories is missing. When either description or the
     * food type is missing, it returns the plain "N servings" form and stops before the unit
     * logic.
     */
    fun describeComponents(components: DescriptionComponents): String {
        var amount = components.quantity ?: return ""
        val calories = components.calories ?: return ""
        val caloriesFormatted = formatInt(rint(calories).toInt())
        val description = StringBuilder()
        description.append("${amount.toFractionString()} servings, $caloriesFormatted cals")
        val servingDescription = components.servingDescription ?: components.measurementDescription
            ?: return description.toString()
        val measurementDescription = components.measurementDescription ?: return description.toString()
        val foodType = components.foodType ?: return description.toString()

        // If the first word parses as a quantity, it is dropped from the unit text and multiplied
        // into the amount. For example, amount 3 with "2 slices" parses to 2, so the text becomes
        // 6 with the unit "slices".
        val parts = servingDescription.split("\\s".toRegex()).toMutableList()
        val quantity = parseQuantity(parts.firstOrNull()?.trim())?.toDouble()
        if (quantity != null) {
            parts.removeAt(0)
            amount *= quantity
        }
        // Brand, created and quick-add items keep their own serving wording. Every other source
        // uses the measurement description instead.
        val unitDescription = when (foodType) {
            ProductSource.BrandSource, ProductSource.CreatedSource, ProductSource.QuickAddSource -> parts.joinToString(" ")
            else -> measurementDescription
        }
        return "${amount.toFractionString()} $unitDescription, $caloriesFormatted cals"
    }

    /**
     * Missing calories count as 0. A null quantity yields an empty quantity string and so the
     * plural wording. The singular form is used only when the formatted quantity is exactly "1".
     */
    fun describeServings(quantity: Double?, nutrients: Map<Nutrient, Double>): String {
        val calories = nutrients[Nutrient.CALORIES] ?: 0.0
        val caloriesFormatted = formatInt(calories.roundToMultiple(1.0).toInt())
        val quantityStr = quantity?.toFractionString().orEmpty()
        return if (quantityStr == "1") {
            "$quantityStr serving, $caloriesFormatted cals"
        } else {
            "$quantityStr servings, $caloriesFormatted cals"
        }
    }

    /**
     * Mirrors the parsing in describeComponents but returns the leading unit word as a ServingUnit
     * instead of text. It returns null when the descriptions or the food type are missing.
     */
    fun parseUnit(components: DescriptionComponents): ServingUnit? {
        val servingDescription = components.servingDescription ?: components.measurementDescription ?: return null
        val foodType = components.foodType ?: return null
        val measurementDescription = components.measurementDescription ?: return null

        val parts = servingDescription.split("\\s".toRegex()).toMutableList()
        val quantity = parseQuantity(parts.firstOrNull()?.trim())?.toDouble()
        if (quantity != null) {
            parts.removeAt(0)
        }
        val joined = parts.joinToString(" ")
        val description = when (foodType) {
            ProductSource.BrandSource, ProductSource.CreatedSource, ProductSource.QuickAddSource -> joined
            else -> measurementDescription
        }
        val beforeComma = description.split(",").firstOrNull()
            ?: description.split("(").firstOrNull()
            ?: measurementDescription
        // Keeps only the first space-separated word before any comma. For example, "cup, chopped"
        // yields "cup".
        val unitName = beforeComma.split(" ").firstOrNull() ?: beforeComma
        return ServingUnit.fromVolumeUnitString(unitName)
    }

    /**
     * The effective unit count is the serving's units times the quantity. For example, 2 units
     * times 1.5 gives 3, a scaling factor of 1.5. For a metric-unit serving, unless the default
     * serving is allowed, it becomes quantity times the stored ratio instead. For example, 150
     * times a ratio of 0.01 gives 1.5, and with 2 base units the factor is 0.75.
     */
    fun buildComponents(
        serving: ServingModel?,
        quantity: Double,
        allowDefaultServing: Boolean
    ): QuantityComponents {
        // A missing serving or unit count is treated as one unit.
        val baseUnits = serving?.numberOfUnits ?: 1.0
        var effectiveServing = baseUnits * quantity
        if (serving?.isCalnoLixUnitMetricServing == true && !allowDefaultServing) {
            serving.unitMetricToDefaultMetricServingRatio?.let {
                effectiveServing = quantity * it
            }
        }
        val scalingFactor = effectiveServing / baseUnits
        return QuantityComponents(effectiveServing, quantity, scalingFactor)
    }

    // Accepts plain numbers as well as fractions such as "1/2".
    fun parseQuantity(value: String?): Double? {
        if (value == null) {
            return null
        }
        // A plain number is tried first. Text containing "/" is then split around the slash,
        // ignoring spaces, so "1 / 2" and "1/2" split alike. Each side is parsed recursively and
        // the two are joined with NullableMath.combine.
        return value.parseDouble()
            ?: if (value.contains("/")) {
                val parts = value.replace("[\\s]*/[\\s]*".toRegex(), " ").split(" ")
                val numerator = parseQuantity(parts.firstOrNull())
                val denominator = parseQuantity(parts.lastOrNull())
                // If the numerator does not parse, the result is null regardless of the
                // denominator.
                numerator?.let { NullableMath.combine(it, denominator) }
            } else {
                null
            }
    }

    // Derives a unit metric serving from the default serving when it describes exactly one unit.
    fun normalizeServing(servings: List<ServingModel>): ServingModel? {
        // Only the first serving flagged as default is considered. The method returns null when
        // there is none, when it lacks a metric amount, when it covers anything other than exactly
        // 1 unit, or when its metric amount is not positive.
        val serving = servings.firstOrNull { it.isDefault == true } ?: return null
        val grams = serving.metricServingAmount ?: return null
        val metricServingAmount = grams
        if (serving.numberOfUnits != 1.0 || metricServingAmount <= 0.0) {
            return null
        }
        // Works on a copy so the source serving list keeps its default entry. Every nutrient, the
        // metric amount, the unit count and the ratio are each combined with the default serving's
        // metric amount.
        return serving.copy().apply {
            calcium = NullableMath.combine(calcium, metricServingAmount)
            calories = NullableMath.combine(calories, metricServingAmount)
            carbohydrate = NullableMath.combine(carbohydrate, metricServingAmount)
            cholesterol = NullableMath.combine(cholesterol, metricServingAmount)
            fat = NullableMath.combine(fat, metricServingAmount)
            fiber = NullableMath.combine(fiber, metricServingAmount)
            iron = NullableMath.combine(iron, metricServingAmount)
            metricServingAmount.let {
                this.metricServingAmount = NullableMath.combine(this.metricServingAmount, it)
            }
            monounsaturatedFat = NullableMath.combine(monounsaturatedFat, metricServingAmount)
            numberOfUnits = NullableMath.combine(numberOfUnits, metricServingAmount)
            polyunsaturatedFat = NullableMath.combine(polyunsaturatedFat, metricServingAmount)
            potassium = NullableMath.combine(potassium, metricServingAmount)
            protein = NullableMath.combine(protein, metricServingAmount)
            saturatedFat = NullableMath.combine(saturatedFat, metricServingAmount)
            sodium = NullableMath.combine(sodium, metricServingAmount)
            sugar = NullableMath.combine(sugar, metricServingAmount)
            transFat = NullableMath.combine(transFat, metricServingAmount)
            unitMetricToDefaultMetricServingRatio =
                NullableMath.combine(serving.numberOfUnits, metricServingAmount)
            vitaminA = NullableMath.combine(vitaminA, metricServingAmount)
            vitaminC = NullableMath.combine(vitaminC, metricServingAmount)
            // Only g, ml and oz units replace the descriptions. Any other unit leaves the copied
            // descriptions in place.
            if (metricServingUnit in listOf("g", "ml", "oz")) {
                servingDescription = serving.metricServingUnit
                measurementDescription = serving.metricServingUnit
            }
            // These flags let findDefaultServing skip this variant and let findServingById match
            // it separately from the serving it came from.
            isCalnoLixUnitMetricServing = true
            isDefault = false
        }
    }

    /**
     * Prefers a default serving that is not a derived metric-unit one, and otherwise falls back to
     * the first serving. It returns null when the list is null or empty.
     */
    fun findDefaultServing(food: FoodModel): ServingModel? {
        return food.servings
            ?.firstOrNull { it.isDefault == true && it.isCalnoLixUnitMetricServing != true }
            ?: food.servings?.firstOrNull()
    }

    /**
     * A null servingId matches nothing. A null flag on either side counts as false, so a serving
     * and its metric-unit variant with the same id are never confused.
     */
    fun findServingById(servingId: String?, servings: List<ServingModel>, isCalnoLixUnitMetricServing: Boolean?): ServingModel? {
        if (servingId == null) {
            return null
        }
        return servings.firstOrNull { serving ->
            serving.servingId == servingId && (isCalnoLixUnitMetricServing ?: false) == (serving.isCalnoLixUnitMetricServing ?: false)
        }
    }

    /**
     * Each field is optional. The describe and parse methods return early, or fall back to shorter
     * text, when a field they need is null.
     */
    data class DescriptionComponents(
        var servingDescription: String? = null,
        var measurementDescription: String? = null,
        var quantity: Double? = null,
        var calories: Double? = null,
        var foodType: ProductSource? = null
    )

    data class QuantityComponents(
        val numberOfUnits: Double,
        val quantity: Double,
        val scalingFactor: Double
    )

    /**
     * Equality and hashing go by class and label only. The empty companion gives a receiver for
     * the fromVolumeUnitString extension used in parseUnit.
     */
    sealed class ServingUnit(val label: String) {
        object Cup : ServingUnit("cup")
        object Cups : ServingUnit("cups")
        object Milliliter : ServingUnit("ml")
        object Gram : ServingUnit("g")
        object OunceAbbrev : ServingUnit("oz")
        object Ounce : ServingUnit("ounce")
        object TeaspoonAbbrev : ServingUnit("tsp")
        object Teaspoon : ServingUnit("teaspoon")
        object TablespoonAbbrev : ServingUnit("tbsp")
        object Tablespoon : ServingUnit("tablespoon")
        object Pound : ServingUnit("lbs")

        /**
         * Singular and abbreviated objects share one abbreviation. Milliliter gives "mL", which
         * differs in case from its label "ml".
         */
        fun abbreviation(): String =
            when (this) {
                Cup, Cups -> "cup"
                Ounce, OunceAbbrev -> "oz"
                Gram -> "g"
                Teaspoon, TeaspoonAbbrev -> "tsp"
                Tablespoon, TablespoonAbbrev -> "tbsp"
                Milliliter -> "mL"
                Pound -> "lbs"
            }

        /**
         * Plural names likewise merge each singular and abbreviated pair into one word.
         */
        fun pluralName(): String =
            when (this) {
                Cup, Cups -> "cups"
                Ounce, OunceAbbrev -> "ounces"
                Gram -> "grams"
                Teaspoon, TeaspoonAbbrev -> "teaspoons"
                Tablespoon, TablespoonAbbrev -> "tablespoons"
                Milliliter -> "milliliters"
                Pound -> "pounds"
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other?.javaClass != javaClass) {
                return false
            }
            return if (other is ServingUnit) label == other.label else super.equals(other)
        }

        override fun hashCode(): Int = Objects.hash(label)

        companion object
    }
}
