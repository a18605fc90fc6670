/*
 * One selectable gender card: image, title, display state and tagged gender value.
 */
package survey

import app.model.value.TaggedValue

data class GenderCard(val imageRes: Int, val titleText: CharSequence, val config: CardState,
  val gender: TaggedValue) {
  enum class CardState {
    SELECTED, UNSELECTED, STANDARD
  }
}
