package app.carousel.items

import app.mvp.ComponentModels

/**
 * Passes its title and left button on to TitledButtonPair as title and trailing button.
 */
data class HeaderModel(
        val descriptionText: CharSequence?,
        val coverImage: ComponentModels.ImageSource,
        override val buttonLeft: ComponentModels.ButtonModel,
        override val titleText: CharSequence?,
        override val subtitleText: CharSequence?
) : ComponentModels.TitledButtonPair(title = titleText, trailingButton = buttonLeft) {
    /**
     * Logs under the name Header rather than HeaderModel.
     */
    override fun toString(): String =
            "Header(descriptionText=$descriptionText, coverImage=$coverImage, buttonLeft=$buttonLeft, titleText=$titleText, subtitleText=$subtitleText)"
}
