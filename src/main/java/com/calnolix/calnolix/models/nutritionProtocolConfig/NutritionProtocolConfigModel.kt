/*
 * Serializable model of the meal protocol config. It turns into a Realm entity through the mapper
 * and a lookup of any stored copy. It also derives meal totals and a per-type split, and decides
 * whether the last update falls on a set offset day. Every count that is null counts as its
 * default: 1, 1, 2 or 2.
 */
package com.calnolix.calnolix.models.nutritionProtocolConfig

import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import app.dates.DateOffset
import app.dates.startOfDay
import app.dates.subtract
import frequency.Frequency
import java.io.Serializable
import java.util.Date
import java.util.HashMap
import app.meal.kind.MealType
import io.reactivex.rxjava3.core.Single

data class NutritionProtocolConfigModel(
    var nutritionProtocolConfigId: String?,
    var isEnabled: Boolean = true,
    var lastUpdatedAt: Date? = null,
    var numBreakfastMeals: Int? = 1,
    var numDinnerMeals: Int? = 2,
    var numLunchMeals: Int? = 1,
    var numSnackMeals: Int? = 2,
    var type: Frequency = Frequency.Weekly
) : Serializable, EntityModel<NutritionProtocolConfigEntity> {

    /**
     * Maps this model to a new entity, then asks Realm for the first stored entity with the same
     * nutritionProtocolConfigId. If one is found, the new entity takes over its _id. If not, it
     * keeps the ObjectId it was built with. The !! cannot fail, because the mapper returns null
     * only for null input.
     */
    override fun toEntitySingle(realmStore: RealmStore): Single<NutritionProtocolConfigEntity> {
        val entity = NutritionProtocolConfigMapper.mapFromModelToEntity(this)!!
        return com.calnolix.calnolix.realm.QueryBuilder<NutritionProtocolConfigEntity>(false, NutritionProtocolConfigEntity::class.java).apply {
            addQuery {
                equalTo("nutritionProtocolConfigId", nutritionProtocolConfigId)
            }
        }
            .findFirst()
            .map { existingEntity ->
                // reuse the stored entity's _id if there is one
                existingEntity.value?._id?.apply {
                    entity._id = this
                }
                entity
            }
    }

    /**
     * Adds up the counts with defaults. All null gives 1+1+2+2=6, and numBreakfastMeals=3 with the
     * rest null gives 9.
     */
    val totalNumOfMeals: Int
        get() {
            return (numBreakfastMeals ?: 1) + (numLunchMeals
                ?: 1) + (numDinnerMeals ?: 2) + (numSnackMeals ?: 2)
        }

    /**
     * The lambda runs on each read, so every access builds a new HashMap that always holds all
     * four meal types.
     */
    val mealDistribution: Map<MealType, Int>
        get() = {
            val mapping = HashMap<MealType, Int>()
            val breakfast = numBreakfastMeals ?: 1
            val lunch = numLunchMeals ?: 1
            val dinner = numDinnerMeals ?: 2
            val snack = numSnackMeals ?: 2
            mapping[MealType.Breakfast] = breakfast
            mapping[MealType.Lunch] = lunch
            mapping[MealType.Dinner] = dinner
            mapping[MealType.Snack] = snack
            mapping
        }.invoke()

    /**
     * Returns false when the config is disabled or was never updated. Otherwise it compares
     * calendar days, so the time of day on either side does not matter.
     */
    fun isTimeForBraleNia(): Boolean {
        if (!isEnabled) {
            return false
        }
        if (lastUpdatedAt == null) {
            return false
        }
        // the day of the last update must equal today's start of day minus the offset
        return lastUpdatedAt?.startOfDay() ==
            Date().startOfDay().subtract(
                DateOffset(4, 1)
            )
    }
}
