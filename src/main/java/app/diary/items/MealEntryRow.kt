/*
 * Display text and optional image for one meal entry row.
 */
package app.diary.items

import app.mvp.ComponentModels.ImageSource

data class MealEntryRow(
    val title: CharSequence? = null,
    val subtitle: CharSequence? = null,
    val image: ImageSource? = null
)
