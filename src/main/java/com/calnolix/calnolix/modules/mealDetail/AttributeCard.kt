/*
 * Holds an optional icon resource, an optional title and a card display style.
 */
package com.calnolix.calnolix.modules.mealDetail

data class AttributeCard(var icon: Int?, var titleText: String?, var style: CardStyle) {
  enum class CardStyle {
    BORDERED, STANDARD
  }
}
