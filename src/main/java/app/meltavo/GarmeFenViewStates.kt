/*
 * Turns a possibly null MealModel into view-state models for a meal create/edit screen: the header
 * card, the toolbar, four bottom sheets and the ingredients section. Each public method is
 * independent and can be called in any order, because the only state they share is the Context
 * used to resolve strings. The editable flag decides whether missing values are marked invalid.
 * The visible flag only maps to SheetVisibility.OPEN or CLOSED, so the sheets' contents are built
 * the same way whether or not they are shown.
 */
package app.meltavo

import android.content.Context
import app.difficulty.DifficultyLevel
import app.search.formatInt
import app.ui.CloudinaryUrls
import app.ui.theme.ThemeColor
import app.mvp.ComponentModels.ActionItem
import app.mvp.ComponentModels.ActionSheet.SheetVisibility
import app.mvp.ComponentModels.ActionSheetOptionRow
import app.mvp.ComponentModels.ActionSheetRow
import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.ImageSource
import app.mvp.ComponentModels.TextFieldModel
import app.mvp.ComponentModels.TextFieldModel.InputType.TextSentencesInputType
import app.mvp.ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyDone
import app.meal.kind.MealType
import app.nutrition.servings.ServingCalculator
import app.product.source.ProductSource
import app.util.roundToMultiple
import app.util.CommonUtils.toFractionString
import com.cloudinary.android.MediaManager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.meal.mealItems
import com.calnolix.calnolix.modules.garmeFen.state.GarmeFenStateModel

/**
 * Holds only the Context; every method builds fresh models on each call and caches nothing.
 */
class GarmeFenViewStates(private val context: Context) {

    /**
     * Builds the header, which holds the background image, the toolbar icons, the name field and
     * four attribute cards in a fixed order: cook time, prep time, meal type, difficulty. A null
     * model yields placeholder texts everywhere and a null image URL. When editable is true, each
     * attribute card is valid only if its value is present. When editable is false, every card is
     * valid.
     */
    fun mealCardState(
        model: MealModel?,
        editable: Boolean
    ): Header {
        // Image URL, built from the public id when there is one
        val imageUrl = model?.image?.let { image ->
            val publicId = image.publicId ?: image.originalFileName
            // Uses the public id, or the original file name if there is none, to build a CDN URL
            // with the "auto:eco" transformation on the MediaManager base URL.
            val firedUrl = publicId
                ?.let { CloudinaryUrls.buildUrl("auto:eco", MediaManager.get().url(), it) }
            // Falls back to the stored image.url only when neither id is present. The URL is null
            // when the model or its image is null.
            return@let firedUrl ?: image.url
        }
        // Modifications pass through unchanged even when the URL came from image.url instead of
        // the built CDN URL.
        val modifications = model?.image?.modifications
        val imageSourceModel = ImageSource(url = imageUrl, modifications = modifications)

        // Toolbar
        val toolbarBackButtonModel = ButtonModel(icon = R.drawable.common_arrow_back_extended)
        val toolbarOptionsButtonModel = ButtonModel(icon = R.drawable.common_icon_more_horizontal)
        val toolbarPhotoButtonModel = ButtonModel(icon = R.drawable.meal_creator_icon_add_photo)

        // Cook Time
        val cookTime = model?.recipe?.cookTimeMin
        // A set value shows as a formatted minutes title. A null value shows the generic cook-time
        // label, which lets the user tell an unset value apart from a set one.
        val cookTimeText = cookTime
            ?.let { context.getString(R.string.meal_creator_card_title_time_min, formatInt(value = it)) }
            ?: context.getString(R.string.meal_creator_card_title_cook_time)
        val cookTimeSummary = AttributeCard(
            icon = R.drawable.common_icon_clock,
            titleText = cookTimeText,
            isValid = !editable || cookTime != null)

        // Prep Time
        val prepTime = model?.recipe?.preparationTimeMin
        val prepTimeText = prepTime
            ?.let { context.getString(R.string.meal_creator_card_title_time_min, formatInt(value = it)) }
            ?: context.getString(R.string.meal_creator_card_title_prep_time)
        val prepTimeSummary = AttributeCard(
            icon = R.drawable.common_icon_clock,
            titleText = prepTimeText,
            isValid = !editable || prepTime != null)

        // Meal Types
        val mealTypes = model?.mealTypes ?: emptyList()
        // More than one type shows the shared "multiple" label, exactly one shows that type's
        // displayName, and none shows the placeholder. For example, [Lunch, Dinner] gives the
        // "multiple" text.
        val mealTypesText = when {
            mealTypes.size > 1 -> context.getString(R.string.meal_creator_card_title_multiple)
            mealTypes.firstOrNull() != null -> mealTypes.firstOrNull()?.displayName()
            else -> context.getString(R.string.meal_creator_card_title_meal_types)
        }
        // The icon always comes from the first type, so [Lunch, Dinner] shows the Lunch icon. An
        // empty list falls back to the Breakfast icon.
        val mealTypesIcon = mealTypes.firstOrNull()?.iconResId() ?: MealType.Breakfast.iconResId()
        val mealTypesSummary = AttributeCard(
            icon = mealTypesIcon,
            titleText = mealTypesText,
            isValid = !editable || mealTypes.isNotEmpty())

        // Difficulty
        val difficulty = model?.recipe?.difficulty
        // Shows the difficulty's raw value with its first letter capitalised, or the placeholder
        // when no difficulty is set.
        val difficultyText = difficulty?.value?.capitalize() ?: context.getString(R.string.meal_creator_card_title_difficulty)
        val difficultySummary = AttributeCard(
            icon = R.drawable.common_icon_chef_hat,
            titleText = difficultyText,
            isValid = !editable || difficulty != null)

        // Attribute States
        val attributes = listOf(
            AttributeState.CookTimeAttribute(cookTimeSummary),
            AttributeState.PrepTimeAttribute(prepTimeSummary),
            AttributeState.MealTypeAttribute(mealTypesSummary),
            AttributeState.DifficultyAttribute(difficultySummary)
        )

        // When editable is true, the field is enabled only if a non-empty name already exists.
        // When editable is false, it is always enabled.
        val mealNameInputModel = TextFieldModel(
            text = model?.mealName,
            hint = context.getString(R.string.meal_creator_placeholder_meal_name),
            returnKeyType = ReturnKeyDone,
            inputType = TextSentencesInputType,
            enabled = if (editable) !model?.mealName.isNullOrEmpty() else true,
            id = "meal_name_edit_text",
        )

        return Header(
            backgroundImage = imageSourceModel,
            backButton = toolbarBackButtonModel,
            optionsButton = toolbarOptionsButtonModel,
            addPhotoButton = toolbarPhotoButtonModel,
            mealNameEditText = mealNameInputModel,
            attributeItems = attributes
        )
    }

    /**
     * The labels depend on the screen mode, and each focus flag only switches its own button to
     * LOADING.
     */
    fun toolbarState(
        config: GarmeFenStateModel.Config?,
        isCreateButtonFocusState: Boolean,
        isExitButtonFocusState: Boolean
    ): Toolbar {

        // CREATING_MEAL shows the create label and EDITING_MEAL the update label. A null config,
        // or any other config, leaves the label null so that only the icon remains.
        val right = when (config) {
            GarmeFenStateModel.Config.CREATING_MEAL -> context.getString(R.string.meal_creator_toolbar_title_create)
            GarmeFenStateModel.Config.EDITING_MEAL -> context.getString(R.string.meal_creator_toolbar_title_update)
            else -> null
        }
        // The left button pairs discard with creation and delete with editing, and always keeps
        // the trash icon.
        val left = when (config) {
            GarmeFenStateModel.Config.CREATING_MEAL -> context.getString(R.string.meal_creator_toolbar_title_discard)
            GarmeFenStateModel.Config.EDITING_MEAL -> context.getString(R.string.meal_creator_toolbar_title_delete)
            else -> null
        }

        val stateForCreateButtonFocusState = when {
            isCreateButtonFocusState -> ButtonModel.ButtonState.LOADING
            else -> ButtonModel.ButtonState.STANDARD
        }

        val stateForExitButtonFocusState = when {
            isExitButtonFocusState -> ButtonModel.ButtonState.LOADING
            else -> ButtonModel.ButtonState.STANDARD
        }

        // The left button reads the exit flag and the right button reads the create flag, so each
        // can show loading on its own.
        val closeButtonModel = ButtonModel(icon = R.drawable.common_icon_trash, label = left, currentState = stateForExitButtonFocusState)
        val createButtonModel = ButtonModel(icon = R.drawable.common_icon_checkmark, label = right, currentState = stateForCreateButtonFocusState)
        return Toolbar(buttonLeft = closeButtonModel, buttonRight = createButtonModel)
    }

    /**
     * Offers three fixed levels, Easy, Medium and Hard, in that order, as single-choice rows.
     */
    fun difficultySheet(
        model: MealModel?,
        visible: Boolean
    ): SheetState.DifficultySheet {
        val mealDifficulty = model?.recipe?.difficulty
        val rows = listOf(
            DifficultyLevel.Easy.instance,
            DifficultyLevel.Medium.instance,
            DifficultyLevel.Hard.instance
        ).map { difficulty ->
            val text = difficulty.value.capitalize()
            // A row is selected when the model's difficulty equals that level's instance. A null
            // difficulty therefore leaves every row unselected. Each row carries its
            // DifficultyLevel so that a tap can report which level was chosen.
            return@map ViewEvent.DifficultyEvent(
                ActionSheetOptionRow(title = text, isSelected = mealDifficulty == difficulty),
                difficulty = difficulty
            )
        }
        val okButton = ButtonModel(label = context.getString(R.string.common_ok))
        val actionItem = ActionItem(
            title = context.getString(R.string.meal_creator_action_sheet_title_difficulty),
            button = okButton
        )
        return SheetState.DifficultySheet(
            sheetHeader = actionItem,
            sheetItems = rows,
            config = if (visible) SheetVisibility.OPEN else SheetVisibility.CLOSED
        )
    }

    /**
     * Builds a picker holding 201 entries, 0, 5, 10 and so on up to 1000 minutes, each titled with
     * the same minutes string used on the header card.
     */
    fun cookTimeSheet(
        model: MealModel?,
        visible: Boolean
    ): SheetState.CookTimeSheet {
        // Populate Times
        val defaultValues = arrayListOf<TimePickerItem>()
        (0..1000 step 5).forEach { minutes ->
            val title = context.getString(R.string.meal_creator_card_title_time_min, formatInt(minutes))
            defaultValues.add(TimePickerItem(value = minutes, title = title))
        }

        // Determine selected time
        val mealCookTime = model?.recipe?.cookTimeMin
        // The stored minutes are rounded to a multiple of 5 through roundToMultiple, so the stored
        // value can be matched against the 5-minute picker entries.
        val selectedValue = mealCookTime?.let { it.toDouble().roundToMultiple(5.0) }
        // Matches on the rounded value as an Int. A null cook time, or a rounded value outside 0
        // to 1000, matches no entry and leaves selectedItem null. For example, 30 selects the
        // 30-minute entry.
        val selectedMinute = defaultValues.find { selectedValue != null && it.value == selectedValue.toInt() }

        // Build action sheet components
        val timePicker = TimePicker(items = defaultValues, selectedItem = selectedMinute)
        // The picker is wrapped as the sheet's single item, under an OK header.
        val timePickerEvent = ViewEvent.TimeEvent(viewModel = timePicker)
        val okButton = ButtonModel(label = context.getString(R.string.common_ok))
        val actionItem = ActionItem(
            title = context.getString(R.string.meal_creator_action_sheet_title_cook_time),
            button = okButton
        )
        return SheetState.CookTimeSheet(
            sheetHeader = actionItem,
            sheetItems = listOf(timePickerEvent),
            config = if (visible) SheetVisibility.OPEN else SheetVisibility.CLOSED
        )
    }

    /**
     * Works the same way as cookTimeSheet but reads preparationTimeMin and uses the prep-time
     * title. The picker again has 201 entries from 0 to 1000 minutes in steps of 5.
     */
    fun prepTimeSheet(
        model: MealModel?,
        visible: Boolean
    ): SheetState.PrepTimeSheet {
        // Populate Times
        val defaultValues = arrayListOf<TimePickerItem>()
        (0..1000 step 5).forEach { minutes ->
            val title = context.getString(R.string.meal_creator_card_title_time_min, formatInt(minutes))
            defaultValues.add(TimePickerItem(value = minutes, title = title))
        }

        // Determine selected time
        val mealPrepTime = model?.recipe?.preparationTimeMin
        // Rounded to a multiple of 5 so that it can match a picker entry. A null prep time leaves
        // the value null.
        val selectedValue = mealPrepTime?.let { it.toDouble().roundToMultiple(5.0) }
        // A null time, or a rounded value outside 0 to 1000, selects nothing.
        val selectedMinute = defaultValues.find { selectedValue != null && it.value == selectedValue.toInt() }

        // Build action sheet components
        val timePicker = TimePicker(items = defaultValues, selectedItem = selectedMinute)
        val timePickerEvent = ViewEvent.TimeEvent(viewModel = timePicker)
        val okButton = ButtonModel(label = context.getString(R.string.common_ok))
        val actionItem = ActionItem(
            title = context.getString(R.string.meal_creator_action_sheet_title_prep_time),
            button = okButton
        )
        return SheetState.PrepTimeSheet(
            sheetHeader = actionItem,
            sheetItems = listOf(timePickerEvent),
            config = if (visible) SheetVisibility.OPEN else SheetVisibility.CLOSED
        )
    }

    /**
     * Unlike the difficulty sheet, more than one row can be marked selected here, one for each
     * type found in the model's list.
     */
    fun mealTypesSheet(
        model: MealModel?,
        visible: Boolean
    ): SheetState.MealTypeSheet {
        // Determine the selected meal types from the model
        val selectedMealTypes = model?.mealTypes ?: emptyList()

        // Create a list of ViewEvent.MealTypeEvent for all meal types
        val mealTypeEvents = listOf(
            MealType.Breakfast,
            MealType.Lunch,
            MealType.Dinner,
            MealType.Snack
        ).map { mealType ->
            ViewEvent.MealTypeEvent(
                viewModel = ActionSheetOptionRow(
                    title = mealType.displayName(),
                    icon = mealType.iconResId(),
                    iconColor = ThemeColor.BlackColor,
                    isSelected = selectedMealTypes.contains(mealType)
                ),
                mealType = mealType
            )
        }

        // Create the OK button for the sheet
        val okButton = ButtonModel(label = context.getString(R.string.common_ok))

        // Create the sheet's header item
        val actionItem = ActionItem(
            title = context.getString(R.string.meal_creator_action_sheet_title_meal_types),
            button = okButton
        )

        // Return the constructed MealTypeSheet object
        return SheetState.MealTypeSheet(
            sheetHeader = actionItem,
            sheetItems = mealTypeEvents,
            config = if (visible) SheetVisibility.OPEN else SheetVisibility.CLOSED
        )
    }

    /**
     * Returns a sheet with exactly one action row: "add photo" when no image URL can be resolved,
     * and "remove photo" otherwise.
     */
    fun photoSheet(
        model: MealModel?,
        visible: Boolean
    ): SheetState.OptionsSheet {
        // Both rows are built up front, and only one of them ends up in the sheet.
        val removePhotoString = context.getString(R.string.meal_creator_action_sheet_title_remove_photo)
        val deletePhotoEvent = ViewEvent.DeletePhotoEvent(viewModel = ActionSheetRow(
            title = removePhotoString,
            icon = R.drawable.common_icon_trash,
            iconColor = ThemeColor.BlackColor,
        ))
        val addPhotoString = context.getString(R.string.meal_creator_action_sheet_title_add_photo)
        val addPhotoEvent = ViewEvent.AddPhotoEvent(viewModel = ActionSheetRow(
            title = addPhotoString,
            icon = R.drawable.common_icon_camera,
            iconColor = ThemeColor.BlackColor,
        ))
        val header = ActionItem(
            title = context.getString(R.string.meal_creator_action_sheet_title_photo_options)
        )

        // Image URL if the image exists
        val imageUrl = model?.image?.let { image ->
            val publicId = image.publicId ?: image.originalFileName
            // Uses the same resolution as the header image: a built CDN URL from the public id or
            // original file name, otherwise image.url.
            val urlFromPublicId = publicId?.let { CloudinaryUrls.buildUrl("auto:eco", MediaManager.get().url(), it) }
            return@let (urlFromPublicId ?: image.url) // Use the built URL or fall back to the original URL
        }

        // Create the list of events based on whether an image URL is available
        val events: List<ViewEvent> = if (imageUrl == null) {
            // The add row appears only when the URL is null, which happens when there is no model,
            // no image, or neither an id nor a stored url.
            listOf(addPhotoEvent)
        } else {
            listOf(deletePhotoEvent)
        }

        return SheetState.OptionsSheet(
            sheetHeader = header,
            sheetItems = events,
            config = if (visible) SheetVisibility.OPEN else SheetVisibility.CLOSED)
    }

    /**
     * Produces a list holding a single ingredients section. The food rows come first and the "add
     * food" row always comes last, so the section is never empty.
     */
    fun ingredientsSection(
        model: MealModel?,
        editable: Boolean
    ): List<Section> {
        // Null when there is no model. The safe call and the fallback below then produce an empty
        // row list.
        val mealItemList = model?.let { it.mealItems }
        // Each row's subtitle comes from ServingCalculator, which combines serving, measurement,
        // quantity and calories. An item with no brand name counts as a generic source, and any
        // brand name makes it a brand source.
        val list = mealItemList?.map { item ->
            val desc = ServingCalculator.DescriptionComponents(
                servingDescription = item.servingDescription,
                measurementDescription = item.measurementDescription,
                quantity = item.quantity,
                calories = item.calories,
                foodType = if (item.brandName == null) ProductSource.GenericSource else ProductSource.BrandSource
            )
            // The row keeps the original item so that a tap can identify which ingredient was
            // selected.
            ListItem.MealItem2(
                viewModel = MealItemRow(
                    titleText = item.foodName,
                    subtitleText = ServingCalculator.describeComponents(desc)
                ),
                model = item
            )
        } ?: listOf()
        // The yield is shown as a fraction string, both in the section subtitle and in the
        // stepper's counter. The text is null when there is no recipe or no yield.
        val servingYield = model?.recipe?.servingYield
        val servingYieldText = servingYield?.toFractionString()
        val sectionTitle = context.getString(R.string.meal_creator_section_title_ingredients)
        val sectionSubtitle = context.getString(R.string.meal_creator_section_subtitle_ingredients, servingYieldText)
        val counterSubtitle = context.getString(R.string.meal_creator_counter_subtitle_yield)
        val increment = Stepper.Increment(icon = R.drawable.common_icon_plus)
        val decrement = Stepper.Decrement(icon = R.drawable.common_icon_minus)
        // Reads the same meal items a second time, and is used only for the add row's validity
        // check.
        val mealItems = model?.let { it.mealItems } ?: listOf()
        val addRowModel = AddRow(
            titleText = context.getString(R.string.meal_creator_row_title_add_food),
            addButton = ButtonModel(icon = R.drawable.common_icon_plus)
        )
        // When editable is true, the add row is invalid until at least one ingredient exists. When
        // editable is false, it is always valid.
        val addItem = ListItem.AddItem(
            viewModel = addRowModel,
            isValid = if (editable) mealItems.isNotEmpty() else true)
        // The add row is appended after the food rows, so with no items the section holds only the
        // add row.
        return listOf(
            Section.IngredientSection(
                items = list + addItem,
                title = sectionTitle,
                subtitle = sectionSubtitle,
                counterTitleText = servingYieldText,
                counterSubtitleText = counterSubtitle,
                incrementButton = increment,
                decrementButton = decrement
            ))
    }

}
