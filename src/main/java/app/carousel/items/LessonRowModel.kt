/*
 * Display data for one lesson row: texts, image and completion flag, with a toString that labels
 * it LessonRow.
 */
package app.carousel.items

import app.mvp.ComponentModels

data class LessonRowModel(
        val titleText: CharSequence?,
        val subtitleText: CharSequence?,
        val countText: CharSequence?,
        val image: ComponentModels.ImageSource,
        val isCompleted: Boolean
) {
    override fun toString(): String =
            "LessonRow(titleText=$titleText, subtitleText=$subtitleText, countText=$countText, image=$image, isCompleted=$isCompleted)"
}
