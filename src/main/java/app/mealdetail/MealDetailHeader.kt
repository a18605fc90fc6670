/*
 * Holds everything the meal detail header shows: background and icon images, back and options
 * buttons, title texts, attribute cards and an optional tab bar of TitleItem choices.
 */
package app.mealdetail

import app.mvp.ComponentModels
import com.calnolix.calnolix.modules.mealDetail.AttributeCard

data class MealDetailHeader(
    var backgroundImage: ComponentModels.ImageSource? = null,
    var iconImage: ComponentModels.ImageSource? = null,
    var backButton: ComponentModels.ButtonModel? = null,
    var optionsButton: ComponentModels.ButtonModel? = null,
    var titleText: String? = null,
    var subtitleText: String? = null,
    var attributeCards: List<AttributeCard> = listOf(),
    var tabBar: ComponentModels.SelectionModel<TitleItem>? = null
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and the custom toString
     * below.
     */
    val className: String = MealDetailHeader::class.java.name

    override fun toString(): String {
        return "Header(backgroundImage=$backgroundImage, iconImage=$iconImage, backButton=$backButton, " +
            "optionsButton=$optionsButton, titleText=$titleText, subtitleText=$subtitleText, " +
            "attributeCards=$attributeCards, tabBar=$tabBar)"
    }
}
