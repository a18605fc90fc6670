/*
 * Sheet item that wraps a DatePicker state. Its only subclass compares and hashes by that state
 * alone, so two items with equal pickers are equal.
 */
package app.ixsavio.entry

import app.mvp.ComponentModels

sealed class DateSection : ComponentModels.SheetItem() {
    /**
     * Returns the JVM class name, for example app.ixsavio.entry.DateSection$DateSectionItem.
     */
    override val title: String
        get() = when (this) {
            is DateSection.DateSectionItem -> javaClass.name
        }

    class DateSectionItem(val state: DatePicker) : DateSection() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DateSectionItem) return false

            return state == other.state
        }

        override fun hashCode(): Int {
            return state.hashCode()
        }

        override fun toString(): String {
            return "DATE(state=$state)"
        }
    }
}
