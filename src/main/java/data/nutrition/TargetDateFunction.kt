package data.nutrition

import app.api.ValueHolder
import app.dates.DateUtils
import app.util.getWeekDay
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import io.reactivex.rxjava3.internal.operators.single.SingleJust
import ut.o_2
import java.util.Date

class TargetDateFunction(val owner: NutritionProtocolRepository,
                         val date: Date,
                         val kind: Int) : o_2<Any, Any> {

    /**
     * Same as the primary constructor, with date and owner swapped.
     */
    constructor(date: Date, owner: NutritionProtocolRepository, kind: Int) :
            this(owner, date, kind)

    override fun apply(it: Any): Any = when(kind) {
        0 -> {
            val protocolsWithTarget = it as List<NutritionProtocolModel>
            val target = owner.resolveTargetForDate(protocolsWithTarget, date)
            // A missing target becomes an empty ValueHolder, never null.
            if (target == null) ValueHolder<NutritionTargetModel>(null) else ValueHolder(target, null)
        }
        1 -> {
            val target = it as ValueHolder<NutritionTargetModel>
            // Only an empty holder triggers observeTargetForDate for the same date; a present
            // target is wrapped without another lookup.
            if (target.value == null) {
                owner.observeTargetForDate(date)
            } else {
                SingleJust(target)
            }
        }
        2 -> {
            val protocols = it as List<NutritionProtocolModel>
            val instant = v10.d_2.ofEpochMilli(date.time)
            // The device's zone, the one getWeekDay reads the weekday in.
            val zone = v10.o_2.systemDefault()
            // Both bounds start from the same instant and zone and differ only in previousOrSame
            // versus nextOrSame.
            val weekStart = v10.i_2.ofInstant(instant, zone).with(z10.d_2.previousOrSame(date.getWeekDay().toDayOfWeek()))
            val weekEnd = v10.i_2.ofInstant(instant, zone).with(z10.d_2.nextOrSame(date.getWeekDay().toDayOfWeek()))
            var startDate = nq.e_2.toDate(weekStart.toInstant())
            val endDate = nq.e_2.toDate(weekEnd.toInstant())
            // For a day before today the lookup uses endDate; today and later days use startDate.
            if (DateUtils.startOfDay(date) <
                    DateUtils.startOfDay(Date())) {
                startDate = endDate
            }
            val target = owner.resolveTargetForDate(protocols, startDate)
            if (target == null) ValueHolder<NutritionTargetModel>(null) else ValueHolder(target, null)
        }
        else -> {
            // Same computation as kind 2.
            val protocols = it as List<NutritionProtocolModel>
            val instant = v10.d_2.ofEpochMilli(date.time)
            val zone = v10.o_2.systemDefault()
            val weekStart = v10.i_2.ofInstant(instant, zone).with(z10.d_2.previousOrSame(date.getWeekDay().toDayOfWeek()))
            val weekEnd = v10.i_2.ofInstant(instant, zone).with(z10.d_2.nextOrSame(date.getWeekDay().toDayOfWeek()))
            var startDate = nq.e_2.toDate(weekStart.toInstant())
            val endDate = nq.e_2.toDate(weekEnd.toInstant())
            if (DateUtils.startOfDay(date) < DateUtils.startOfDay(Date())) {
                startDate = endDate
            }
            val target = owner.resolveTargetForDate(protocols, startDate)
            if (target == null) ValueHolder<NutritionTargetModel>(null) else ValueHolder(target, null)
        }
    }
}
