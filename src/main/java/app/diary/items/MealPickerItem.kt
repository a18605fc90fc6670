/*
 * Pairs a log section model with the title shown for it.
 */
package app.diary.items

import com.calnolix.calnolix.models.logSection.LogSectionModel

data class MealPickerItem(
    val value: LogSectionModel,
    val title: CharSequence?
)
