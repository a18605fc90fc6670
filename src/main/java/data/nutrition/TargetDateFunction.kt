/*
 * Acts as an RxJava Function over the target for one fixed date, with kind choosing the step. Kind
 * 0 resolves the target from a protocol list through owner.resolveTargetForDate and wraps it in a
 * ValueHolder, which is empty when nothing is found. Kind 1 returns a Single to flat-map into and
 * falls back to owner.observeTargetForDate when the holder is empty. Kind 2 and every other value
 * resolve against a date taken from the week around the given date.
 */
package data.nutrition

import app.api.ValueHolder
import app.dates.DateUtils
import app.util.getWeekDay
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.temporal.TemporalAdjusters
import io.reactivex.rxjava3.functions.Function
import java.util.Date

class TargetDateFunction(val owner: NutritionProtocolRepository,
                         val date: Date,
                         val kind: Int) : Function<Any, Any> {

    /**
     * Takes date and owner in the other order and builds the same object.
     */
    constructor(date: Date, owner: NutritionProtocolRepository, kind: Int) :
            this(owner, date, kind)

    override fun apply(it: Any): Any = when(kind) {
        0 -> {
            val protocolsWithTarget = it as List<NutritionProtocolModel>
            val target = owner.resolveTargetForDate(protocolsWithTarget, date)
            // A null target becomes an empty holder, so later steps test value rather than the
            // holder itself.
            if (target == null) ValueHolder<NutritionTargetModel>(null) else ValueHolder(target, null)
        }
        1 -> {
            val target = it as ValueHolder<NutritionTargetModel>
            if (target.value == null) {
                // An empty holder starts a fresh lookup for the same date instead of passing the
                // emptiness on.
                owner.observeTargetForDate(date)
            } else {
                SingleJust(target)
            }
        }
        2 -> {
            val protocols = it as List<NutritionProtocolModel>
            val instant = Instant.ofEpochMilli(date.time)
            // The device's zone, the one getWeekDay reads the weekday in.
            val zone = ZoneId.systemDefault()
            // Both bounds start from the same instant and zone and differ only in previousOrSame
            // versus nextOrSame.
            val weekStart = OffsetDateTime.ofInstant(instant, zone).with(TemporalAdjusters.previousOrSame(date.getWeekDay().toDayOfWeek()))
            val weekEnd = OffsetDateTime.ofInstant(instant, zone).with(TemporalAdjusters.nextOrSame(date.getWeekDay().toDayOfWeek()))
            var startDate = DateTimeUtils.toDate(weekStart.toInstant())
            val endDate = DateTimeUtils.toDate(weekEnd.toInstant())
            // Example: for yesterday, startOfDay(yesterday) is before startOfDay(today), so the
            // nextOrSame bound is used; for today or any later date the previousOrSame bound
            // stays.
            if (DateUtils.startOfDay(date) <
                    DateUtils.startOfDay(Date())) {
                startDate = endDate
            }
            val target = owner.resolveTargetForDate(protocols, startDate)
            if (target == null) ValueHolder<NutritionTargetModel>(null) else ValueHolder(target, null)
        }
        else -> {
            val protocols = it as List<NutritionProtocolModel>
            val instant = Instant.ofEpochMilli(date.time)
            val zone = ZoneId.systemDefault()
            val weekStart = OffsetDateTime.ofInstant(instant, zone).with(TemporalAdjusters.previousOrSame(date.getWeekDay().toDayOfWeek()))
            val weekEnd = OffsetDateTime.ofInstant(instant, zone).with(TemporalAdjusters.nextOrSame(date.getWeekDay().toDayOfWeek()))
            var startDate = DateTimeUtils.toDate(weekStart.toInstant())
            val endDate = DateTimeUtils.toDate(weekEnd.toInstant())
            if (DateUtils.startOfDay(date) < DateUtils.startOfDay(Date())) {
                startDate = endDate
            }
            val target = owner.resolveTargetForDate(protocols, startDate)
            if (target == null) ValueHolder<NutritionTargetModel>(null) else ValueHolder(target, null)
        }
    }
}
