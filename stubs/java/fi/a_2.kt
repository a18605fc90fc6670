// Stands in for datatransport's PriorityMapping under its renamed name: priority to and from its stored number.
package fi

import com.google.android.datatransport.Priority

object a_2 {
    @JvmStatic fun a(priority: Priority): Int = priority.ordinal
    @JvmStatic fun b(value: Int): Priority = Priority.values().getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
