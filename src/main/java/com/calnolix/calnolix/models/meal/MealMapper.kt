/*
 * Converts meals between the generated network type Meal, the in-app MealModel and the
 * Realm-stored MealEntity, and also builds MealModel from BaseMeal, a MealSearchEntryModel from a
 * model, and a CreateMealPayload for creation requests. Each conversion returns null for null
 * input and otherwise builds the target with named arguments, field by field. Nested images, meal
 * items and recipes go through their own mappers. Enum-like values travel as labels or strings on
 * the network and entity sides and are parsed back on the way in. Where a parse can give null
 * inside a list, that element is dropped.
 */
package com.calnolix.calnolix.models.meal

import androidx.appcompat.widget.q_2
import com.calnolix.codegen.models.CreateMealPayload
import com.calnolix.codegen.models.Meal
import com.calnolix.calnolix.models.image.ImageMapper
import com.calnolix.calnolix.models.image.ImageModel
import com.calnolix.calnolix.models.mealItem.MealItemMapper
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.recipe.RecipeMapper
import app.util.toDate2
import app.util.toZonedDateTime
import app.diet2.DietaryPreference
import io.realm.RealmList
import app.meal.kind.MealType
import transport.util.mealTypeFromString as fromString
import app.model.events.EventType as SourceType
import app.common.CommonUtils.fromStatusName
import java.util.UUID

/**
 * Has no fields, so its methods share no state and can be called in any order.
 */
object MealMapper {
    /**
     * Dates become ZonedDateTime, and meal types and dietary categories become their labels.
     * sourceType becomes its value. Only the nested image is filled; the flat imageUrl and
     * imageFileName fields that mapFromJsonToModel reads are not passed here.
     * mapFromModelToCreateItemPayload reuses this result as the payload's meal.
     */
    fun mapFromModelToJson(item: MealModel?): Meal? {
        if (item == null) {
            return null
        }

        // Null model lists stay null here, because `?.map` skips them. mapFromModelToEntity
        // instead turns null lists into empty RealmLists. mealItems uses mapNotNull, so any item
        // the item mapper returns null for is left out.
        return Meal(
            id = item.mealId,
            calciumTotal = item.calciumTotal,
            calorieTotal = item.calorieTotal,
            carbohydrateTotal = item.carbohydrateTotal,
            cholesterolTotal = item.cholesterolTotal,
            createdAt = item.createdAt?.toZonedDateTime(),
            description = item.description,
            dietaryCategories = item.dietaryCategories?.map { it.label },
            fatTotal = item.fatTotal,
            fiberTotal = item.fiberTotal,
            image = ImageMapper.mapFromModelToJson(item.image),
            ironTotal = item.ironTotal,
            isFavorited = item.isFavorited,
            libraries = item.libraries,
            loggedAt = item.loggedAt?.toZonedDateTime(),
            mealItems = item.mealItems?.mapNotNull { MealItemMapper.mapFromModelToJson(it) },
            mealName = item.mealName,
            mealType = item.mealType?.label,
            mealTypes = item.mealTypes?.map { it.label },
            monounsaturatedFatTotal = item.monounsaturatedFatTotal,
            numberOfServings = item.numberOfServings,
            parentMealId = item.parentMealId,
            polyunsaturatedFatTotal = item.polyunsaturatedFatTotal,
            potassiumTotal = item.potassiumTotal,
            proteinTotal = item.proteinTotal,
            recipe = RecipeMapper.mapFromModelToJson(item.recipe),
            saturatedFatTotal = item.saturatedFatTotal,
            sodiumTotal = item.sodiumTotal,
            sourceType = item.sourceType?.value,
            subcategories = item.subcategories,
            sugarTotal = item.sugarTotal,
            tags = item.tags,
            transFatTotal = item.transFatTotal,
            updatedAt = item.updatedAt?.toZonedDateTime(),
            vitaminATotal = item.vitaminATotal,
            vitaminCTotal = item.vitaminCTotal
        )
    }

    /**
     * Reverses mapFromModelToJson, using toDate2 for dates and fromString for meal types. Dietary
     * categories are parsed through q_2.K. Lists use mapNotNull, so a list of three strings where
     * one parse returns null comes back with two elements. sourceType is looked up with
     * fromStatusName.
     */
    fun mapFromJsonToModel(item: Meal?): MealModel? {
        if (item == null) {
            return null
        }

        // Starts from the flat image fields, so the model always gets an ImageModel, even when
        // both fields are null.
        var imageModel = ImageModel(
            url = item.imageUrl,
            originalFileName = item.imageFileName
        )
        // Images hosted on the backend host keep the flat image fields; others use the mapped image when present
        if (item.image?.url?.contains("app-backend.example") != true) {
            // When item.image is null, the safe-call chain yields null, so the `!= true` test
            // passes and the mapper is still called. The `let` replaces the flat-field image only
            // when the mapper returns a non-null model.
            ImageMapper.mapFromJsonToModel(item.image)?.let { imageModel = it }
        }

        // The network id becomes mealId. The single mealType is parsed on its own, so a string
        // that fromString cannot parse leaves mealType as whatever fromString returns for it.
        return MealModel(
            calciumTotal = item.calciumTotal,
            calorieTotal = item.calorieTotal,
            carbohydrateTotal = item.carbohydrateTotal,
            cholesterolTotal = item.cholesterolTotal,
            createdAt = item.createdAt?.toDate2(),
            description = item.description,
            dietaryCategories = item.dietaryCategories?.mapNotNull { q_2.K(DietaryPreference.Companion, it) },
            fatTotal = item.fatTotal,
            fiberTotal = item.fiberTotal,
            mealId = item.id,
            image = imageModel,
            ironTotal = item.ironTotal,
            isFavorited = item.isFavorited,
            libraries = item.libraries,
            loggedAt = item.loggedAt?.toDate2(),
            _mealItems = item.mealItems?.mapNotNull { MealItemMapper.mapFromJsonToModel(it) },
            mealName = item.mealName,
            mealType = MealType.fromString(item.mealType),
            mealTypes = item.mealTypes?.mapNotNull { MealType.fromString(it) },
            monounsaturatedFatTotal = item.monounsaturatedFatTotal,
            numberOfServings = item.numberOfServings,
            parentMealId = item.parentMealId,
            polyunsaturatedFatTotal = item.polyunsaturatedFatTotal,
            potassiumTotal = item.potassiumTotal,
            proteinTotal = item.proteinTotal,
            recipe = RecipeMapper.mapFromJsonToModel(item.recipe),
            saturatedFatTotal = item.saturatedFatTotal,
            sodiumTotal = item.sodiumTotal,
            sourceType = SourceType.fromStatusName(item.sourceType),
            subcategories = item.subcategories,
            sugarTotal = item.sugarTotal,
            tags = item.tags,
            transFatTotal = item.transFatTotal,
            updatedAt = item.updatedAt?.toDate2(),
            vitaminATotal = item.vitaminATotal,
            vitaminCTotal = item.vitaminCTotal
        )
    }

    /**
     * Prepares a model for Realm storage. Null lists become empty RealmLists, a null isFavorited
     * becomes false and a null numberOfServings becomes 0.0. A missing mealId gets a fresh random
     * UUID on every call, so two calls on the same id-less model produce entities with different
     * ids. description is stored in mealDescription.
     */
    fun mapFromModelToEntity(item: MealModel?): MealEntity? {
        if (item == null) {
            return null
        }

        // Each list is spread into the RealmList vararg constructor, with an empty list standing
        // in for null so the spread always has an array.
        return MealEntity(
            calciumTotal = item.calciumTotal,
            calorieTotal = item.calorieTotal,
            carbohydrateTotal = item.carbohydrateTotal,
            cholesterolTotal = item.cholesterolTotal,
            createdAt = item.createdAt,
            dietaryCategories = RealmList(
                *(item.dietaryCategories?.map { it.label } ?: emptyList()).toTypedArray()
            ),
            fatTotal = item.fatTotal,
            fiberTotal = item.fiberTotal,
            image = ImageMapper.mapFromModelToEntity(item.image),
            ironTotal = item.ironTotal,
            isFavorited = item.isFavorited ?: false,
            libraries = RealmList(
                *(item.libraries ?: emptyList()).toTypedArray()
            ),
            loggedAt = item.loggedAt,
            mealDescription = item.description,
            mealId = item.mealId ?: UUID.randomUUID().toString(),
            mealItems = RealmList(
                *(item.mealItems?.mapNotNull { MealItemMapper.mapFromModelToEntity(it) } ?: emptyList()).toTypedArray()
            ),
            mealName = item.mealName,
            mealType = item.mealType?.label,
            mealTypes = RealmList(
                *(item.mealTypes?.map { it.label } ?: emptyList()).toTypedArray()
            ),
            monounsaturatedFatTotal = item.monounsaturatedFatTotal,
            numberOfServings = item.numberOfServings ?: 0.0,
            parentMealId = item.parentMealId,
            polyunsaturatedFatTotal = item.polyunsaturatedFatTotal,
            potassiumTotal = item.potassiumTotal,
            proteinTotal = item.proteinTotal,
            recipe = RecipeMapper.mapFromModelToEntity(item.recipe),
            saturatedFatTotal = item.saturatedFatTotal,
            sodiumTotal = item.sodiumTotal,
            sourceType = item.sourceType?.value,
            subcategories = RealmList(
                *(item.subcategories ?: emptyList()).toTypedArray()
            ),
            sugarTotal = item.sugarTotal,
            tags = RealmList(
                *(item.tags ?: emptyList()).toTypedArray()
            ),
            transFatTotal = item.transFatTotal,
            updatedAt = item.updatedAt,
            vitaminATotal = item.vitaminATotal,
            vitaminCTotal = item.vitaminCTotal
        )
    }

    /**
     * Reverses mapFromModelToEntity, copying each RealmList into a plain Kotlin list with toList.
     * The defaults applied on save are not undone. A model saved with null tags, numberOfServings
     * or isFavorited comes back with an empty list, 0.0 or false.
     */
    fun mapFromEntityToModel(item: MealEntity?): MealModel? {
        if (item == null) {
            return null
        }

        // mealDescription maps back to description. Meal types and dietary categories are parsed
        // from their stored labels, dropping any that parse to null.
        return MealModel(
            calciumTotal = item.calciumTotal,
            calorieTotal = item.calorieTotal,
            carbohydrateTotal = item.carbohydrateTotal,
            cholesterolTotal = item.cholesterolTotal,
            createdAt = item.createdAt,
            description = item.mealDescription,
            dietaryCategories = item.dietaryCategories.toList().mapNotNull { q_2.K(DietaryPreference.Companion, it) },
            fatTotal = item.fatTotal,
            fiberTotal = item.fiberTotal,
            mealId = item.mealId,
            image = ImageMapper.mapFromEntityToModel(item.image),
            ironTotal = item.ironTotal,
            isFavorited = item.isFavorited,
            libraries = item.libraries.toList(),
            loggedAt = item.loggedAt,
            _mealItems = item.mealItems.toList().mapNotNull { MealItemMapper.mapFromEntityToModel(it) },
            mealName = item.mealName,
            mealType = MealType.fromString(item.mealType),
            mealTypes = item.mealTypes.toList().mapNotNull { MealType.fromString(it) },
            monounsaturatedFatTotal = item.monounsaturatedFatTotal,
            numberOfServings = item.numberOfServings,
            parentMealId = item.parentMealId,
            polyunsaturatedFatTotal = item.polyunsaturatedFatTotal,
            potassiumTotal = item.potassiumTotal,
            proteinTotal = item.proteinTotal,
            recipe = RecipeMapper.mapFromEntityToModel(item.recipe),
            saturatedFatTotal = item.saturatedFatTotal,
            sodiumTotal = item.sodiumTotal,
            sourceType = SourceType.fromStatusName(item.sourceType),
            subcategories = item.subcategories.toList(),
            sugarTotal = item.sugarTotal,
            tags = item.tags.toList(),
            transFatTotal = item.transFatTotal,
            updatedAt = item.updatedAt,
            vitaminATotal = item.vitaminATotal,
            vitaminCTotal = item.vitaminCTotal
        )
    }

    /**
     * Copies BaseMeal fields across without conversion. mealId is always a new random UUID, so
     * every call yields a model with a different id, and no id is read from the BaseMeal.
     */
    fun mapFromBaseToModel(item: BaseMeal?): MealModel? {
        if (item == null) {
            return null
        }

        // Nested values such as image, recipe and the meal item list are passed through as the
        // same references, not re-mapped.
        return MealModel(
            calciumTotal = item.calciumTotal,
            calorieTotal = item.calorieTotal,
            carbohydrateTotal = item.carbohydrateTotal,
            cholesterolTotal = item.cholesterolTotal,
            createdAt = item.createdAt,
            description = item.description,
            dietaryCategories = item.dietaryCategories,
            fatTotal = item.fatTotal,
            fiberTotal = item.fiberTotal,
            mealId = UUID.randomUUID().toString(),
            image = item.image,
            ironTotal = item.ironTotal,
            isFavorited = item.isFavorited,
            libraries = item.libraries,
            loggedAt = item.loggedAt,
            _mealItems = item.mealItems,
            mealName = item.mealName,
            mealType = item.mealType,
            mealTypes = item.mealTypes,
            monounsaturatedFatTotal = item.monounsaturatedFatTotal,
            numberOfServings = item.numberOfServings,
            parentMealId = item.parentMealId,
            polyunsaturatedFatTotal = item.polyunsaturatedFatTotal,
            potassiumTotal = item.potassiumTotal,
            proteinTotal = item.proteinTotal,
            recipe = item.recipe,
            saturatedFatTotal = item.saturatedFatTotal,
            sodiumTotal = item.sodiumTotal,
            sourceType = item.sourceType,
            subcategories = item.subcategories,
            sugarTotal = item.sugarTotal,
            tags = item.tags,
            transFatTotal = item.transFatTotal,
            updatedAt = item.updatedAt,
            vitaminATotal = item.vitaminATotal,
            vitaminCTotal = item.vitaminCTotal,
        )
    }

    /**
     * Wraps the network form of the meal together with a list of scaling factors built from the
     * recipe's serving yield.
     */
    fun mapFromModelToCreateItemPayload(item: MealModel?): CreateMealPayload? {
        val meal = item ?: return null

        // Occurrences 1..servingYield of the recipe, or a single one when there is no serving yield
        val recipes = mutableListOf<Double>()
        // toInt truncates the yield. A yield of 4.7 becomes 4, giving [1.0, 2.0, 3.0, 4.0]. A
        // yield of 0.5 becomes 0, so the range 1..0 is empty and the list stays empty. No recipe
        // or no yield gives 1, so the list is [1.0].
        val numOfRecipes = meal.recipe?.servingYield?.toInt() ?: 1

        // Adds each whole number from 1 up to numOfRecipes as a Double, in ascending order.
        for (i in 1..numOfRecipes) {
            recipes.add(i.toDouble())
        }

        // item is known to be non-null here, and mapFromModelToJson returns null only for null
        // input, so meal is always set.
        return CreateMealPayload(
            meal = mapFromModelToJson(item),
            scalingFactors = recipes
        )
    }

    /**
     * Like mapFromBaseToModel, this always assigns a new random mealId, so the entry never carries
     * the model's own id. numberOfServings feeds both originalNumberOfServings and numberOfServings.
     */
    fun mapFromModelToSearchEntry(item: MealModel?): MealSearchEntryModel? {
        // Null input gives null, matching the other mappers.
        if (item == null) {
            return null
        }

        // createdAt and updatedAt are not passed to the search entry. Nested image, recipe and
        // meal items are handed over as the model's own values, without re-mapping.
        return MealSearchEntryModel(
            calciumTotal = item.calciumTotal,
            calorieTotal = item.calorieTotal,
            carbohydrateTotal = item.carbohydrateTotal,
            cholesterolTotal = item.cholesterolTotal,
            description = item.description,
            dietaryCategories = item.dietaryCategories,
            fatTotal = item.fatTotal,
            fiberTotal = item.fiberTotal,
            mealSearchEntryId = UUID.randomUUID().toString(),
            image = item.image,
            ironTotal = item.ironTotal,
            isFavorited = item.isFavorited,
            libraries = item.libraries,
            loggedAt = item.loggedAt,
            _mealItems = item.mealItems,
            mealName = item.mealName,
            mealType = item.mealType,
            mealTypes = item.mealTypes,
            monounsaturatedFatTotal = item.monounsaturatedFatTotal,
            originalNumberOfServings = item.numberOfServings,
            numberOfServings = item.numberOfServings,
            parentMealId = item.parentMealId,
            polyunsaturatedFatTotal = item.polyunsaturatedFatTotal,
            potassiumTotal = item.potassiumTotal,
            proteinTotal = item.proteinTotal,
            recipe = item.recipe,
            saturatedFatTotal = item.saturatedFatTotal,
            sodiumTotal = item.sodiumTotal,
            sourceType = item.sourceType,
            subcategories = item.subcategories,
            sugarTotal = item.sugarTotal,
            tags = item.tags,
            transFatTotal = item.transFatTotal,
            vitaminATotal = item.vitaminATotal,
            vitaminCTotal = item.vitaminCTotal,
        )
    }
}
