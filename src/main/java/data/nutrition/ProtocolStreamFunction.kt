/*
 * Acts as one RxJava Function whose step is picked by kind, casting the untyped input to what that
 * step expects. Kind 0 returns a Single to flat-map into, and kind 1 turns a config entity into a
 * model. Kinds 2, 4 and 6 end open protocols at a cutoff and save them through owner.realmStore.
 * Kinds 3 and 5 and any other value build a Realm query over NutritionProtocolEntity, limited to a
 * list of ids, and return its toCompletable() result.
 */
package data.nutrition

import app.actions.ValueHolderMapper
import app.api.ValueHolder
import app.ixsavio.ResultMapper
import app.dates.DateUtils
import app.search.DateStartRecurrence
import app.search.RecurrenceRuleParser
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolEntity
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigMapper
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import net.fortuna.ical4j.model.Recur
import app.dates.DateOffset
import io.reactivex.rxjava3.functions.Function
import java.util.Date
import io.reactivex.rxjava3.core.Single

/**
 * Mapping steps of the nutrition protocol streams; [kind] selects the step.
 */
class ProtocolStreamFunction(val owner: NutritionProtocolRepository, val kind: Int) : Function<Any?, Any> {
    override fun apply(it: Any?): Any = when (kind) {
        0 -> {
            val configEntityResource = it as ValueHolder<NutritionProtocolConfigEntity>
            val protocolConfig = configEntityResource.value
            if (protocolConfig?.lastUpdatedAt == null) {
                // With no config, or one without lastUpdatedAt, today's target lookup is created
                // now and then mapped by ResultMapper.parentProtocolDateMapper and a
                // ValueHolderMapper holding this config; the mapping runs only once the Single is
                // subscribed.
                SingleMap(SingleMap(owner.observeTargetForDate(Date()), ResultMapper.parentProtocolDateMapper) as Single<Any>,
                        ValueHolderMapper(configEntityResource, 1))
            } else {
                // A config that already has lastUpdatedAt passes through unchanged, wrapped so
                // that both branches return a Single.
                SingleJust(configEntityResource)
            }
        }
        1 -> {
            val configEntityResource = it as ValueHolder<NutritionProtocolConfigEntity>
            // When the mapper returns null, owner.defaultConfig is used instead.
            NutritionProtocolConfigMapper.mapFromEntityToModel(configEntityResource.value) ?: owner.defaultConfig
        }
        2 -> {
            // Drops protocols that have both an endDate and an rrule.weekStart; one with an
            // endDate but no rrule is still kept and gets the new endDate.
            val models = (it as List<NutritionProtocolModel>)
                    .filter { !(it.endDate != null && it.rrule?.weekStart != null) }
            // End of the day after subtracting DateOffset.of(1) from now; it becomes both the new endDate
            // and the rule's start recurrence.
            val startOfNextProtocol = DateUtils.endOfDay(DateUtils.subtractOffset(Date(), DateOffset.of(1)))
            // Copies rather than mutates: each kept protocol gets the cutoff as endDate and, if it
            // has a rule, a new one with the same frequency and startDate that recurs from the
            // cutoff; a missing rule stays null.
            models.map {
                it.copy(
                        endDate = startOfNextProtocol,
                        rrule = it.rrule?.let {rrule ->
                            RecurrenceRuleParser(rrule.frequency,
                                    rrule.startDate,
                                    DateStartRecurrence(startOfNextProtocol))
                        })
            }.let {
                owner.realmStore.saveModels(it)
            }
        }
        3 -> {
            // Expects a List of id strings and restricts the query to them through
            // ProtocolIdQueryFirst.
            owner.realmStore.QueryBuilder(false, NutritionProtocolEntity::class.java)
                    .apply { addQuery(ProtocolIdQueryFirst(it as List<String>) as io.realm.RealmQuery<NutritionProtocolEntity>.() -> Unit) }
                    .toCompletable()
        }
        4 -> {
            // Same filter and cutoff as kind 2, but changed in place: filter makes a new list
            // holding the same objects, so the caller's models see the new values.
            val models = (it as List<NutritionProtocolModel>)
                    .filter { !(it.endDate != null && it.rrule?.weekStart != null) }
            val startOfNextProtocol = DateUtils.endOfDay(DateUtils.subtractOffset(Date(), DateOffset.of(1)))
            models.indices.reversed().forEach { index ->
                models[index].rrule?.startDate.let {
                    models[index].rrule = RecurrenceRuleParser(Recur.Frequency.DAILY,
                            it,
                            DateStartRecurrence(startOfNextProtocol))
                }
                models[index].endDate = startOfNextProtocol
            }
            owner.realmStore.saveModels(models)
        }
        5 -> {
            owner.realmStore.QueryBuilder(false, NutritionProtocolEntity::class.java)
                    .apply { addQuery(ProtocolIdQuerySecond(it as List<String>) as io.realm.RealmQuery<NutritionProtocolEntity>.() -> Unit) }
                    .toCompletable()
        }
        6 -> {
            // Same steps as kind 4: same filter and cutoff, in-place DAILY rule and endDate, then
            // one save.
            val models = (it as List<NutritionProtocolModel>)
                    .filter { !(it.endDate != null && it.rrule?.weekStart != null) }
            val startOfNextProtocol = DateUtils.endOfDay(DateUtils.subtractOffset(Date(), DateOffset.of(1)))
            models.indices.reversed().forEach { index ->
                models[index].rrule?.startDate.let {
                    models[index].rrule = RecurrenceRuleParser(Recur.Frequency.DAILY,
                            it,
                            DateStartRecurrence(startOfNextProtocol))
                }
                models[index].endDate = startOfNextProtocol
            }
            owner.realmStore.saveModels(models)
        }
        else -> {
            // Reached by every kind not matched above, negative ones included.
            owner.realmStore.QueryBuilder(false, NutritionProtocolEntity::class.java)
                    .apply { addQuery(ProtocolIdQueryThird(it as List<String>) as io.realm.RealmQuery<NutritionProtocolEntity>.() -> Unit) }
                    .toCompletable()
        }
    }
}
