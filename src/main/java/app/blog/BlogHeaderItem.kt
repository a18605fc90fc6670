/*
 * Holds the data for a blog header: a background image and its aspect ratio, the author's image,
 * name and description, a reading time, a button and a title. The title and button also go to
 * TitledButtonPair, with the button passed as its trailingButton, so code that uses that base type
 * sees them. Equality, hashing and text form are written out by hand over all eight properties.
 */
package app.blog

import app.mvp.ComponentModels

class BlogHeaderItem(
        val backgroundImage: ComponentModels.ImageSource?,
        val backgroundImageAspectRatio: Double?,
        val authorImage: ComponentModels.ImageSource?,
        val authorNameText: CharSequence?,
        val authorDescriptionText: CharSequence?,
        val readingTimeText: CharSequence?,
        val buttonLeft: ComponentModels.ButtonModel,
        val titleText: CharSequence?
) : ComponentModels.TitledButtonPair(titleText, trailingButton = buttonLeft) {


  /**
   * Equal only to another BlogHeaderItem whose eight properties all match; CharSequence fields
   * compare with their own equals, so a String and a different CharSequence type holding the same
   * text can count as different.
   */
  override fun equals(other: Any?) : Boolean {
    when {
      this === other -> return true
      other !is BlogHeaderItem -> return false
      else -> {
        if (this.backgroundImage != other.backgroundImage) return false
        if (this.backgroundImageAspectRatio != other.backgroundImageAspectRatio) return false
        if (this.authorImage != other.authorImage) return false
        if (this.authorNameText != other.authorNameText) return false
        if (this.authorDescriptionText != other.authorDescriptionText) return false
        if (this.readingTimeText != other.readingTimeText) return false
        if (this.buttonLeft != other.buttonLeft) return false
        if (this.titleText != other.titleText) return false
        return true
      }
    }
  }

  /**
   * Folds the same eight properties as equals with the 31 multiplier, each null counting as 0, so
   * equal items hash alike; for example, with every nullable field null and buttonLeft hashing to
   * h, the result is 31 * h.
   */
  override fun hashCode() : Int {
    var result = backgroundImage?.hashCode() ?: 0 // Nullable type
    result = 31 * result + (backgroundImageAspectRatio?.hashCode() ?: 0) // Nullable type
    result = 31 * result + (authorImage?.hashCode() ?: 0) // Nullable type
    result = 31 * result + (authorNameText?.hashCode() ?: 0) // Nullable type
    result = 31 * result + (authorDescriptionText?.hashCode() ?: 0) // Nullable type
    result = 31 * result + (readingTimeText?.hashCode() ?: 0) // Nullable type
    result = 31 * result + buttonLeft.hashCode()
    result = 31 * result + (titleText?.hashCode() ?: 0) // Nullable type
    return result
  }

  /**
   * Prints under the name Header and lists every property in declaration order.
   */
  override fun toString() : String = "Header(backgroundImage=$backgroundImage, " +
          "backgroundImageAspectRatio=$backgroundImageAspectRatio, " +
          "authorImage=$authorImage, " +
          "authorNameText=$authorNameText, " +
          "authorDescriptionText=$authorDescriptionText, " +
          "readingTimeText=$readingTimeText, " +
          "buttonLeft=$buttonLeft, " +
          "titleText=$titleText)"
}
