/*
 * A sealed kind of section content whose LessonItem subtype keeps a mutable item list and title
 * and returns them through two plain getters.
 */
package app.carousel.items

import app.mvp.ComponentModels.SectionContent

sealed class CarouselItem(
        items: List<DetailItem>,
        title: String?
) : SectionContent<DetailItem>(items, title) {

    /**
     * Each instance of one subclass gets the same id, its runtime class name.
     */
    override val id: String get() = javaClass.name

    data class LessonItem(override var items: List<DetailItem>, override var title: String?) : CarouselItem(items, title){
        fun getVisibility(): List<DetailItem> {
            return items
        }

        fun detachView(): String? {
            return title
        }

        override fun toString(): String = "LESSON(items=$items, title=$title)"
    }
}
