/*
 * Holds the text, progress value, visibility flag and cover image for one course row.
 */
package app.nutrition.dashboard

import app.mvp.ComponentModels

data class CourseRow(
        val titleText: CharSequence?,
        val subtitleText: CharSequence?,
        val progressValue: Float,
        val progressIsHidden: Boolean,
        val coverImage: ComponentModels.ImageSource)
