/*
 * Turns app value types into analytics values by wrapping one string property of each with
 * ofString.
 */
package mappers

import app.analytics.AnalyticsValue
import app.analytics.ofString
import app.diet2.DietaryPreference
import app.meal.kind.MealType
import app.model.AppName
import app.product.source.ProductSource

// The names the analytics services get for the app's value types.

fun toValueName(source: AppName): AnalyticsValue = source.name.ofString()

/**
 * Uses the label rather than the name, like the two functions below.
 */
fun toStatusName(source: ProductSource): AnalyticsValue = source.label.ofString()

fun toMealTypeName(type: MealType): AnalyticsValue = type.label.ofString()

fun toCategoryName(preference: DietaryPreference): AnalyticsValue = preference.label.ofString()
