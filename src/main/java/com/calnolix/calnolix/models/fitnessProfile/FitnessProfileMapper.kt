/*
 * Converts a fitness profile between three forms: the Realm entity, the app model with nullable
 * typed fields, and the generated FitnessProfile JSON class. Reading from the entity turns
 * non-positive numbers into null, so the entity's zero placeholders come back as "not set".
 * Reading from JSON copies numbers unchanged. Writing to the entity fills each missing field with
 * the same default as the entity constructor, while writing to JSON keeps nulls. Enum-like fields
 * travel as integer or string codes and are resolved through the lookup helpers of each type.
 */
package com.calnolix.calnolix.models.fitnessProfile

import app.model.tier.Tier
import app.tier.Tier as BodyType
import com.calnolix.codegen.models.FitnessProfile
import app.tier2.Tier as DietaryPreference
import dietlookup.fromLevel
import enumlookup.fromLevel
import enumlookup.fromUnitString
import lookup.fromUnitString
import enumlookup.toType
import app.model.value.TaggedValue as Gender
import app.model.unit.HeightUnitOption
import priority.Priority
import app.util2.fromIntegerCode
import transport.util.fromIntCode
import app.model.unit.WeightUnit

object FitnessProfileMapper {

    /**
     * Returns null for a null entity; otherwise the stored Long codes are narrowed to Int before
     * each lookup.
     */
    fun mapFromEntityToModel(entity: FitnessProfileEntity?): FitnessProfileModel? {
        entity ?: return null

        val activityLevel = Tier.fromIntCode(entity.activityLevel.toInt())
        // Non-positive values become null, so a bodyFat of 0.2 stays 0.2 and 0.0 reads as unset.
        val bodyFat = entity.bodyFat.takeIf { it > 0.0 }

        val bodyType = BodyType.fromLevel(entity.bodyType.toInt())
        val dietaryPreference = DietaryPreference.fromLevel(entity.dietaryPreference.toInt())
        // A stored week count of 0 or less becomes null; 4 becomes the Int 4.
        val dietLengthWeeks = entity.dietLengthWeeks.takeIf { it > 0 }?.toInt()

        val gender = Gender.toType(entity.gender.toInt())
        val goal = Priority.fromIntegerCode(entity.goal.toInt())

        val goalWeight = entity.goalWeight.takeIf { it > 0.0 }
        val height = entity.height.takeIf { it > 0.0 } // ensure height is valid.

        // The entity's unit strings may be null and are passed to the lookup as they are.
        val heightUnits = HeightUnitOption.fromUnitString(entity.heightUnits)
        val startingWeight = entity.startingWeight.takeIf { it > 0.0 }
        val weightUnits = WeightUnit.fromUnitString(entity.weightUnits)

        // Arguments are positional in the model constructor's order, where dietaryPreference comes
        // before dietLengthWeeks, unlike the entity.
        return FitnessProfileModel(
            activityLevel,
            bodyFat,
            bodyType,
            dietaryPreference,
            dietLengthWeeks,
            gender,
            goal,
            goalWeight,
            height,
            heightUnits,
            startingWeight,
            weightUnits
        )
    }

    /**
     * Unlike mapFromEntityToModel, nothing is filtered here, so a height of 0.0 in JSON stays 0.0
     * in the model.
     */
    fun mapFromJsonToModel(json: FitnessProfile?): FitnessProfileModel? {
        json ?: return null

        val activityLevel = Tier.fromIntCode(json.activityLevel)
        val bodyFat = json.bodyFat

        val bodyType = BodyType.fromLevel(json.bodyType)
        val dietaryPreference = DietaryPreference.fromLevel(json.dietaryPreference)
        // JSON names the week count timeFrame and the starting weight weight.
        val dietLengthWeeks = json.timeFrame

        val gender = Gender.toType(json.gender)
        val goal = Priority.fromIntegerCode(json.goal)

        val goalWeight = json.goalWeight
        val height = json.height

        val heightUnits = HeightUnitOption.fromUnitString(json.heightUnits)
        val startingWeight = json.weight
        val weightUnits = WeightUnit.fromUnitString(json.weightUnits)

        return FitnessProfileModel(
            activityLevel,
            bodyFat,
            bodyType,
            dietaryPreference,
            dietLengthWeeks,
            gender,
            goal,
            goalWeight,
            height,
            heightUnits,
            startingWeight,
            weightUnits
        )
    }

    /**
     * Defaults equal the entity constructor defaults. For example, a model with no bodyFat stores
     * 0.2, which reads back as 0.2, while a missing goalWeight stores 0.0, which reads back as
     * null.
     */
    fun mapFromModelToEntity(model: FitnessProfileModel?): FitnessProfileEntity? {
        model ?: return null

        // Assign reasonable defaults:
        val activityLevel = model.activityLevel?.value?.toLong() ?: 2L
        val bodyFat = model.bodyFat ?: 0.2 // Default: 20%
        val bodyType = model.bodyType?.level?.toLong() ?: 3L
        val dietLengthWeeks = model.dietLengthWeeks?.toLong() ?: 4L // Default: 4 weeks.
        val dietaryPreference = model.dietaryPreference?.value?.toLong() ?: 6L
        val gender = model.gender?.value?.toLong() ?: 2L
        val goal = model.goal?.value?.toLong() ?: 2L
        val goalWeight = model.goalWeight ?: 0.0
        val height = model.height ?: 0.0
        // A missing unit stays null rather than taking a default, which the entity's nullable
        // String allows.
        val heightUnits = model.heightUnits?.value
        val startingWeight = model.startingWeight ?: 0.0
        val weightUnits = model.weightUnits?.value

        // Positional order follows the entity constructor, with dietLengthWeeks before
        // dietaryPreference. Both are Long, so swapping them would compile and store each value in
        // the other field.
        return FitnessProfileEntity(
            activityLevel,
            bodyFat,
            bodyType,
            dietLengthWeeks,
            dietaryPreference,
            gender,
            goal,
            goalWeight,
            height,
            heightUnits,
            startingWeight,
            weightUnits
        )
    }

    /**
     * Named arguments map the model to JSON fields, and nulls pass through with no defaults
     * applied.
     */
    fun mapFromModelToJson(model: FitnessProfileModel?): FitnessProfile? {
        model ?: return null

        return FitnessProfile(
            activityLevel = model.activityLevel?.value,
            bodyFat = model.bodyFat,
            bodyType = model.bodyType?.level,
            timeFrame = model.dietLengthWeeks,
            dietaryPreference = model.dietaryPreference?.value,
            gender = model.gender?.value,
            goal = model.goal?.value,
            goalWeight = model.goalWeight,
            height = model.height,
            heightUnits = model.heightUnits?.value,
            weight = model.startingWeight,
            weightUnits = model.weightUnits?.value
        )
    }
}
