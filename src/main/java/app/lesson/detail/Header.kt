/*
 * Describes a lesson header with a cover image, a title and a leading button for TitledButtonPair.
 */
package app.lesson.detail

import app.mvp.ComponentModels

data class Header(
    val coverImage: ComponentModels.ImageSource,
    val buttonLeft: ComponentModels.ButtonModel,
    val titleText: CharSequence?
) : ComponentModels.TitledButtonPair(
    titleText,
    leadingButton = buttonLeft
)
