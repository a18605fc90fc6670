/*
 * Groups dashboard rows into four kinds of section, each passing its items and any title or
 * subtitle up to ComponentModels.SectionContent. UserSection passes neither a title nor a
 * subtitle, and only WeightSection carries a subtitle.
 */
package app.dashboard

import app.mvp.ComponentModels

sealed class ContentState(items: List<ScreenState>, title: String?, subtitle: String?) :
    ComponentModels.SectionContent<ScreenState>(items, title, subtitle) {
    /**
     * Every instance of one subclass shares this id, the runtime class name such as
     * app.dashboard.ContentState$UserSection, so the id tells section kinds apart rather than
     * single sections.
     */
    override val id: String get() = this::class.java.name

    data class UserSection(override var items: List<ScreenState>) : ContentState(items, null, null) {
        override fun toString(): String = "USER(items=$items)"
    }

    data class CoursesSection(override var items: List<ScreenState>, override var title: String?) :
        ContentState(items, title, null) {
        override fun toString(): String = "COURSES(items=$items, title=$title)"
    }

    data class OrdersSection(override var items: List<ScreenState>, override var title: String?) :
        ContentState(items, title, null) {
        override fun toString(): String = "ORDERS(items=$items, title=$title)"
    }

    data class WeightSection(
        override var items: List<ScreenState>,
        override var title: String?,
        override var subtitle: String?
    ) : ContentState(items, title, subtitle) {
        override fun toString(): String = "WEIGHT(items=$items, title=$title, subtitle=$subtitle)"
    }
}
