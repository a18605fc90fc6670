package app.actions

import app.api.ValueHolder
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigEntity
import java.util.Date
import io.reactivex.rxjava3.functions.Function

// Kind 0 pairs a list with the held cart; other kinds stamp the held config with the given date.
class ValueHolderMapper(private val holder: ValueHolder<*>, private val kind: Int) : Function<Any, Any> {

    override fun apply(o: Any): Any {
        when (kind) {
            0 -> {
                val list = o as List<*>
                // The held value may be null, which gives a pair with a null second element.
                return (list to holder.value)
            }
            else -> {
                val updated = o as Date
                (holder.value as NutritionProtocolConfigEntity?)?.lastUpdatedAt = updated
                return holder
            }
        }
    }
}
