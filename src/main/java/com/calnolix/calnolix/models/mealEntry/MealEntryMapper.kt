/*
 * Converts meal entries between four shapes: a BaseMeal, the in-memory MealEntryModel, the
 * Realm-backed MealEntryEntity and a MealSearchEntryModel. Each method is a stateless conversion
 * that returns null for null input and otherwise copies the nutrient totals field by field. The
 * entity direction flattens enums and nested models into strings, labels and RealmLists, and the
 * model direction rebuilds them through the image, meal item, recipe and enum lookups, dropping
 * any list element that fails to convert. Identity differs per path: the base and search mappings
 * always mint a new UUID, while the entity mapping keeps the model's id and mints one only when it
 * is missing.
 */
package com.calnolix.calnolix.models.mealEntry

import androidx.appcompat.widget.q_2

import app.diet2.DietaryPreference
import app.meal.kind.MealType
import app.model.events.EventType
import transport.util.mealTypeFromString
import app.common.CommonUtils.fromStatusName

import com.calnolix.calnolix.models.image.ImageMapper
import com.calnolix.calnolix.models.meal.BaseMeal
import com.calnolix.calnolix.models.meal.mealItems
import com.calnolix.calnolix.models.mealItem.MealItemMapper
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.recipe.RecipeMapper

import io.realm.RealmList

import java.util.UUID

object MealEntryMapper {
    /**
     * Builds a new entry from a meal. The arguments are positional, so their order must match the
     * MealEntryModel constructor exactly. Lists and nested objects from the meal are passed
     * through without conversion.
     */
    fun mapFromBaseToModel(baseMeal: BaseMeal?): MealEntryModel? {
        if (baseMeal == null) return null

        return MealEntryModel(
            baseMeal.calciumTotal,
            baseMeal.calorieTotal,
            baseMeal.carbohydrateTotal,
            baseMeal.cholesterolTotal,
            baseMeal.createdAt,
            baseMeal.description,
            baseMeal.dietaryCategories,
            baseMeal.fatTotal,
            baseMeal.fiberTotal,
            UUID.randomUUID().toString(),
            baseMeal.image,
            baseMeal.ironTotal,
            baseMeal.isFavorited,
            baseMeal.libraries,
            baseMeal.loggedAt,
            baseMeal.mealItems,
            baseMeal.mealName,
            baseMeal.mealType,
            baseMeal.mealTypes,
            baseMeal.monounsaturatedFatTotal,
            baseMeal.numberOfServings,
            baseMeal.parentMealId,
            baseMeal.polyunsaturatedFatTotal,
            baseMeal.potassiumTotal,
            baseMeal.proteinTotal,
            baseMeal.recipe,
            baseMeal.saturatedFatTotal,
            baseMeal.sodiumTotal,
            baseMeal.sourceType,
            baseMeal.subcategories,
            baseMeal.sugarTotal,
            baseMeal.tags,
            baseMeal.transFatTotal,
            baseMeal.updatedAt,
            baseMeal.vitaminATotal,
            baseMeal.vitaminCTotal
        )
    }

    /**
     * Rebuilds a model from a stored row, again with positional arguments. The entity's
     * mealDescription fills the description slot, and each stored string is turned back into its
     * enum or nested model here.
     */
    fun mapFromEntityToModel(entity: MealEntryEntity?): MealEntryModel? {
        if (entity == null) return null
        return MealEntryModel(
            entity.calciumTotal,
            entity.calorieTotal,
            entity.carbohydrateTotal,
            entity.cholesterolTotal,
            entity.createdAt,
            entity.mealDescription,
            entity.dietaryCategories.toList().mapNotNull
            {
                // Any stored category for which this call returns null is left out, so the model
                // can hold fewer categories than the row.
                q_2.K(DietaryPreference, it)
            },
            entity.fatTotal,
            entity.fiberTotal,
            entity.mealEntryId,
            ImageMapper.mapFromEntityToModel(entity.image),
            entity.ironTotal,
            entity.isFavorited,
            entity.libraries.toList(),
            entity.loggedAt,
            entity.mealItems.toList().mapNotNull {
                // Items that fail to map are skipped rather than kept as null entries.
                MealItemMapper.mapFromEntityToModel(it)
            },
            entity.mealName,
            MealType.mealTypeFromString(entity.mealType),
            entity.mealTypes.toList().mapNotNull { MealType.mealTypeFromString(it) },
            entity.monounsaturatedFatTotal,
            entity.numberOfServings,
            entity.parentMealId,
            entity.polyunsaturatedFatTotal,
            entity.potassiumTotal,
            entity.proteinTotal,
            RecipeMapper.mapFromEntityToModel(entity.recipe),
            entity.saturatedFatTotal,
            entity.sodiumTotal,
            EventType.fromStatusName(entity.sourceType),
            entity.subcategories.toList(),
            entity.sugarTotal,
            entity.tags.toList(),
            entity.transFatTotal,
            entity.updatedAt,
            entity.vitaminATotal,
            entity.vitaminCTotal
        )
    }

    /**
     * Flattens a model for storage. Every nullable list is replaced by an empty list before being
     * spread into a RealmList, so this method never passes a null collection to the entity.
     */
    fun mapFromModelToEntity(model: MealEntryModel?): MealEntryEntity? {
        if (model == null) return null

        // Categories are stored by label. For example, a model with two preferences becomes a
        // two-string RealmList, and a null list becomes an empty one.
        val preferences = model.dietaryCategories?.map { it.label }?.toList()
            ?: listOf()
        val libraries = model.libraries ?: listOf()
        val mealItems = model.mealItems
        // Item models that map to null are dropped before storage.
        val mealItemEntities = mealItems?.mapNotNull { MealItemMapper.mapFromModelToEntity(it) }
            ?: listOf()
        // Meal types are saved as labels and read back with MealType.mealTypeFromString in
        // mapFromEntityToModel. On the way back, mapNotNull drops any label that lookup returns
        // null for.
        val mealLabels = model.mealTypes?.map { it.label } ?: listOf()
        val subcategories = model.subcategories ?: listOf()
        val tags = model.tags ?: listOf()

        // Defaults are applied here. A missing id gets a new UUID, isFavorited falls back to false
        // and numberOfServings falls back to 0.0. A model with null servings is therefore stored
        // as 0.0 and reads back as 0.0, not null. mealType and sourceType are stored as their
        // label and value strings, or as null when absent.
        return MealEntryEntity(
            calciumTotal = model.calciumTotal,
            calorieTotal = model.calorieTotal,
            carbohydrateTotal = model.carbohydrateTotal,
            cholesterolTotal = model.cholesterolTotal,
            createdAt = model.createdAt,
            dietaryCategories = RealmList(*preferences.toTypedArray()),
            fatTotal = model.fatTotal,
            fiberTotal = model.fiberTotal,
            mealEntryId = model.mealEntryId ?: UUID.randomUUID().toString(),
            image = ImageMapper.mapFromModelToEntity(model.image),
            ironTotal = model.ironTotal,
            isFavorited = model.isFavorited ?: false,
            libraries = RealmList(*libraries.toTypedArray()),
            loggedAt = model.loggedAt,
            mealDescription = model.description,
            mealItems = RealmList(*mealItemEntities.toTypedArray()),
            mealName = model.mealName,
            mealType = model.mealType?.label,
            mealTypes = RealmList(*mealLabels.toTypedArray()),
            monounsaturatedFatTotal = model.monounsaturatedFatTotal,
            numberOfServings = model.numberOfServings ?: 0.0,
            parentMealId = model.parentMealId,
            polyunsaturatedFatTotal = model.polyunsaturatedFatTotal,
            potassiumTotal = model.potassiumTotal,
            proteinTotal = model.proteinTotal,
            recipe = RecipeMapper.mapFromModelToEntity(model.recipe),
            saturatedFatTotal = model.saturatedFatTotal,
            sodiumTotal = model.sodiumTotal,
            sourceType = model.sourceType?.value,
            subcategories = RealmList(*subcategories.toTypedArray()),
            sugarTotal = model.sugarTotal,
            tags = RealmList(*tags.toTypedArray()),
            transFatTotal = model.transFatTotal,
            updatedAt = model.updatedAt,
            vitaminATotal = model.vitaminATotal,
            vitaminCTotal = model.vitaminCTotal
        )
    }

    /**
     * Copies a model into a search entry. The first four arguments are positional and the rest are
     * named. Each call assigns a new random id. originalNumberOfServings is seeded from the same
     * count as numberOfServings, so a 2.0-serving entry starts with both set to 2.0.
     */
    fun mapFromModelToSearchEntry(model: MealEntryModel?): MealSearchEntryModel? {
        if (model == null) return null

        // createdAt and updatedAt keep the search entry's defaults
        return MealSearchEntryModel(
            model.calciumTotal,
            model.calorieTotal,
            model.carbohydrateTotal,
            model.cholesterolTotal,
            description = model.description,
            dietaryCategories = model.dietaryCategories,
            fatTotal = model.fatTotal,
            fiberTotal = model.fiberTotal,
            mealSearchEntryId = UUID.randomUUID().toString(),
            image = model.image,
            ironTotal = model.ironTotal,
            isFavorited = model.isFavorited,
            libraries = model.libraries,
            loggedAt = model.loggedAt,
            _mealItems = model.mealItems,
            mealName = model.mealName,
            mealType = model.mealType,
            mealTypes = model.mealTypes,
            monounsaturatedFatTotal = model.monounsaturatedFatTotal,
            numberOfServings = model.numberOfServings,
            originalNumberOfServings = model.numberOfServings,
            parentMealId = model.parentMealId,
            polyunsaturatedFatTotal = model.polyunsaturatedFatTotal,
            potassiumTotal = model.potassiumTotal,
            proteinTotal = model.proteinTotal,
            recipe = model.recipe,
            saturatedFatTotal = model.saturatedFatTotal,
            sodiumTotal = model.sodiumTotal,
            sourceType = model.sourceType,
            subcategories = model.subcategories,
            sugarTotal = model.sugarTotal,
            tags = model.tags,
            transFatTotal = model.transFatTotal,
            vitaminATotal = model.vitaminATotal,
            vitaminCTotal = model.vitaminCTotal
        )
    }
}
