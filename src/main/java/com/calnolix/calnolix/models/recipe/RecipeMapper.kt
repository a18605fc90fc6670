/*
 * Converts recipes between three shapes: the generated JSON Recipe, the in-app RecipeModel and the
 * Realm RecipeEntity. Each function returns null for null input and otherwise builds the target
 * field by field. Directions are handed to DirectionMapper and the source image to ImageMapper.
 * Difficulty is a string in JSON and Realm and a DifficultyLevel in the model: it is read through
 * fromDifficultyString and written back from its value. Numeric fields change type along the way,
 * so nulls and large values do not always survive a round trip.
 */
package com.calnolix.calnolix.models.recipe

import com.calnolix.codegen.models.Direction
import com.calnolix.codegen.models.Recipe
import com.calnolix.calnolix.models.direction.DirectionMapper
import com.calnolix.calnolix.models.direction.DirectionModel
import com.calnolix.calnolix.models.image.ImageMapper
import app.difficulty.DifficultyLevel
import app.util.fromDifficultyString
import io.realm.RealmList

object RecipeMapper {
    fun mapFromJsonToModel(recipe: Recipe?): RecipeModel? {
        if (recipe == null) return null

        val cookTimeMin = recipe.cookTimeMin
        val creatorId = recipe.creatorId
        val difficulty = DifficultyLevel.fromDifficultyString(recipe.difficulty)
        // A null directions list stays null. The safe cast also yields null, instead of throwing,
        // if the mapped list is not an ArrayList.
        val directions = recipe.directions?.mapNotNull {
            DirectionMapper.mapFromJsonToModel(it)
        } as? ArrayList<DirectionModel>
        val preparationTimeMin = recipe.preparationTimeMin
        val servingYield = recipe.servingYield
        val sourceImage = ImageMapper.mapFromJsonToModel(recipe.sourceImage)
        val sourceName = recipe.sourceName
        val sourceUrl = recipe.sourceUrl

        return RecipeModel(
            cookTimeMin,
            creatorId,
            difficulty,
            directions,
            preparationTimeMin,
            servingYield,
            sourceImage,
            sourceName,
            sourceUrl
        )
    }

    fun mapFromModelToEntity(model: RecipeModel?): RecipeEntity? {
        if (model == null) return null

        // Missing model times and yield become 0 here, so a model that had null fields reads back
        // from Realm as 0, not null.
        return RecipeEntity(
            cookTimeMin = model.cookTimeMin?.toLong() ?: 0L,
            creatorId = model.creatorId,
            difficulty = model.difficulty?.value,
            directions = RealmList(*(model.directions?.mapNotNull {
                DirectionMapper.mapFromModelToEntity(it)
            } ?: emptyList()).toTypedArray()),
            preparationTimeMin = model.preparationTimeMin?.toLong() ?: 0L,
            servingYield = model.servingYield?.toDouble() ?: 0.0,
            sourceImage = ImageMapper.mapFromModelToEntity(model.sourceImage),
            sourceName = model.sourceName,
            sourceUrl = model.sourceUrl
        )
    }

    fun mapFromEntityToModel(entity: RecipeEntity?): RecipeModel? {
        if (entity == null) return null

        // Long to Int keeps only the low 32 bits, so a stored value above Int.MAX_VALUE would come
        // back changed.
        val cookTimeMin = entity.cookTimeMin.toInt()
        val creatorId = entity.creatorId
        val difficulty = DifficultyLevel.fromDifficultyString(entity.difficulty)
        val directions = entity.directions.toList().mapNotNull {
            DirectionMapper.mapFromEntityToModel(it)
        }
        val preparationTimeMin = entity.preparationTimeMin.toInt()
        val servingYield = entity.servingYield
        val sourceImage = ImageMapper.mapFromEntityToModel(entity.sourceImage)
        val sourceName = entity.sourceName
        val sourceUrl = entity.sourceUrl

        return RecipeModel(
            cookTimeMin,
            creatorId,
            difficulty,
            directions,
            preparationTimeMin,
            servingYield,
            sourceImage,
            sourceName,
            sourceUrl
        )
    }

    fun mapFromModelToJson(model: RecipeModel?): Recipe? {
        if (model == null) return null

        // Upper-cased value is computed but not used
        model.difficulty?.value?.uppercase()

        // Unlike the entity path, null numeric fields pass through unchanged here, and directions
        // are cast to ArrayList as in the JSON-to-model path.
        return Recipe(
            creatorId = model.creatorId,
            directions = model.directions?.mapNotNull {
                DirectionMapper.mapFromModelToJson(it)
            } as? ArrayList<Direction>,
            difficulty = model.difficulty?.value,
            preparationTimeMin = model.preparationTimeMin,
            cookTimeMin = model.cookTimeMin,
            servingYield = model.servingYield,
            sourceImage = (ImageMapper.mapFromModelToJson(model.sourceImage)),
            sourceName = model.sourceName,
            sourceUrl = model.sourceUrl
        )
    }
}
