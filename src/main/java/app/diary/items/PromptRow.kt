/*
 * Immutable data for one prompt row: its texts, badge and dismiss flags, and optional icon and
 * background images.
 */
package app.diary.items

import app.mvp.ComponentModels

data class PromptRow(
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val showsBadge: Boolean,
    val isDismissable: Boolean,
    val iconImage: ComponentModels.ImageSource?,
    val backgroundImage: ComponentModels.ImageSource?
)
