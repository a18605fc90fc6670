/*
 * Connects each of the 30 model classes in this module to its proxy class and column-info type, so
 * object copying, detaching, creation and schema lookup can be dispatched by class. The per-class
 * methods compare the incoming Class for exact equality in a fixed if/else chain and hand the work
 * to the matching proxy's static method or constructor. A class that is not in a chain ends in a
 * thrown exception rather than a default. The only shared state is the immutable MODEL_CLASSES
 * set. The class list in MODEL_CLASSES, getExpectedObjectSchemaInfoMap, m, f, o, isEmbedded and
 * each dispatch chain must be kept in step when a model is added or removed. Eleven of the classes
 * are embedded, and p, o and updateEmbeddedObject treat them differently from the other nineteen.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The mediator carries the module annotation itself and keeps no instance state. Every answer it
 * gives comes from hard-coded branches or the static MODEL_CLASSES set, so any number of instances
 * behave the same.
 */
@RealmModule
class UserModuleMediator extends RealmProxyMediator {

    /**
     * This is the full list of model classes the mediator can handle, 30 in all. It is returned
     * as-is by getModelClasses, so callers share this one read-only instance.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 30 is only a sizing hint for the 30 entries. With HashSet's default load
        // factor of 0.75, it becomes a 32-bucket table that grows after the 24th add, so the set
        // resizes once during this block. Correctness does not depend on the number.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(30);
        // Each model class is added exactly once. The order of these adds does not carry over to
        // iteration, because a HashSet gives no ordering guarantee. Code that needs a stable order
        // must not rely on iterating MODEL_CLASSES.
        modelClasses.add(com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.userCourse.UserCourseEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.user.UserEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.serving.ServingEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.recipe.RecipeEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.prompt.PromptEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.mealItem.MealItemEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.meal.MealEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.logSection.LogSectionEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.location.LocationEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.image.ImageEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.food.FoodEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.direction.DirectionEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.address.AddressEntity.class);
        modelClasses.add(com.calnolix.calnolix.models.accountConfig.AccountConfigEntity.class);
        // Wrapping the set makes any add, remove or clear through MODEL_CLASSES throw
        // UnsupportedOperationException. The local modelClasses reference is not kept anywhere
        // else, so the wrapped contents cannot change after this static block finishes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * The constructor has nothing to initialise, because every method reads only static data or
     * its arguments.
     */
    public UserModuleMediator() {}

    /**
     * The model is copied into the realm, or updated when update is true, by the proxy for its
     * exact model class. The column-info object for that class is passed in, and the update flag,
     * cache and import flags are forwarded unchanged. Unlike p, this method has no refusal branch
     * for the eleven embedded classes: each of the 30 classes is delegated to its proxy.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy instance is a subclass of its model class, as newInstance shows by casting each
        // new proxy to the requested model class. Taking the superclass of a proxy therefore
        // recovers the model class. A plain unmanaged object already has the model class itself. A
        // user-defined subclass of a model that is not a proxy would match no branch and fall
        // through to the exception.
        Class clazz = ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Branches compare with equals, not isAssignableFrom, so only the exact model class
        // matches. For example, an unmanaged WeightEntryEntity resolves to WeightEntryEntity.class
        // and takes this first branch. Its managed proxy also lands here, through the superclass
        // step above.
        if (clazz.equals(com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class)) {
            // The value from realm.l.a for the class is cast to the same column-info type that
            // createColumnInfo constructs for WeightEntryEntity, here
            // io.realm.WeightEntryEntityColumnInfo. If a model's column-info type changes in one
            // method but not the other, this cast fails with ClassCastException. The final
            // clazz.cast checks the proxy's result against the resolved model class before the
            // unchecked cast to E.
            return (E) clazz.cast(com_calnolix_calnolix_models_weightEntry_WeightEntryEntityRealmProxy.copyOrUpdate(realm, (io.realm.WeightEntryEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class), (com.calnolix.calnolix.models.weightEntry.WeightEntryEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.UserCourseTaskEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class), (com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.UserCourseModuleEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class), (com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.UserCourseMinovexEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class), (com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy.UserCourseLessonEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class), (com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourse.UserCourseEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy.UserCourseEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.userCourse.UserCourseEntity.class), (com.calnolix.calnolix.models.userCourse.UserCourseEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.user.UserEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_user_UserEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_user_UserEntityRealmProxy.UserEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.user.UserEntity.class), (com.calnolix.calnolix.models.user.UserEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.ShoppingCartItemEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity.class), (com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy.ShoppingCartEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class), (com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.serving.ServingEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.ServingEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.serving.ServingEntity.class), (com.calnolix.calnolix.models.serving.ServingEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.recipe.RecipeEntity.class)) {
            // RecipeEntity is embedded according to isEmbedded, yet it is still delegated here.
            // The embedded restriction is enforced in p, not in this method. The column-info cast
            // uses the top-level io.realm.RecipeEntityColumnInfo type, which matches what
            // createColumnInfo builds for this class.
            return (E) clazz.cast(com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy.copyOrUpdate(realm, (io.realm.RecipeEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.recipe.RecipeEntity.class), (com.calnolix.calnolix.models.recipe.RecipeEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.prompt.PromptEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_prompt_PromptEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_prompt_PromptEntityRealmProxy.PromptEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.prompt.PromptEntity.class), (com.calnolix.calnolix.models.prompt.PromptEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.ProductSkuOptionValueEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity.class), (com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy.copyOrUpdate(realm, (io.realm.PickupLocationEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class), (com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.OpeningTimePeriodEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity.class), (com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy.NutritionProtocolConfigEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class), (com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy.NutritionProtocolEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class), (com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.mealItem.MealItemEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy.MealItemEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.mealItem.MealItemEntity.class), (com.calnolix.calnolix.models.mealItem.MealItemEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_mealEntry_MealEntryEntityRealmProxy.copyOrUpdate(realm, (io.realm.MealEntryEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class), (com.calnolix.calnolix.models.mealEntry.MealEntryEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.meal.MealEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_meal_MealEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_meal_MealEntityRealmProxy.MealEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.meal.MealEntity.class), (com.calnolix.calnolix.models.meal.MealEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.logSection.LogSectionEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy.LogSectionEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.logSection.LogSectionEntity.class), (com.calnolix.calnolix.models.logSection.LogSectionEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.location.LocationEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_location_LocationEntityRealmProxy.copyOrUpdate(realm, (io.realm.LocationEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.location.LocationEntity.class), (com.calnolix.calnolix.models.location.LocationEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.image.ImageEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_image_ImageEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_image_ImageEntityRealmProxy.ImageEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.image.ImageEntity.class), (com.calnolix.calnolix.models.image.ImageEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy.FoodEntryEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class), (com.calnolix.calnolix.models.foodEntry.FoodEntryEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.food.FoodEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_food_FoodEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_food_FoodEntityRealmProxy.FoodEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.food.FoodEntity.class), (com.calnolix.calnolix.models.food.FoodEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.FitnessProfileEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity.class), (com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_exerciseEntry_ExerciseEntryEntityRealmProxy.copyOrUpdate(realm, (io.realm.ExerciseEntryEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class), (com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.direction.DirectionEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy.copyOrUpdate(realm, (io.realm.DirectionEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.direction.DirectionEntity.class), (com.calnolix.calnolix.models.direction.DirectionEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.address.AddressEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_address_AddressEntityRealmProxy.copyOrUpdate(realm, (com_calnolix_calnolix_models_address_AddressEntityRealmProxy.AddressEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.address.AddressEntity.class), (com.calnolix.calnolix.models.address.AddressEntity) object, update, cache, flags));
        } else if (clazz.equals(com.calnolix.calnolix.models.accountConfig.AccountConfigEntity.class)) {
            // AccountConfigEntity is the last of the 30 branches. The order of the chain only
            // affects how many comparisons run, not which branch is taken, because the classes are
            // distinct and matched exactly.
            return (E) clazz.cast(com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.copyOrUpdate(realm, (io.realm.AccountConfigEntityColumnInfo) realm.l.a(com.calnolix.calnolix.models.accountConfig.AccountConfigEntity.class), (com.calnolix.calnolix.models.accountConfig.AccountConfigEntity) object, update, cache, flags));
        } else {
            // This point is reached only by a class that matched none of the 30 exact comparisons,
            // such as a model from another module or a non-proxy subclass of a model.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * A fresh column-info object is built from the supplied OsSchemaInfo for the requested class.
     * The concrete type returned for each class must be the one copyOrUpdate later casts to, so
     * the pairs in the two methods must change together.
     */
    @Override
    public ru.c_2 createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // A null class is rejected here with a NullPointerException carrying this message. Without
        // this check, the first clazz.equals call would fail with an unexplained
        // NullPointerException instead.
        Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

        if (clazz.equals(com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_weightEntry_WeightEntryEntityRealmProxy.expectedObjectSchemaInfo;
            // The top-level io.realm.WeightEntryEntityColumnInfo built here is the type that
            // copyOrUpdate casts to at its WeightEntryEntity branch. The column-info types of the
            // other classes are nested in their proxy classes, with the exceptions of Recipe,
            // PickupLocation, MealEntry, Location, ExerciseEntry, Direction and AccountConfig.
            return new io.realm.WeightEntryEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.UserCourseTaskEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.UserCourseModuleEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.UserCourseMinovexEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy.UserCourseLessonEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourse.UserCourseEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy.UserCourseEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.user.UserEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_user_UserEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_user_UserEntityRealmProxy.UserEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.ShoppingCartItemEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy.ShoppingCartEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.serving.ServingEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.ServingEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.recipe.RecipeEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy.expectedObjectSchemaInfo;
            // RecipeEntity gets the top-level column-info type, matching the cast in copyOrUpdate.
            // A new instance is created on every call, so callers that need reuse have to keep the
            // returned object themselves.
            return new io.realm.RecipeEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.prompt.PromptEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_prompt_PromptEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_prompt_PromptEntityRealmProxy.PromptEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.ProductSkuOptionValueEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy.expectedObjectSchemaInfo;
            return new io.realm.PickupLocationEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.OpeningTimePeriodEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy.NutritionProtocolConfigEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy.NutritionProtocolEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.mealItem.MealItemEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy.MealItemEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_mealEntry_MealEntryEntityRealmProxy.expectedObjectSchemaInfo;
            return new io.realm.MealEntryEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.meal.MealEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_meal_MealEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_meal_MealEntityRealmProxy.MealEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.logSection.LogSectionEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy.LogSectionEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.location.LocationEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_location_LocationEntityRealmProxy.expectedObjectSchemaInfo;
            return new io.realm.LocationEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.image.ImageEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_image_ImageEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_image_ImageEntityRealmProxy.ImageEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy.FoodEntryEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.food.FoodEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_food_FoodEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_food_FoodEntityRealmProxy.FoodEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.FitnessProfileEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_exerciseEntry_ExerciseEntryEntityRealmProxy.expectedObjectSchemaInfo;
            return new io.realm.ExerciseEntryEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.direction.DirectionEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy.expectedObjectSchemaInfo;
            return new io.realm.DirectionEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.address.AddressEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_address_AddressEntityRealmProxy.expectedObjectSchemaInfo;
            return new com_calnolix_calnolix_models_address_AddressEntityRealmProxy.AddressEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(com.calnolix.calnolix.models.accountConfig.AccountConfigEntity.class)) {
            OsObjectSchemaInfo expectedInfo = com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.expectedObjectSchemaInfo;
            // AccountConfigEntity closes the chain with the top-level
            // io.realm.AccountConfigEntityColumnInfo, consistent with the AccountConfigEntity
            // branch of copyOrUpdate.
            return new io.realm.AccountConfigEntityColumnInfo(schemaInfo);
        } else {
            // A class outside the 30 handled here ends in the same exception path as in
            // copyOrUpdate.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The model class is mapped to its simple class name, without a package. This is the exact
     * inverse of f: for any of the 30 classes, f(m(c)) returns c.
     */
    @Override
    public String m(Class<? extends RealmModel> clazz) {
        // Worked example: m(WeightEntryEntity.class) returns "WeightEntryEntity", and
        // f("WeightEntryEntity") returns WeightEntryEntity.class again. Every string in this chain
        // must appear unchanged as a key in f, or the round trip breaks for that class.
        if (clazz.equals(com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class)) {
            return "WeightEntryEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class)) {
            return "UserCourseTaskEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class)) {
            return "UserCourseModuleEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class)) {
            return "UserCourseMinovexEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class)) {
            return "UserCourseLessonEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourse.UserCourseEntity.class)) {
            return "UserCourseEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.user.UserEntity.class)) {
            // UserEntity is returned as the bare name "UserEntity", with its package dropped. Two
            // models with the same simple name in different packages would therefore clash in both
            // m and f.
            return "UserEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity.class)) {
            return "ShoppingCartItemEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class)) {
            return "ShoppingCartEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.serving.ServingEntity.class)) {
            return "ServingEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.recipe.RecipeEntity.class)) {
            return "RecipeEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.prompt.PromptEntity.class)) {
            return "PromptEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity.class)) {
            return "ProductSkuOptionValueEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class)) {
            return "PickupLocationEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity.class)) {
            return "OpeningTimePeriodEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class)) {
            return "NutritionProtocolConfigEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class)) {
            return "NutritionProtocolEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.mealItem.MealItemEntity.class)) {
            return "MealItemEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class)) {
            return "MealEntryEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.meal.MealEntity.class)) {
            return "MealEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.logSection.LogSectionEntity.class)) {
            return "LogSectionEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.location.LocationEntity.class)) {
            return "LocationEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.image.ImageEntity.class)) {
            return "ImageEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class)) {
            return "FoodEntryEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.food.FoodEntity.class)) {
            return "FoodEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity.class)) {
            return "FitnessProfileEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class)) {
            return "ExerciseEntryEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.direction.DirectionEntity.class)) {
            return "DirectionEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.address.AddressEntity.class)) {
            return "AddressEntity";
        } else if (clazz.equals(com.calnolix.calnolix.models.accountConfig.AccountConfigEntity.class)) {
            return "AccountConfigEntity";
        } else {
            // Only classes outside the 30 reach here. Because the comparison is exact equality,
            // passing a proxy class instead of its model class also ends here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * A simple class name is resolved back to its model class, reversing m. Matching uses
     * String.equals, so it is case-sensitive and exact: "foodentity" or "FoodEntity " does not
     * match FoodEntity.
     */
    @Override
    public Class<? extends RealmModel> f(String className) {
        // checkClassName runs before any comparison, so whatever it enforces on className applies
        // before the chain is reached.
        checkClassName(className);

        // Worked example: f("MealEntity") fails the first nineteen comparisons and matches the
        // MealEntity branch. f("MealEntryEntity") matches the earlier MealEntryEntity branch, and
        // neither name can capture the other because equals needs the whole string.
        if (className.equals("WeightEntryEntity")) {
            return com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class;
        } else if (className.equals("UserCourseTaskEntity")) {
            return com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class;
        } else if (className.equals("UserCourseModuleEntity")) {
            return com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class;
        } else if (className.equals("UserCourseMinovexEntity")) {
            return com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class;
        } else if (className.equals("UserCourseLessonEntity")) {
            return com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class;
        } else if (className.equals("UserCourseEntity")) {
            return com.calnolix.calnolix.models.userCourse.UserCourseEntity.class;
        } else if (className.equals("UserEntity")) {
            return com.calnolix.calnolix.models.user.UserEntity.class;
        } else if (className.equals("ShoppingCartItemEntity")) {
            return com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity.class;
        } else if (className.equals("ShoppingCartEntity")) {
            return com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class;
        } else if (className.equals("ServingEntity")) {
            return com.calnolix.calnolix.models.serving.ServingEntity.class;
        } else if (className.equals("RecipeEntity")) {
            return com.calnolix.calnolix.models.recipe.RecipeEntity.class;
        } else if (className.equals("PromptEntity")) {
            return com.calnolix.calnolix.models.prompt.PromptEntity.class;
        } else if (className.equals("ProductSkuOptionValueEntity")) {
            return com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity.class;
        } else if (className.equals("PickupLocationEntity")) {
            return com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class;
        } else if (className.equals("OpeningTimePeriodEntity")) {
            return com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity.class;
        } else if (className.equals("NutritionProtocolConfigEntity")) {
            return com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class;
        } else if (className.equals("NutritionProtocolEntity")) {
            return com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class;
        } else if (className.equals("MealItemEntity")) {
            return com.calnolix.calnolix.models.mealItem.MealItemEntity.class;
        } else if (className.equals("MealEntryEntity")) {
            return com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class;
        } else if (className.equals("MealEntity")) {
            return com.calnolix.calnolix.models.meal.MealEntity.class;
        } else if (className.equals("LogSectionEntity")) {
            return com.calnolix.calnolix.models.logSection.LogSectionEntity.class;
        } else if (className.equals("LocationEntity")) {
            return com.calnolix.calnolix.models.location.LocationEntity.class;
        } else if (className.equals("ImageEntity")) {
            return com.calnolix.calnolix.models.image.ImageEntity.class;
        } else if (className.equals("FoodEntryEntity")) {
            return com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class;
        } else if (className.equals("FoodEntity")) {
            return com.calnolix.calnolix.models.food.FoodEntity.class;
        } else if (className.equals("FitnessProfileEntity")) {
            return com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity.class;
        } else if (className.equals("ExerciseEntryEntity")) {
            return com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class;
        } else if (className.equals("DirectionEntity")) {
            return com.calnolix.calnolix.models.direction.DirectionEntity.class;
        } else if (className.equals("AddressEntity")) {
            return com.calnolix.calnolix.models.address.AddressEntity.class;
        } else if (className.equals("AccountConfigEntity")) {
            return com.calnolix.calnolix.models.accountConfig.AccountConfigEntity.class;
        } else {
            // An unmatched name throws whatever i builds from it, not the
            // getMissingProxyClassException used by the Class-based methods. Callers catching
            // failures from both paths should allow for different exceptions.
            throw i(className);
        }
    }

    /**
     * Each of the 30 model classes is paired with the expectedObjectSchemaInfo held by its proxy
     * class. The keys must match MODEL_CLASSES exactly; a model left out here but listed in
     * MODEL_CLASSES would have no expected schema entry.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is built on every call, so the caller owns the map and can change it
        // without affecting later calls. The capacity of 30 only sizes it for the 30 entries.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(30);
        infoMap.put(com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class, com_calnolix_calnolix_models_weightEntry_WeightEntryEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class, com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class, com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class, com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class, com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.userCourse.UserCourseEntity.class, com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.user.UserEntity.class, com_calnolix_calnolix_models_user_UserEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity.class, com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class, com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.serving.ServingEntity.class, com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.recipe.RecipeEntity.class, com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.prompt.PromptEntity.class, com_calnolix_calnolix_models_prompt_PromptEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity.class, com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class, com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity.class, com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class, com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class, com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.mealItem.MealItemEntity.class, com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class, com_calnolix_calnolix_models_mealEntry_MealEntryEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.meal.MealEntity.class, com_calnolix_calnolix_models_meal_MealEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.logSection.LogSectionEntity.class, com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.location.LocationEntity.class, com_calnolix_calnolix_models_location_LocationEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.image.ImageEntity.class, com_calnolix_calnolix_models_image_ImageEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class, com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.food.FoodEntity.class, com_calnolix_calnolix_models_food_FoodEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity.class, com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class, com_calnolix_calnolix_models_exerciseEntry_ExerciseEntryEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.direction.DirectionEntity.class, com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.address.AddressEntity.class, com_calnolix_calnolix_models_address_AddressEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(com.calnolix.calnolix.models.accountConfig.AccountConfigEntity.class, com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.expectedObjectSchemaInfo);
        // The values are the proxies' static schema objects themselves, not copies made here, so
        // every map returned shares the same 30 value objects.
        return infoMap;
    }

    /**
     * The single unmodifiable set built in the static block is handed out each time.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Repeated calls return the identical set instance, so identity comparisons between
        // results hold and no allocation takes place.
        return MODEL_CLASSES;
    }

    /**
     * The method returns true for exactly the 19 model classes that isEmbedded reports as false,
     * and for any class assignable to one of them. It returns false for the 11 embedded classes
     * and for unrelated classes. It never throws for an unknown class, unlike the chains that end
     * in an exception.
     */
    @Override
    public boolean o(Class<? extends RealmModel> clazz) {
        // isAssignableFrom is the reverse of equals matching: it also accepts subclasses. For
        // example, the proxy class for FoodEntity extends FoodEntity, so passing the proxy class
        // still yields true. ShoppingCartItemEntity, an embedded class, is absent, so
        // o(ShoppingCartItemEntity.class) is false. The 19 clauses short-circuit on the first
        // match.
        return com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.userCourse.UserCourseEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.user.UserEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.prompt.PromptEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.meal.MealEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.logSection.LogSectionEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.location.LocationEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.food.FoodEntity.class.isAssignableFrom(clazz)
                || com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class.isAssignableFrom(clazz);
    }

    /**
     * A single model object is inserted into the realm by its proxy's static e method, and the
     * long returned by e is passed straight back. The cache map is forwarded as-is so the proxy
     * methods can share it across a batch of calls. Embedded classes are refused instead of
     * delegated.
     */
    @Override
    public long p(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The model class is resolved as in copyOrUpdate: the superclass for a proxy and the
        // object's own class for an unmanaged instance. Matching is then by exact equality.
        Class clazz = ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class)) {
            // Worked example: an unmanaged WeightEntryEntity resolves to WeightEntryEntity.class,
            // so the WeightEntryEntity proxy's e receives the realm, the object cast to its model
            // type, and the same cache map, and whatever long it returns becomes the result of p.
            return com_calnolix_calnolix_models_weightEntry_WeightEntryEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.weightEntry.WeightEntryEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class)) {
            return com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class)) {
            return com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class)) {
            return com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class)) {
            return com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourse.UserCourseEntity.class)) {
            return com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.userCourse.UserCourseEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.user.UserEntity.class)) {
            return com_calnolix_calnolix_models_user_UserEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.user.UserEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity.class)) {
            // ShoppingCartItemEntity is one of the 11 classes isEmbedded marks true, and each of
            // them throws IllegalArgumentException at this step. None of them can be inserted
            // alone; they must go through a parent object.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class)) {
            return com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.serving.ServingEntity.class)) {
            // ServingEntity is refused for the same embedded reason. The set of throwing branches
            // here is exactly the set for which isEmbedded returns true, and it must stay that
            // way.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(com.calnolix.calnolix.models.recipe.RecipeEntity.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(com.calnolix.calnolix.models.prompt.PromptEntity.class)) {
            return com_calnolix_calnolix_models_prompt_PromptEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.prompt.PromptEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class)) {
            return com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class)) {
            return com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class)) {
            return com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.mealItem.MealItemEntity.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class)) {
            return com_calnolix_calnolix_models_mealEntry_MealEntryEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.mealEntry.MealEntryEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.meal.MealEntity.class)) {
            // MealEntity is non-embedded, so it is delegated. MealItemEntity, two branches above,
            // is embedded and throws. The similar names do not imply the same treatment.
            return com_calnolix_calnolix_models_meal_MealEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.meal.MealEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.logSection.LogSectionEntity.class)) {
            return com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.logSection.LogSectionEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.location.LocationEntity.class)) {
            return com_calnolix_calnolix_models_location_LocationEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.location.LocationEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.image.ImageEntity.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class)) {
            return com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.foodEntry.FoodEntryEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.food.FoodEntity.class)) {
            return com_calnolix_calnolix_models_food_FoodEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.food.FoodEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class)) {
            return com_calnolix_calnolix_models_exerciseEntry_ExerciseEntryEntityRealmProxy.e(realm, (com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity) object, cache);
        } else if (clazz.equals(com.calnolix.calnolix.models.direction.DirectionEntity.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(com.calnolix.calnolix.models.address.AddressEntity.class)) {
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else if (clazz.equals(com.calnolix.calnolix.models.accountConfig.AccountConfigEntity.class)) {
            // AccountConfigEntity is embedded, so it throws even though copyOrUpdate delegates it
            // to its proxy.
            throw new IllegalArgumentException("Embedded objects cannot be copied into Realm by themselves. They need to be attached to a parent object");
        } else {
            // Only a class outside all 30 branches reaches the generic missing-proxy exception.
            // The 11 embedded classes already threw IllegalArgumentException above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * A copy of a managed object is produced through its proxy's createDetachedCopy. The current
     * depth starts at 0 and maxDepth bounds how far related objects are followed. The cache map is
     * passed along so the proxy methods can share it during the copy.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // getSuperclass is applied without checking for a proxy, so realmObject must be a proxy
        // instance. An unmanaged model passed here would resolve to its parent class, match no
        // branch, and end in the missing-proxy exception.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class)) {
            // Depth 0 marks the root of the copy. Each proxy compares depth against maxDepth, so a
            // maxDepth of 0 limits the copy to this root object.
            return (E) clazz.cast(com_calnolix_calnolix_models_weightEntry_WeightEntryEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.weightEntry.WeightEntryEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourse.UserCourseEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.userCourse.UserCourseEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.user.UserEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_user_UserEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.user.UserEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.serving.ServingEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.serving.ServingEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.recipe.RecipeEntity.class)) {
            // The embedded RecipeEntity is copied like any other class here. Being embedded only
            // changes insertion in p and updates in updateEmbeddedObject.
            return (E) clazz.cast(com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.recipe.RecipeEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.prompt.PromptEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_prompt_PromptEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.prompt.PromptEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.mealItem.MealItemEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.mealItem.MealItemEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_mealEntry_MealEntryEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.mealEntry.MealEntryEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.meal.MealEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_meal_MealEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.meal.MealEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.logSection.LogSectionEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.logSection.LogSectionEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.location.LocationEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_location_LocationEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.location.LocationEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.image.ImageEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_image_ImageEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.image.ImageEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.foodEntry.FoodEntryEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.food.FoodEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_food_FoodEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.food.FoodEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_exerciseEntry_ExerciseEntryEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.direction.DirectionEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.direction.DirectionEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.address.AddressEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_address_AddressEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.address.AddressEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.calnolix.calnolix.models.accountConfig.AccountConfigEntity.class)) {
            return (E) clazz.cast(com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.createDetachedCopy((com.calnolix.calnolix.models.accountConfig.AccountConfigEntity) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass matches none of the 30 model classes, including the case
            // of a non-proxy argument described above.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Each class gets a fixed answer: 11 classes return true and 19 return false, with no
     * inheritance check. A class outside the list throws instead of returning false, so callers
     * cannot use this as a membership test.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The nineteen false answers here match exactly the classes o accepts, and the eleven true
        // answers match the branches where p throws IllegalArgumentException and where
        // updateEmbeddedObject delegates. Changing any answer means changing those three methods
        // too.
        if (clazz.equals(com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourse.UserCourseEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.user.UserEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity.class)) {
            // ShoppingCartItemEntity is the first embedded class in the chain. ShoppingCartEntity,
            // next, is not embedded, so its items are stored only through a parent.
            return true;
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.serving.ServingEntity.class)) {
            return true;
        } else if (clazz.equals(com.calnolix.calnolix.models.recipe.RecipeEntity.class)) {
            return true;
        } else if (clazz.equals(com.calnolix.calnolix.models.prompt.PromptEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity.class)) {
            return true;
        } else if (clazz.equals(com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity.class)) {
            return true;
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.mealItem.MealItemEntity.class)) {
            return true;
        } else if (clazz.equals(com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.meal.MealEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.logSection.LogSectionEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.location.LocationEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.image.ImageEntity.class)) {
            return true;
        } else if (clazz.equals(com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.food.FoodEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity.class)) {
            return true;
        } else if (clazz.equals(com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class)) {
            return false;
        } else if (clazz.equals(com.calnolix.calnolix.models.direction.DirectionEntity.class)) {
            return true;
        } else if (clazz.equals(com.calnolix.calnolix.models.address.AddressEntity.class)) {
            return true;
        } else if (clazz.equals(com.calnolix.calnolix.models.accountConfig.AccountConfigEntity.class)) {
            return true;
        } else {
            // An unknown class throws here, whereas o simply returns false for the same input.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * A proxy instance is constructed for the requested model class. The realm, row, column info,
     * default-value flag and excluded fields are placed in the shared object context beforehand,
     * and context.a() runs afterward on every path, including when the class is unknown.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, ru.i_2 row, ru.c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // BaseRealm.objectContext.get() supplies the context object. It is cast to
        // RealmObjectContext before use, so anything else stored there fails here with
        // ClassCastException.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            // The context is filled before any proxy constructor runs, and the order must stay
            // that way. Moving this call after the class branches would leave the context empty
            // while the proxy is being built.
            context.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Unlike createColumnInfo, the null check here comes after context.set. A null class
            // therefore throws NullPointerException inside the try, and the finally block still
            // runs context.a().
            Objects.requireNonNull(clazz, "A class extending RealmObject must be provided");

            if (clazz.equals(com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class)) {
                // Each branch calls the proxy's no-argument constructor and casts the new instance
                // to the requested model class. That cast succeeds only because each proxy extends
                // its model class, the same relationship copyOrUpdate and p rely on when they take
                // getSuperclass.
                return clazz.cast(new com_calnolix_calnolix_models_weightEntry_WeightEntryEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_userCourseTask_UserCourseTaskEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_userCourseModule_UserCourseModuleEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_userCourseMinovex_UserCourseMinovexEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_userCourseLesson_UserCourseLessonEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.userCourse.UserCourseEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_userCourse_UserCourseEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.user.UserEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_user_UserEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_shoppingCart_ShoppingCartEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.serving.ServingEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_serving_ServingEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.recipe.RecipeEntity.class)) {
                // The embedded RecipeEntity is constructed here in the same way as non-embedded
                // classes; newInstance makes no embedded distinction.
                return clazz.cast(new com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.prompt.PromptEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_prompt_PromptEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_pickupLocation_PickupLocationEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_nutritionProtocolConfig_NutritionProtocolConfigEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_nutritionProtocol_NutritionProtocolEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.mealItem.MealItemEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_mealEntry_MealEntryEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.meal.MealEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_meal_MealEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.logSection.LogSectionEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_logSection_LogSectionEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.location.LocationEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_location_LocationEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.image.ImageEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_image_ImageEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_foodEntry_FoodEntryEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.food.FoodEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_food_FoodEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_exerciseEntry_ExerciseEntryEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.direction.DirectionEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.address.AddressEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_address_AddressEntityRealmProxy());
            } else if (clazz.equals(com.calnolix.calnolix.models.accountConfig.AccountConfigEntity.class)) {
                return clazz.cast(new com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy());
            } else {
                // The missing-proxy exception is thrown from inside the try, so the finally block
                // still runs before it reaches the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // context.a() runs whether a proxy was returned or an exception was thrown, so each
            // context.set in this method is followed by it.
            context.a();
        }
    }

    /**
     * The managed embedded object is updated from the unmanaged one through its proxy's
     * updateEmbeddedObject, forwarding the cache and import flags. Only the 11 embedded classes
     * are delegated. The 19 non-embedded classes throw whatever k builds from their qualified
     * name, and unknown classes throw the missing-proxy exception. Nothing is returned on any
     * path.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class is taken only from managedObject, and only by getSuperclass, so managedObject
        // must be a proxy instance. unmanagedObject is not inspected and is cast to the same model
        // type as managedObject.
        Class clazz = managedObject.getClass().getSuperclass();

        if (clazz.equals(com.calnolix.calnolix.models.weightEntry.WeightEntryEntity.class)) {
            // WeightEntryEntity is not embedded, so this throws. k receives the fully qualified
            // name, while m and f use only the simple name.
            throw k("com.calnolix.calnolix.models.weightEntry.WeightEntryEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity.class)) {
            throw k("com.calnolix.calnolix.models.userCourseTask.UserCourseTaskEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity.class)) {
            throw k("com.calnolix.calnolix.models.userCourseModule.UserCourseModuleEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity.class)) {
            throw k("com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity.class)) {
            throw k("com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.userCourse.UserCourseEntity.class)) {
            throw k("com.calnolix.calnolix.models.userCourse.UserCourseEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.user.UserEntity.class)) {
            throw k("com.calnolix.calnolix.models.user.UserEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity.class)) {
            // ShoppingCartItemEntity is embedded, so both objects are handed to its proxy. If
            // unmanagedObject has a different class, the cast to ShoppingCartItemEntity fails with
            // ClassCastException before the proxy is called.
            com_calnolix_calnolix_models_shoppingCartItem_ShoppingCartItemEntityRealmProxy.updateEmbeddedObject(realm, (com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity) unmanagedObject, (com.calnolix.calnolix.models.shoppingCartItem.ShoppingCartItemEntity) managedObject, cache, flags);
        } else if (clazz.equals(com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity.class)) {
            throw k("com.calnolix.calnolix.models.shoppingCart.ShoppingCartEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.serving.ServingEntity.class)) {
            com_calnolix_calnolix_models_serving_ServingEntityRealmProxy.updateEmbeddedObject(realm, (com.calnolix.calnolix.models.serving.ServingEntity) unmanagedObject, (com.calnolix.calnolix.models.serving.ServingEntity) managedObject, cache, flags);
        } else if (clazz.equals(com.calnolix.calnolix.models.recipe.RecipeEntity.class)) {
            // RecipeEntity, also embedded, is delegated in the same way. The embedded branches
            // here line up with the true answers in isEmbedded and the throwing branches in p.
            com_calnolix_calnolix_models_recipe_RecipeEntityRealmProxy.updateEmbeddedObject(realm, (com.calnolix.calnolix.models.recipe.RecipeEntity) unmanagedObject, (com.calnolix.calnolix.models.recipe.RecipeEntity) managedObject, cache, flags);
        } else if (clazz.equals(com.calnolix.calnolix.models.prompt.PromptEntity.class)) {
            throw k("com.calnolix.calnolix.models.prompt.PromptEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity.class)) {
            com_calnolix_calnolix_models_productSkuOptionValue_ProductSkuOptionValueEntityRealmProxy.updateEmbeddedObject(realm, (com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity) unmanagedObject, (com.calnolix.calnolix.models.productSkuOptionValue.ProductSkuOptionValueEntity) managedObject, cache, flags);
        } else if (clazz.equals(com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity.class)) {
            throw k("com.calnolix.calnolix.models.pickupLocation.PickupLocationEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity.class)) {
            com_calnolix_calnolix_models_openingTimePeriod_OpeningTimePeriodEntityRealmProxy.updateEmbeddedObject(realm, (com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity) unmanagedObject, (com.calnolix.calnolix.models.openingTimePeriod.OpeningTimePeriodEntity) managedObject, cache, flags);
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity.class)) {
            throw k("com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity.class)) {
            // NutritionProtocolEntity is not embedded, so it throws even though
            // NutritionProtocolConfigEntity just above is non-embedded too. Both take the throwing
            // path.
            throw k("com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.mealItem.MealItemEntity.class)) {
            com_calnolix_calnolix_models_mealItem_MealItemEntityRealmProxy.updateEmbeddedObject(realm, (com.calnolix.calnolix.models.mealItem.MealItemEntity) unmanagedObject, (com.calnolix.calnolix.models.mealItem.MealItemEntity) managedObject, cache, flags);
        } else if (clazz.equals(com.calnolix.calnolix.models.mealEntry.MealEntryEntity.class)) {
            throw k("com.calnolix.calnolix.models.mealEntry.MealEntryEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.meal.MealEntity.class)) {
            throw k("com.calnolix.calnolix.models.meal.MealEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.logSection.LogSectionEntity.class)) {
            throw k("com.calnolix.calnolix.models.logSection.LogSectionEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.location.LocationEntity.class)) {
            throw k("com.calnolix.calnolix.models.location.LocationEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.image.ImageEntity.class)) {
            com_calnolix_calnolix_models_image_ImageEntityRealmProxy.updateEmbeddedObject(realm, (com.calnolix.calnolix.models.image.ImageEntity) unmanagedObject, (com.calnolix.calnolix.models.image.ImageEntity) managedObject, cache, flags);
        } else if (clazz.equals(com.calnolix.calnolix.models.foodEntry.FoodEntryEntity.class)) {
            throw k("com.calnolix.calnolix.models.foodEntry.FoodEntryEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.food.FoodEntity.class)) {
            throw k("com.calnolix.calnolix.models.food.FoodEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity.class)) {
            com_calnolix_calnolix_models_fitnessProfile_FitnessProfileEntityRealmProxy.updateEmbeddedObject(realm, (com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity) unmanagedObject, (com.calnolix.calnolix.models.fitnessProfile.FitnessProfileEntity) managedObject, cache, flags);
        } else if (clazz.equals(com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity.class)) {
            throw k("com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryEntity");
        } else if (clazz.equals(com.calnolix.calnolix.models.direction.DirectionEntity.class)) {
            com_calnolix_calnolix_models_direction_DirectionEntityRealmProxy.updateEmbeddedObject(realm, (com.calnolix.calnolix.models.direction.DirectionEntity) unmanagedObject, (com.calnolix.calnolix.models.direction.DirectionEntity) managedObject, cache, flags);
        } else if (clazz.equals(com.calnolix.calnolix.models.address.AddressEntity.class)) {
            com_calnolix_calnolix_models_address_AddressEntityRealmProxy.updateEmbeddedObject(realm, (com.calnolix.calnolix.models.address.AddressEntity) unmanagedObject, (com.calnolix.calnolix.models.address.AddressEntity) managedObject, cache, flags);
        } else if (clazz.equals(com.calnolix.calnolix.models.accountConfig.AccountConfigEntity.class)) {
            // AccountConfigEntity is the last embedded class delegated. Its update runs through
            // its proxy like the other ten.
            com_calnolix_calnolix_models_accountConfig_AccountConfigEntityRealmProxy.updateEmbeddedObject(realm, (com.calnolix.calnolix.models.accountConfig.AccountConfigEntity) unmanagedObject, (com.calnolix.calnolix.models.accountConfig.AccountConfigEntity) managedObject, cache, flags);
        } else {
            // Reached only when managedObject's superclass is none of the 30 model classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * A fixed answer of true is given, independent of any argument or state.
     */
    @Override
    public boolean transformerApplied() {
        // The value is a constant, so every instance and every call return the same result.
        return true;
    }
}
