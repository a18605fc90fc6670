/*
 * Display state for a course row: optional texts, a progress value with a flag to hide it, and a
 * cover image.
 */
package app.diary.items

import app.mvp.ComponentModels.ImageSource

data class CourseRow(val titleText: CharSequence?,
                     val subtitleText: CharSequence?,
                     val progressValue: Float,
                     val progressIsHidden: Boolean,
                     val coverImage: ImageSource)
