/*
 * Holds one nutrition protocol record read from or written to JSON with Moshi: each property is
 * bound by @Json to a snake_case key, and the key "_id" maps to id. Every property is a nullable
 * var that defaults to null, so a payload that lacks any key still deserializes and the missing
 * field reads as null. Moshi has no built-in adapter for ZonedDateTime, so one must be registered
 * before createdAt and updatedAt can be parsed.
 */
package com.calnolix.codegen.models

import com.squareup.moshi.Json
import org.threeten.bp.ZonedDateTime

/**
 * As a data class, equals, hashCode and copy cover all 21 properties. Because they are vars,
 * changing one after storing the object in a hash set or map key changes its hashCode.
 */
data class NutritionProtocol (

    @Json(name = "avg_calories" ) var avgCalories  : Double?    = null,
    @Json(name = "avg_weight"   ) var avgWeight    : Double?    = null,
    @Json(name = "calcium"      ) var calcium      : Double?    = null,
    @Json(name = "calories"     ) var calories     : Double?    = null,
    @Json(name = "carbohydrate" ) var carbohydrate : Double?    = null,
    @Json(name = "cardio"       ) var cardio       : Double?    = null,
    @Json(name = "cholesterol"  ) var cholesterol  : Double?    = null,
    @Json(name = "created_at"   ) var createdAt    : ZonedDateTime? = null,
    @Json(name = "fat"          ) var fat          : Double?    = null,
    @Json(name = "fiber"        ) var fiber        : Double?    = null,
    @Json(name = "_id"          ) var id           : String?     = null,
    @Json(name = "iron"         ) var iron         : Double?    = null,
    @Json(name = "potassium"    ) var potassium    : Double?    = null,
    @Json(name = "protein"      ) var protein      : Double?    = null,
    @Json(name = "recommendation_feedback" ) var recommendationFeedback: String?    = null,
    @Json(name = "sodium"                  ) var sodium                : Double? = null,
    @Json(name = "sugar"                   ) var sugar                 : Double? = null,
    @Json(name = "updated_at"              ) var updatedAt             : ZonedDateTime?    = null,
    @Json(name = "vitamin_a"               ) var vitaminA              : Double? = null,
    @Json(name = "vitamin_c"               ) var vitaminC              : Double? = null,
    @Json(name = "weight_change_rate"      ) var weightChangeRate      : Double? = null

)
