package app.lesson.detail

import app.mvp.ComponentModels

/**
 * titleText reaches the parent by position, buttonLeft by name.
 */
data class Header(
    val coverImage: ComponentModels.ImageSource,
    override val buttonLeft: ComponentModels.ButtonModel,
    override val titleText: CharSequence?
) : ComponentModels.TitledButtonPair(
    titleText,
    buttonLeft = buttonLeft
)
