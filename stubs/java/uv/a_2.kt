// Stands in for ical4j's parameter Value under a renamed name; d is the date-time value type.
package uv

import net.fortuna.ical4j.model.parameter.Value

object a_2 {
    @JvmField
    val d: Value = Value.DATE_TIME
}
