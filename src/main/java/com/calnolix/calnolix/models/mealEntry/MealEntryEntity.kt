package com.calnolix.calnolix.models.mealEntry

import com.calnolix.calnolix.models.image.ImageEntity
import com.calnolix.calnolix.models.mealItem.MealItemEntity
import com.calnolix.calnolix.models.recipe.RecipeEntity
import io.realm.RealmList
import io.realm.RealmObject
import org.bson.types.ObjectId
import java.util.Date
import java.util.UUID

/**
 * A meal logged on a day, stored like MealEntity and identified by mealEntryId. Every field has a
 * default so Realm can build it with no arguments.
 */
open class MealEntryEntity(
    var _id: ObjectId = ObjectId(),
    var calciumTotal : Double? = null,
    var calorieTotal : Double? = null,
    var carbohydrateTotal : Double? = null,
    var cholesterolTotal : Double? = null,
    var createdAt : Date? = null,
    var dietaryCategories: RealmList<String> = RealmList<String>(),
    var fatTotal : Double? = null,
    var fiberTotal : Double? = null,
    var image : ImageEntity? = null,
    var ironTotal : Double? = null,
    var isFavorited : Boolean = false,
    var libraries: RealmList<String> = RealmList<String>(),
    var loggedAt : Date? = null,
    var mealDescription: String? = null,
    var mealEntryId : String = UUID.randomUUID().toString(),
    var mealItems: RealmList<MealItemEntity> = RealmList<MealItemEntity>(),
    var mealName: String? = null,
    var mealType : String? = null,
    var mealTypes: RealmList<String> = RealmList<String>(),
    var monounsaturatedFatTotal : Double? = null,
    var numberOfServings : Double = 0.0,
    var parentMealId : String? = null,
    var polyunsaturatedFatTotal : Double? = null,
    var potassiumTotal : Double? = null,
    var proteinTotal : Double? = null,
    var recipe : RecipeEntity? = null,
    var saturatedFatTotal : Double? = null,
    var sodiumTotal : Double? = null,
    var sourceType : String? = null,
    var subcategories: RealmList<String> = RealmList<String>(),
    var sugarTotal : Double? = null,
    var tags: RealmList<String> = RealmList<String>(),
    var transFatTotal : Double? = null,
    var updatedAt : Date? = null,
    var vitaminATotal : Double? = null,
    var vitaminCTotal : Double? = null
) : RealmObject()
