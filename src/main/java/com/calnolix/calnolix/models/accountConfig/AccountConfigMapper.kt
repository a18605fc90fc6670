/*
 * Converts account settings between the stored Realm entity, the in-memory model and the generated
 * AccountConfig JSON type. A null input gives null output in every direction. Dates change form
 * through toDate2 and toZonedDateTime.
 */
package com.calnolix.calnolix.models.accountConfig

import com.calnolix.codegen.models.AccountConfig
import app.util.toDate2
import app.util.toZonedDateTime

object AccountConfigMapper {

    fun mapFromEntityToModel(entity: AccountConfigEntity?): AccountConfigModel? {
        if (entity == null) return null
        return AccountConfigModel(entity.freeTrialExpDate, entity.isBetaUser, entity.isStoreEnabled)
    }

    fun mapFromModelToEntity(model: AccountConfigModel?): AccountConfigEntity? {
        if (model == null) return null
        // The model's flags are nullable, so missing values fall back to false for isBetaUser and
        // true for isStoreEnabled. For example, a model with both flags null becomes an entity
        // with false and true.
        return AccountConfigEntity(model.freeTrialExpDate, model.isBetaUser ?: false, model.isStoreEnabled ?: true)
    }

    fun mapFromJsonToModel(configDictionary: AccountConfig?, uuid: String?): AccountConfigModel? {
        if (configDictionary == null) return null
        return AccountConfigModel(configDictionary.freeTrialExpDate?.let { it.toDate2() }, configDictionary.isBetaUser, configDictionary.isStoreEnabled)
    }

    fun mapFromModelToJson(model: AccountConfigModel?): AccountConfig? {
        if (model == null) return null
        return AccountConfig(
                freeTrialExpDate = model.freeTrialExpDate?.let { it.toZonedDateTime() },
                isBetaUser = model.isBetaUser,
                isStoreEnabled = model.isStoreEnabled)
    }

}
