/*
 * Holds the title, subtitle, progress, progress visibility and cover image for one course row.
 */
package app.dashboard

import app.mvp.ComponentModels.ImageSource

data class CourseRow(
    val titleText: CharSequence?,
    val subtitleText: CharSequence?,
    val progressValue: Float,
    val progressIsHidden: Boolean,
    val coverImage: ImageSource
)
