/*
 * Converts nutrition protocols between four shapes: a nutrition target, the generated JSON type
 * NutritionProtocol, the in-memory NutritionProtocolModel and the stored NutritionProtocolEntity.
 * The converters keep no state, and each one that takes a nullable protocol returns null for null.
 * The recurrence rule is the one field that changes form. The model holds a RecurrenceRuleParser,
 * while the entity holds a string that mapFromModelToEntity builds and mapFromEntityToModel parses
 * back. The JSON conversions leave the rule and end date unset.
 */
package com.calnolix.calnolix.models.nutritionProtocol

import app.dates.startOfDay
import com.calnolix.codegen.models.NutritionProtocol
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import app.util.toDate2
import app.util.toZonedDateTime
import net.fortuna.ical4j.model.Recur
import app.nutrition.Nutrient
import app.search.RecurrenceRuleParser
import java.util.Date
import java.util.UUID

object NutritionProtocolMapper {
    /**
     * Builds a new protocol from a target. Each nutrient is looked up in target.nutrients by its
     * Nutrient key, so a missing key gives null. Average weight and calories, feedback and weight
     * change rate carry over from prevProtocol, or are null when there is none. The result gets a
     * new UUID and has createdAt and updatedAt set to now, so it never reuses the previous
     * protocol's id.
     */
    fun mapFromTargetToModel(target: NutritionTargetModel, prevProtocol: NutritionProtocolModel?, recurrenceRule: RecurrenceRuleParser?, startDate: Date?, endDate: Date?): NutritionProtocolModel {
        return NutritionProtocolModel(
            avgWeight = prevProtocol?.avgWeight,
            avgCalories = prevProtocol?.avgCalories,
            calcium = target.nutrients[Nutrient.CALCIUM],
            calories = target.nutrients[Nutrient.CALORIES],
            carbohydrate = target.nutrients[Nutrient.CARBOHYDRATE],
            cholesterol = target.nutrients[Nutrient.CHOLESTEROL],
            createdAt = Date(),
            endDate = endDate,
            fat = target.nutrients[Nutrient.FAT],
            fiber = target.nutrients[Nutrient.FIBER],
            iron = target.nutrients[Nutrient.IRON],
            nutritionProtocolId = UUID.randomUUID().toString(),
            potassium = target.nutrients[Nutrient.POTASSIUM],
            protein = target.nutrients[Nutrient.PROTEIN],
            recommendationFeedback = prevProtocol?.recommendationFeedback,
            rrule = recurrenceRule,
            sodium = target.nutrients[Nutrient.SODIUM],
            startDate = startDate,
            sugar = target.nutrients[Nutrient.SUGAR],
            updatedAt = Date(),
            vitaminA = target.nutrients[Nutrient.VITAMIN_A],
            vitaminC = target.nutrients[Nutrient.VITAMIN_C],
            weightChangeRate = prevProtocol?.weightChangeRate
        )
    }

    /**
     * Maps the API form into the model with endDate and rrule set to null. startDate is createdAt
     * passed through startOfDay, so a missing createdAt leaves both createdAt and startDate null.
     */
    fun mapFromJsonToModel(protocol: NutritionProtocol?): NutritionProtocolModel? {
        if (protocol == null) return null

        return NutritionProtocolModel(
            avgWeight = protocol.avgWeight,
            calcium = protocol.calcium,
            calories = protocol.calories,
            carbohydrate = protocol.carbohydrate,
            cardio = protocol.cardio,
            cholesterol = protocol.cholesterol,
            createdAt = protocol.createdAt?.toDate2(),
            endDate = null,
            fat = protocol.fat,
            fiber= protocol.fiber,
            nutritionProtocolId= protocol.id,
            iron= protocol.iron,
            potassium= protocol.potassium,
            protein= protocol.protein,
            recommendationFeedback= protocol.recommendationFeedback,
            rrule = null,
            sodium= protocol.sodium,
            startDate= protocol.createdAt?.toDate2()?.startOfDay(),
            sugar= protocol.sugar,
            updatedAt= protocol.updatedAt?.toDate2(),
            vitaminA= protocol.vitaminA,
            vitaminC= protocol.vitaminC,
            weightChangeRate= protocol.weightChangeRate
        )
    }

    /**
     * Maps the model back to the API form: dates become ZonedDateTime values and
     * nutritionProtocolId becomes id. The window dates, the rule and avgCalories are not passed to
     * the JSON constructor.
     */
    fun mapFromModelToJson(protocol: NutritionProtocolModel?): NutritionProtocol? {
        if (protocol == null) return null

        return NutritionProtocol(
            avgWeight = protocol.avgWeight,
            calcium = protocol.calcium,
            calories = protocol.calories,
            carbohydrate = protocol.carbohydrate,
            cardio = protocol.cardio,
            cholesterol = protocol.cholesterol,
            createdAt = protocol.createdAt?.toZonedDateTime(),
            fat = protocol.fat,
            fiber= protocol.fiber,
            id= protocol.nutritionProtocolId,
            iron= protocol.iron,
            potassium= protocol.potassium,
            protein= protocol.protein,
            recommendationFeedback= protocol.recommendationFeedback,
            sodium= protocol.sodium,
            sugar= protocol.sugar,
            updatedAt= protocol.updatedAt?.toZonedDateTime(),
            vitaminA= protocol.vitaminA,
            vitaminC= protocol.vitaminC,
            weightChangeRate= protocol.weightChangeRate
        )
    }

    /**
     * Rebuilds the model from a stored entity, copying the fields as stored except rrule, which is
     * parsed from its text. This is the reverse of mapFromModelToEntity.
     */
    fun mapFromEntityToModel(protocol: NutritionProtocolEntity?): NutritionProtocolModel? {
        if (protocol == null) return null
        return NutritionProtocolModel(
            avgCalories= protocol.avgCalories,
            avgWeight= protocol.avgWeight,
            calcium= protocol.calcium,
            calories= protocol.calories,
            carbohydrate= protocol.carbohydrate,
            cardio= protocol.cardio,
            cholesterol= protocol.cholesterol,
            createdAt= protocol.createdAt,
            endDate= protocol.endDate,
            fat= protocol.fat,
            fiber= protocol.fiber,
            nutritionProtocolId= protocol.nutritionProtocolId,
            iron= protocol.iron,
            potassium= protocol.potassium,
            protein= protocol.protein,
            recommendationFeedback= protocol.recommendationFeedback,
            // An unparsable stored rule falls back to a daily recurrence
            rrule= try {
                // Any Exception from the parser constructor is caught, so one bad stored string
                // cannot make the whole entity fail to map.
                RecurrenceRuleParser(protocol.rrule)
            } catch (ex: Exception) {
                RecurrenceRuleParser(Recur.Frequency.DAILY, null, null)
            },
            sodium= protocol.sodium,
            startDate= protocol.startDate,
            sugar= protocol.sugar,
            updatedAt= protocol.updatedAt,
            vitaminA= protocol.vitaminA,
            vitaminC= protocol.vitaminC,
            weightChangeRate= protocol.weightChangeRate
        )
    }

    /**
     * Builds a new entity for storage. _id is not passed, so each call creates an entity with a
     * fresh ObjectId. A model without nutritionProtocolId gets a new random UUID, so the stored
     * object always has a protocol id.
     */
    fun mapFromModelToEntity(protocol: NutritionProtocolModel?): NutritionProtocolEntity? {
        if (protocol == null) return null

        return NutritionProtocolEntity(
            avgCalories= protocol.avgCalories,
            avgWeight= protocol.avgWeight,
            calcium= protocol.calcium,
            calories= protocol.calories,
            carbohydrate= protocol.carbohydrate,
            cardio= protocol.cardio,
            cholesterol= protocol.cholesterol,
            createdAt= protocol.createdAt,
            endDate= protocol.endDate,
            fat= protocol.fat,
            fiber= protocol.fiber,
            nutritionProtocolId= protocol.nutritionProtocolId ?: UUID.randomUUID().toString(),
            iron= protocol.iron,
            potassium= protocol.potassium,
            protein= protocol.protein,
            recommendationFeedback= protocol.recommendationFeedback,
            rrule= if(protocol.rrule != null) {
                // The !! is needed because protocol.rrule is a mutable property that Kotlin cannot
                // smart-cast after the null check. The text is RRULE: followed by the recurrence's
                // string form, for example RRULE:FREQ=DAILY.
                val rruleString = StringBuilder("RRULE:${protocol.rrule!!.recur}")
                // When the rule has a start date, ;DTSTART= and that value's string form are
                // appended, so a daily rule with a start date becomes RRULE:FREQ=DAILY;DTSTART=
                // followed by the start. Without a start date nothing is added.
                protocol.rrule!!.startDate?.let { rruleString.append(';').append("DTSTART").append('=').append(it) }
                rruleString.toString()
            } else {
                null
            },
            sodium= protocol.sodium,
            startDate= protocol.startDate,
            sugar= protocol.sugar,
            updatedAt= protocol.updatedAt,
            vitaminA= protocol.vitaminA,
            vitaminC= protocol.vitaminC,
            weightChangeRate= protocol.weightChangeRate
        )
    }
}
