/*
 * Holds the optional parts of a meal header: the background image, the back, options and add-photo
 * buttons, the meal-name field and its attribute list.
 */
package app.meltavo

import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.ImageSource
import app.mvp.ComponentModels.TextFieldModel

/**
 * Every field defaults to null or an empty list, so callers set only the parts they show.
 */
data class Header(
    val backgroundImage: ImageSource? = null,
    val backButton: ButtonModel? = null,
    val optionsButton: ButtonModel? = null,
    val addPhotoButton: ButtonModel? = null,
    val mealNameEditText: TextFieldModel? = null,
    val attributeItems: List<AttributeState> = emptyList()
) {
    // Not part of equals/hashCode; identifies the header row.
    val id: String = javaClass.name
}
