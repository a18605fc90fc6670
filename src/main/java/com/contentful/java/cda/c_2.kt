package com.contentful.java.cda

import app.actions.MixpanelAnalyticsTracker
import app.api.ValueHolder
import app.orders.PaymentRepository
import com.calnolix.codegen.models.CreatePurchaseOrderPayload
import com.calnolix.codegen.models.VerifyPromoCodePayload
import com.calnolix.calnolix.models.purchaseOrder.PurchaseOrderMapper
import app.data.repository.RealmLogRepository
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import data.nutrition.NutritionProtocolRepository
import io.reactivex.rxjava3.functions.Function
import java.util.Date
import java.util.Optional

/**
 * Two-value steps of the log, nutrition and analytics streams; [kind] says what [first] and
 * [second] hold:
 * - (meal, log repository): given the day's latest loggedAt, saves the meal stamped with it;
 * - (log repository, day): given the optional latest loggedAt of each log source, the latest one,
 *   or the day itself when the day has no entries;
 * - (protocol, nutrition repository): given the stored plan settings, saves them marked as
 *   updated when the protocol was;
 * - (tracker, food entry): given the entry's looked-up food, passes it on to the property mapper;
 * - (order payload, payment repository): given the device fingerprint (if any), places the order;
 * - (promo code payload, payment repository): given the device fingerprint, verifies the code.
 */
class c_2 private constructor(private val kind: Int, private val first: Any?, private val second: Any?) : Function<Any?, Any?> {

    constructor(meal: MealModel, repository: RealmLogRepository) : this(MEAL_LOGGED_AT, meal, repository)
    constructor(repository: RealmLogRepository, date: Date) : this(LATEST_LOGGED_AT, repository, date)
    constructor(protocol: NutritionProtocolModel, repository: NutritionProtocolRepository) : this(CONFIG_UPDATED, protocol, repository)
    constructor(tracker: MixpanelAnalyticsTracker, entry: FoodEntryModel) : this(ENTRY_FOOD, tracker, entry)
    constructor(payload: CreatePurchaseOrderPayload, repository: PaymentRepository) : this(PLACE_ORDER, payload, repository)
    constructor(payload: VerifyPromoCodePayload, repository: PaymentRepository) : this(VERIFY_PROMO_CODE, payload, repository)

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any?): Any? = when (kind) {
        MEAL_LOGGED_AT -> (second as RealmLogRepository).realmStore.saveModel((first as MealModel).copy(loggedAt = t as Date))
        LATEST_LOGGED_AT -> (t as Array<Any?>).mapNotNull { (it as? Optional<Date>)?.orElse(null) }.maxOrNull() ?: second as Date
        CONFIG_UPDATED -> (second as NutritionProtocolRepository).saveProtocolConfig(
            (t as NutritionProtocolConfigModel).copy(lastUpdatedAt = (first as NutritionProtocolModel).updatedAt ?: Date())
        )
        PLACE_ORDER -> (second as PaymentRepository).paymentApi
            .createPurchaseOrder((first as CreatePurchaseOrderPayload).copy(deviceFingerprint = (t as ValueHolder<String>).value))
            .map { PurchaseOrderMapper.mapFromJsonToModel(it)!! }
        VERIFY_PROMO_CODE -> (second as PaymentRepository).paymentApi
            .verifyPromoCode((first as VerifyPromoCodePayload).copy(deviceFingerprint = t as String))
        else -> t
    }

    private companion object {
        const val MEAL_LOGGED_AT = 0
        const val LATEST_LOGGED_AT = 1
        const val CONFIG_UPDATED = 2
        const val ENTRY_FOOD = 3
        const val PLACE_ORDER = 4
        const val VERIFY_PROMO_CODE = 5
    }
}
