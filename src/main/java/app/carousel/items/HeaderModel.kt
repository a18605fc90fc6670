/*
 * Header display data that also passes its title and left button to TitledButtonPair as the title
 * and trailing button, so that type sees the same values.
 */
package app.carousel.items

import app.mvp.ComponentModels

data class HeaderModel(
        val descriptionText: CharSequence?,
        val coverImage: ComponentModels.ImageSource,
        val buttonLeft: ComponentModels.ButtonModel,
        val titleText: CharSequence?,
        val subtitleText: CharSequence?
) : ComponentModels.TitledButtonPair(title = titleText, trailingButton = buttonLeft) {
    override fun toString(): String =
            "Header(descriptionText=$descriptionText, coverImage=$coverImage, buttonLeft=$buttonLeft, titleText=$titleText, subtitleText=$subtitleText)"
}
