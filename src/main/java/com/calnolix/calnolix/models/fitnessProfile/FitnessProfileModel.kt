/*
 * Holds a user's fitness profile as nullable typed fields, where null means not set. The class is
 * Serializable. It satisfies EntityModel by building its Realm entity through
 * FitnessProfileMapper, which fills unset fields with defaults.
 */
package com.calnolix.calnolix.models.fitnessProfile

import app.model.tier.Tier
import app.tier.Tier as BodyType
import com.calnolix.calnolix.models.EntityModel
import com.calnolix.calnolix.realm.RealmStore
import app.tier2.Tier as DietaryPreference
import app.model.value.TaggedValue as Gender
import app.model.unit.HeightUnitOption
import priority.Priority
import io.reactivex.rxjava3.core.Single
import app.model.unit.WeightUnit
import java.io.Serializable

/**
 * Fitness Profile: the user's personal and fitness characteristics.
 */
data class FitnessProfileModel(
    var activityLevel: Tier? = null,
    var bodyFat: Double? = null,
    var bodyType: BodyType? = null,
    var dietaryPreference: DietaryPreference? = null,
    var dietLengthWeeks: Int? = null,
    var gender: Gender? = null,
    var goal: Priority? = null,
    var goalWeight: Double? = null,
    var height: Double? = null,
    var heightUnits: HeightUnitOption? = null,
    var startingWeight: Double? = null,
    var weightUnits: WeightUnit? = null,
) : Serializable, EntityModel<FitnessProfileEntity> {

    /**
     * The !! cannot fail, because the mapper returns null only for a null model. The Single just
     * emits the already built entity and leaves realmStore unused.
     */
    override fun toEntitySingle(realmStore: RealmStore): Single<FitnessProfileEntity> {
        val entity = FitnessProfileMapper.mapFromModelToEntity(this)!!
        return Single.just(entity)
    }
}
