/*
 * Tags each kind of row in the entry form and wraps that row's model. Each kind's toString prints
 * an uppercase tag followed by the wrapped state.
 */
package app.exercise2

sealed class EntryRowState {
    data class TimeEntry(val state: EntryRow) : EntryRowState() {
        override fun toString(): String = "TIME_ENTRY(state=$state)"
    }

    data class CalorieEntry(val state: EntryRow) : EntryRowState() {
        override fun toString(): String = "CALORIE_ENTRY(state=$state)"
    }

    data class ExerciseEntry2(val state: ExerciseRow) : EntryRowState() {
        override fun toString(): String = "EXERCISE(state=$state)"
    }

    /**
     * Returns the fully qualified Java class name of the runtime subclass, so each row kind yields
     * a distinct value.
     */
    fun typeName() = this::class.java.name
}
