/*
 * Declares the 30 entity classes that make up the schema of per-user realms. RealmStore attaches
 * this module when it builds a configuration for RealmType.USER, and CommonModule for GLOBAL. Any
 * entity saved through a USER store must be listed here. PromptEntity appears in both modules, so
 * prompts can live in either kind of realm.
 */
package com.calnolix.calnolix.realm

import com.calnolix.calnolix.models.accountConfig.AccountConfigEntity
import com.calnolix.calnolix.models.address.AddressEntity
import com.calnolix.calnolix.models.direction.DirectionEntity
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity
import com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity
import com.calnolix.calnolix.models.food.FoodEntity
import com.calnolix.calnolix.models.foodEntry.FoodEntryEntity
import com.calnolix.calnolix.models.image.ImageEntity
import com.calnolix.calnolix.models.location.LocationEntity
import com.calnolix.calnolix.models.logSection.LogSectionEntity
import com.calnolix.calnolix.models.meal.MealEntity
import com.calnolix.calnolix.models.mealEntry.MealEntryEntity
import com.calnolix.calnolix.models.mealItem.MealItemEntity
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity
import com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity
import com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity
import com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity
import com.calnolix.calnolix.models.prompt.PromptEntity
import com.calnolix.calnolix.models.recipe.RecipeEntity
import com.calnolix.calnolix.models.serving.ServingEntity
import com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity
import com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity
import com.calnolix.calnolix.models.user.UserEntity
import com.calnolix.calnolix.models.userCourse.UserCourseEntity
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity
import com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity
import com.calnolix.calnolix.models.weightEntry.WeightEntryEntity

import io.realm.annotations.RealmModule

/**
 * The classes list is the whole schema Realm allows in a realm using this module. A new user-side
 * entity has to be added here before saveModel, saveModels or insertRealmObject can store it in a
 * USER realm. Queries on it need the same entry.
 */
@RealmModule(
    classes = [
        AccountConfigEntity::class, AddressEntity::class, DirectionEntity::class, ExerciseEntryEntity::class, FitnessProfileEntity::class, FoodEntryEntity::class, FoodEntity::class,
        ImageEntity::class, LocationEntity::class, MealEntity::class, MealEntryEntity::class, MealItemEntity::class, LogSectionEntity::class, ShoppingCartItemEntity::class, NutritionProtocolEntity::class,
        NutritionProtocolConfigEntity::class, OpeningTimePeriodEntity::class, PickupLocationEntity::class, ProductSkuOptionValueEntity::class, PromptEntity::class, RecipeEntity::class,
        ServingEntity::class, ShoppingCartEntity::class, UserCourseEntity::class, UserCourseLessonEntity::class, UserCourseMinovexEntity::class, UserCourseModuleEntity::class,
        UserCourseTaskEntity::class, UserEntity::class, WeightEntryEntity::class
    ]
)
/**
 * internal keeps the module visible only within this compilation module, alongside RealmStore.
 */
internal object UserModule
