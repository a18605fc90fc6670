// Stands in for the data-transport library's Priority and its int mapping (a_2: a = to int, b = from int) under renamed names.
package fi

enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

object a_2 {
    @JvmStatic
    fun a(priority: Priority): Int = priority.ordinal

    @JvmStatic
    fun b(value: Int): Priority = Priority.values().getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
