/*
 * Groups entry rows into titled sections for the form, with one data-class subclass per section
 * kind over the shared section-content base.
 */
package app.exercise2

import app.mvp.ComponentModels

sealed class EntrySection(items: List<EntryRowState>, title: String?)
    : ComponentModels.SectionContent<EntryRowState>(items, title) {

    /**
     * Each subclass redeclares items and title as mutable overriding properties and also passes
     * them to the base constructor.
     */
    data class CalorieSection(override var items: List<EntryRowState>, override var title: String?)
        : EntrySection(items, title) {
        override fun toString(): String = "CALORIE_ENTRY(items=$items, title=$title)"
    }

    data class TimeSection(override var items: List<EntryRowState>, override var title: String?)
        : EntrySection(items, title) {
        override fun toString(): String = "TIME_ENTRY(items=$items, title=$title)"
    }

    data class ExerciseSection(override var items: List<EntryRowState>, override var title: String?)
        : EntrySection(items, title) {
        override fun toString(): String = "EXERCISE(items=$items, title=$title)"
    }

    /**
     * The id comes from the runtime subclass name, so every section of the same kind reports the
     * same id whatever its items or title.
     */
    override val id: String
        get() = this::class.java.name
}
