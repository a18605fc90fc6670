/*
 * Maps a meal according to kind: kind 0 turns a list of its foods into an analytics property map,
 * and any other kind turns a held image into a copy of the meal that carries that image.
 */
package app.actions

import app.analytics.AnalyticsValue
import app.analytics.AttributeName
import app.analytics.DoubleValue
import app.analytics.ofDate
import app.analytics.ofList
import app.analytics.ofString
import app.api.ValueHolder
import transport.util.toDietaryPreferenceValue
import transport.util.toEventTypeValue
import transport.util.toMealTypeValue
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.meal.nutrients
import com.calnolix.calnolix.models.meal.update
import io.reactivex.rxjava3.functions.Function

// Kind 0 builds the analytics properties of a meal from its foods; other kinds copy the meal with a new image.
class MealImageMapper(private val meal: MealModel, private val kind: Int) : Function<Any, Any> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val foods = o as List<FoodModel>
                // Foods with null subcategories are skipped and the rest are merged into one flat
                // list, with duplicates kept.
                val types = foods
                    .mapNotNull { it.subcategories }
                    .flatten()
                    .map { it.ofString() }

                val brands = foods
                    .mapNotNull { it.brandName?.ofString() }

                // This is null when the meal has no dietary categories, so that entry then holds
                // null.
                val dietTypes = meal.dietaryCategories?.map { it.toDietaryPreferenceValue() }

                // Entries for missing meal fields keep their key with a null value instead of
                // being left out.
                val properties: Map<AttributeName, AnalyticsValue?> =
                    mapOf(AttributeName.DietaryCategories to dietTypes?.ofList(),
                        AttributeName.FoodCategories to types.ofList(),
                        AttributeName.FoodBrandNames to brands.ofList(),
                        AttributeName.LogDate to meal.loggedAt?.ofDate(),
                        AttributeName.MealName to meal.mealName?.ofString(),
                        AttributeName.MealSource to meal.sourceType?.let { it.toEventTypeValue() },
                        AttributeName.MealType to meal.mealType?.let { it.toMealTypeValue() },
                        AttributeName.LoggedQuantity to meal.numberOfServings?.let { DoubleValue(it) })

                // There is one entry per nutrient of the meal, keyed by a NutrientAttribute that
                // wraps the nutrient key.
                val macros: Map<AttributeName.NutrientAttribute, AnalyticsValue> =
                    meal.nutrients
                        .mapKeys { AttributeName.NutrientAttribute(it.key) }
                        .mapValues { DoubleValue(it.value) }

                // Nutrient entries go in last, so they replace any equal key already in the
                // properties.
                return properties.toMutableMap().apply { putAll(macros) }
            }
            1 -> {
                val image = o as ValueHolder<*>
                val m =
                    meal.copy(image = image.value as ImageModel?)
                        .also {
                            // Servings become the recipe's yield, or stay at the original count
                            // when there is no recipe or yield; for example, a 2-serving meal
                            // whose recipe yields 4 becomes a 4-serving copy.
                            it.numberOfServings = it.recipe?.servingYield ?: meal.numberOfServings
                        }

                // Update then receives the original serving count, which is 2 in that example, not
                // the copy's count.
                m.update(meal.numberOfServings)

                return m
            }
            else -> {
                val image = o as ValueHolder<*>
                val m =
                    meal.copy(image = image.value as ImageModel?)
                        .also {
                            it.numberOfServings = it.recipe?.servingYield ?: meal.numberOfServings
                        }

                m.update(meal.numberOfServings)

                return m
            }
        }
    }
}
