package com.calnolix.codegen.models

import br.h_2
import org.threeten.bp.ZonedDateTime

/**
 * Every property is a nullable var defaulting to null, so the class can be built with no arguments
 * and filled in field by field. A missing value stays null rather than 0.0, so callers must handle
 * null separately from zero. Equality, hashCode and copy span all 21 properties, timestamps
 * included.
 */
data class NutritionProtocol (

    @h_2(name = "avg_calories" ) var avgCalories  : Double?    = null,
    @h_2(name = "avg_weight"   ) var avgWeight    : Double?    = null,
    @h_2(name = "calcium"      ) var calcium      : Double?    = null,
    @h_2(name = "calories"     ) var calories     : Double?    = null,
    @h_2(name = "carbohydrate" ) var carbohydrate : Double?    = null,
    @h_2(name = "cardio"       ) var cardio       : Double?    = null,
    @h_2(name = "cholesterol"  ) var cholesterol  : Double?    = null,
    @h_2(name = "created_at"   ) var createdAt    : ZonedDateTime? = null,
    @h_2(name = "fat"          ) var fat          : Double?    = null,
    @h_2(name = "fiber"        ) var fiber        : Double?    = null,
    @h_2(name = "_id"          ) var id           : String?     = null,
    @h_2(name = "iron"         ) var iron         : Double?    = null,
    @h_2(name = "potassium"    ) var potassium    : Double?    = null,
    @h_2(name = "protein"      ) var protein      : Double?    = null,
    @h_2(name = "recommendation_feedback" ) var recommendationFeedback: String?    = null,
    @h_2(name = "sodium"                  ) var sodium                : Double? = null,
    @h_2(name = "sugar"                   ) var sugar                 : Double? = null,
    @h_2(name = "updated_at"              ) var updatedAt             : ZonedDateTime?    = null,
    @h_2(name = "vitamin_a"               ) var vitaminA              : Double? = null,
    @h_2(name = "vitamin_c"               ) var vitaminC              : Double? = null,
    @h_2(name = "weight_change_rate"      ) var weightChangeRate      : Double? = null

)
