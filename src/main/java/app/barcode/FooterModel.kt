package app.barcode

/**
 * Represents the data model for the footer of a screen or component.
 * This data class is used to encapsulate information relevant to the footer
 * such as its title text and visibility status.
 *
 * @property titleText The text to be displayed in the footer. It is of type [CharSequence]
 *                     to allow formatted text support.
 * @property isVisible A boolean flag indicating whether the footer is visible or not.
 */
data class FooterModel(
    val titleText: CharSequence,
    val isVisible: Boolean
) {
    /**
     * Replaces the generated text so logs read "Footer(...)". The title prints as plain text, and
     * equals and hashCode are still generated from both properties.
     */
    override fun toString(): String = "Footer(titleText=$titleText, isVisible=$isVisible)"
}
