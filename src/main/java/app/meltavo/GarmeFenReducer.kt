/*
 * Applies user actions to a meal being assembled and pushes the resulting view states into a
 * shared GarmeFenStateModel. Each call to reduce reads the current meal, config and validation
 * flag once, edits a copied or freshly built MealModel, and then asks the GarmeFenViewStates
 * presenter to rebuild whichever header card, ingredient section, toolbar or action sheet depends
 * on the change. Action sheets are cached in state.actionSheetMap under string keys, so a sheet
 * built once can be reused when the same attribute is picked again. Toolbar button states are
 * reset or set to loading by separate actions, and a validation flag, once set, makes later
 * presenter calls render in validated mode.
 */
package app.meltavo

import android.content.Context
import app.diet.DietType
import app.meal.kind.MealType
import app.mvp.ComponentModels.ActionSheet.SheetVisibility
import app.mvp.ComponentModels.ButtonModel.ButtonState
import app.tier2.Tier
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.meal.mealItems
import com.calnolix.calnolix.models.mealItem.MealItemModel
import com.calnolix.calnolix.models.recipe.RecipeModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.garmeFen.state.GarmeFenStateModel
import java.util.Date
import java.util.UUID

/**
 * Holds no meal data of its own; all state lives in the GarmeFenStateModel passed to reduce, so
 * one reducer can serve any state instance.
 */
class GarmeFenReducer(context: Context) {
    /**
     * Builds every view state the reducer writes; the reducer only decides which of these builders
     * to call and with which meal and validation flag.
     */
    val presenter = GarmeFenViewStates(context)

    /**
     * Builds a new single-serving meal with a fresh random id and timestamps, a recipe credited to
     * the user, and the given items attached through a final copy. A null user still yields a
     * meal, with null creator and source name and a Regular diet label.
     */
    fun createMeal(
            mealItems: List<MealItemModel>?,
            user: UserModel?
    ): MealModel {
        // Only two preference tiers change the label: Level3 gives Vegan, Level4 gives Vegetarian,
        // and any other value or a missing profile gives Regular.
        val dietType = when {
            user?.fitnessProfile?.dietaryPreference == Tier.Level3 -> DietType.Vegan
            user?.fitnessProfile?.dietaryPreference == Tier.Level4 -> DietType.Vegetarian
            else -> DietType.Regular
        }

        return MealModel().apply {
            createdAt = Date()
            updatedAt = Date()
            numberOfServings = 1.0
            mealId = UUID.randomUUID().toString()
            // The meal's libraries list always has exactly one entry here, the label of the diet
            // type chosen above.
            libraries = listOf(dietType.label)
            recipe = RecipeModel().apply {
                creatorId = user?.userId
                directions = listOf()
                servingYield = 0.0
                sourceName = user?.firstName
            }
        }.copy(_mealItems = mealItems)
    }

    /**
     * Maps an attribute to the key its action sheet is cached under in state.actionSheetMap.
     * EmptyAttribute shares the prep-time key, so both open and reuse the same cached sheet.
     */
    fun actionSheetKey(attribute: AttributeState) = when (attribute) {
        is AttributeState.CookTimeAttribute -> "cook_time_action_sheet"
        is AttributeState.EmptyAttribute, is AttributeState.PrepTimeAttribute -> "prep_time_action_sheet"
        is AttributeState.MealTypeAttribute -> "meal_type_action_sheet"
        is AttributeState.DifficultyAttribute -> "difficulty_action_sheet"
    }

    /**
     * Dispatches on the action type and writes the affected state fields; nothing is returned, and
     * several branches leave state untouched by returning early when a needed value is null.
     */
    fun reduce(
            state: GarmeFenStateModel,
            action: GarmeFenAction
    ) {
        // These three values are read once, before any branch writes state, so every branch sees
        // the meal, config and validation flag as they were when reduce was called, even after it
        // updates state.meal.
        val didValidate = state.didValidate.value ?: false
        val meal = state.meal.value
        val config = state.config.value

        when (action) {
            is GarmeFenAction.ConfigureMeal -> {
                val mealHeader = presenter.mealCardState(action.meal, didValidate)
                val ingredientsSection = presenter.ingredientsSection(action.meal, didValidate)
                val toolbarState = presenter.toolbarState(action.config, false, false)

                state.header.value = mealHeader
                state.sections.value = ingredientsSection
                // Loading is set to true when a meal is configured and cleared again by
                // ItemsUpdated or by any of the toolbar-reset actions below.
                state.isLoading.value = true
                state.toolbar.value = toolbarState
                state.meal.value = action.meal
                state.config.value = action.config
            }
            is GarmeFenAction.ItemsUpdated -> {
                // The meal is rebuilt from scratch rather than edited, so name, image, times, meal
                // types and serving yield from the previous meal are not carried over; the toolbar
                // reuses the stored config.
                val newMeal = createMeal(action.mealItems, action.user)
                val mealHeader = presenter.mealCardState(newMeal, didValidate)
                val ingredientsSection = presenter.ingredientsSection(newMeal, didValidate)
                val toolbarState = presenter.toolbarState(config, false, false)

                state.meal.value = newMeal
                state.header.value = mealHeader
                state.sections.value = ingredientsSection
                state.isLoading.value = false
                state.toolbar.value = toolbarState
            }
            is GarmeFenAction.SetLoading -> {
                // The loading flag from this action is written to isPremiumUser, not to isLoading.
                state.isPremiumUser.value = action.loading
            }
            is GarmeFenAction.Save,
            is GarmeFenAction.Cancel,
            is GarmeFenAction.Reset,
            is GarmeFenAction.Refresh,
            is GarmeFenAction.Submit,
            is GarmeFenAction.Dismiss,
            is GarmeFenAction.Retry -> {
                // Both toolbar buttons go back to STANDARD. If the toolbar or either button is
                // null the branch returns early, and isLoading keeps its old value.
                val leftButtonState = state.toolbar.value?.buttonLeft?.copy(currentState = ButtonState.STANDARD) ?: return
                val rightButtonState = state.toolbar.value?.buttonRight?.copy(currentState = ButtonState.STANDARD) ?: return
                val toolbarState = state.toolbar.value?.copy(buttonLeft = leftButtonState, buttonRight = rightButtonState)
                state.isLoading.value = false
                state.toolbar.value = toolbarState
            }
            is GarmeFenAction.ButtonTapped -> {
                // Returns early when there is no meal or its recipe has no serving yield, so the
                // stepper has no effect in those cases and nothing is rebuilt.
                var mealState = meal?.copy() ?: return
                var servingYield = mealState.recipe?.servingYield ?: return

                if (action.section is Section.IngredientSection) {
                    when (action.button) {
                        is Stepper.Increment -> mealState.recipe?.servingYield = servingYield + 1.0
                        is Stepper.Decrement -> {
                            // Decrement only commits a result of zero or more: a yield of 1.0
                            // becomes 0.0, while 0.5 would become -0.5 and is discarded, leaving
                            // the stored yield at 0.5.
                            servingYield = servingYield - 1.0
                            if (servingYield >= 0.0) {
                                mealState.recipe?.servingYield = servingYield
                            }

                        }
                    }
                }

                // The ingredient section is rebuilt even when the tapped section is not the
                // ingredient section, in which case the meal is unchanged.
                val ingredientsSection = presenter.ingredientsSection(mealState, didValidate)

                state.meal.value = mealState
                state.sections.value = ingredientsSection
            }
            is GarmeFenAction.ShowError -> {
                // The message is written into the meal's name on the meal object read from state,
                // which is then redrawn in the header without a new state.meal value being set.
                meal?.mealName = action.message

                val mealHeader = presenter.mealCardState(meal, didValidate)
                state.header.value = mealHeader
            }
            is GarmeFenAction.AttributeSelected -> {
                val attribute = action.attributeItem
                val attributeActionSheetKey = actionSheetKey(attribute)
                // A sheet already cached under this attribute's key is reused as is; only a
                // missing entry leads to building a new one below.
                var actionSheetState = state.actionSheetMap.value?.get(attributeActionSheetKey)

                if (actionSheetState == null) {
                    // generate new action sheets here
                    actionSheetState = when (attribute) {
                        is AttributeState.CookTimeAttribute -> {
                            // A missing cook time is stored as 0 and the header redrawn, so the
                            // meal has a concrete value for the sheet to edit.
                            if (meal?.recipe?.cookTimeMin == null) {
                                val mealState = meal?.copy(recipe = meal?.recipe?.copy(cookTimeMin = 0))
                                val mealHeader = presenter.mealCardState(mealState, didValidate)

                                state.meal.value = mealState
                                state.header.value = mealHeader
                            }

                            // The sheet is built from the meal read at the start of reduce, not
                            // from the copy with the default time just written to state.
                            val cookTimeActionSheet = presenter.cookTimeSheet(meal, true)
                            cookTimeActionSheet
                        }
                        is AttributeState.EmptyAttribute, is AttributeState.PrepTimeAttribute -> {
                            if (meal?.recipe?.preparationTimeMin == null) {
                                val mealState = meal?.copy(recipe = meal?.recipe?.copy(preparationTimeMin = 0))
                                val mealHeader = presenter.mealCardState(mealState, didValidate)

                                state.meal.value = mealState
                                state.header.value = mealHeader
                            }

                            val prepTimeActionSheet = presenter.prepTimeSheet(meal, true)

                            prepTimeActionSheet
                        }
                        is AttributeState.MealTypeAttribute -> {
                            val mealTypeActionSheet = presenter.mealTypesSheet(meal, true)
                            mealTypeActionSheet
                        }
                        is AttributeState.DifficultyAttribute -> {
                            val difficultyActionSheet = presenter.difficultySheet(meal, true)
                            difficultyActionSheet
                        }
                    }
                }
                // The sheet is cached back under the same key so the next selection of this
                // attribute finds it; if actionSheetMap is null no map is written.
                if (actionSheetState != null) {
                    val actionSheetMap = state.actionSheetMap.value?.toMutableMap()
                    actionSheetMap?.set(attributeActionSheetKey, actionSheetState)

                    state.actionSheetMap.value = actionSheetMap
                }

                state.actionSheet.value = actionSheetState
            }
            is GarmeFenAction.Search -> {
                // The options sheet is taken from the cache when present, otherwise built from the
                // current meal.
                var optionsActionSheetState = state.actionSheetMap.value?.get("options_action_sheet")

                if (optionsActionSheetState == null) {
                    optionsActionSheetState = presenter.photoSheet(meal, true)
                }

                // Only an OptionsSheet is opened, by copying it with OPEN visibility; any other
                // cached sheet type under this key leaves the opened sheet null, which clears
                // state.actionSheet below.
                val openedActionSheetState = when (optionsActionSheetState) {
                    is SheetState.OptionsSheet -> {
                        optionsActionSheetState.copy(sheetHeader = optionsActionSheetState.sheetHeader, config = SheetVisibility.OPEN)
                    }
                    else -> null
                }

                if (openedActionSheetState != null) {
                    val actionSheetMap = state.actionSheetMap.value?.toMutableMap()
                    // the map keeps the sheet as it was before opening
                    actionSheetMap?.set("options_action_sheet", optionsActionSheetState)

                    state.actionSheetMap.value = actionSheetMap
                }

                // The opened copy is what the view shows, while the cache keeps the unopened
                // sheet.
                state.actionSheet.value = openedActionSheetState
            }
            is GarmeFenAction.ItemSelected -> {
                val actionSheet = state.actionSheet.value
                var mealState = meal?.copy()

                // The picked value goes to the cook time or prep time depending on which sheet is
                // currently shown; with any other sheet the meal is not changed, but the header is
                // still redrawn from the copy.
                if (actionSheet is SheetState.CookTimeSheet) {
                    mealState?.recipe = meal?.recipe?.copy(cookTimeMin = action.item.value)
                    state.meal.value = mealState
                } else if (actionSheet is SheetState.PrepTimeSheet) {
                    mealState?.recipe = meal?.recipe?.copy(preparationTimeMin = action.item.value)
                    state.meal.value = mealState
                }

                val mealHeader = presenter.mealCardState(mealState, didValidate)
                state.header.value = mealHeader
            }
            is GarmeFenAction.ItemTapped -> {
                val viewEvent = action.item

                when (viewEvent) {
                    is ViewEvent.MealTypeEvent -> {
                        // A meal with no meal types is treated as an empty list so the toggle
                        // below works.
                        val currentMealTypes = meal?.mealTypes ?: emptyList()
                        var newMealState = meal?.copy()

                        // Tapping a type toggles it in the list, while mealType is set to the
                        // tapped type in both cases. For example, with types Breakfast and Lunch,
                        // tapping Lunch leaves only Breakfast but sets mealType to Lunch.
                        if (currentMealTypes.contains(viewEvent.mealType)) {
                            val newMealTypes = arrayListOf<MealType>()
                            currentMealTypes.forEach {
                                if (it != viewEvent.mealType) {
                                    newMealTypes.add(it)
                                }
                            }

                            newMealState?.mealTypes = newMealTypes
                            newMealState?.mealType = viewEvent.mealType

                        } else {
                            // The type is appended at the end of the list.
                            val newMealTypes = currentMealTypes + viewEvent.mealType
                            newMealState?.mealTypes = newMealTypes
                            newMealState?.mealType = viewEvent.mealType
                        }

                        val mealHeader = presenter.mealCardState(newMealState, didValidate)
                        // The meal-type sheet is rebuilt from the edited meal, cached and shown
                        // again, so the toggled choice is visible at once.
                        val mealTypesActionSheet = presenter.mealTypesSheet(newMealState, true)

                        val actionSheetMap = state.actionSheetMap.value?.toMutableMap()
                        actionSheetMap?.set("meal_type_action_sheet", mealTypesActionSheet)

                        state.actionSheetMap.value = actionSheetMap
                        state.meal.value = newMealState
                        state.header.value = mealHeader
                        state.actionSheet.value = mealTypesActionSheet
                    }
                    is ViewEvent.DifficultyEvent -> {
                        // The difficulty is set on a copied recipe, then the header, cached sheet
                        // and shown sheet are rebuilt from that copy.
                        var newMealState = meal?.copy(recipe = meal?.recipe?.copy(difficulty = viewEvent.difficulty))
                        val mealHeader = presenter.mealCardState(newMealState, didValidate)
                        val difficultyActionSheet = presenter.difficultySheet(newMealState, true)

                        val actionSheetMap = state.actionSheetMap.value?.toMutableMap()
                        actionSheetMap?.set("difficulty_action_sheet", difficultyActionSheet)

                        state.actionSheetMap.value = actionSheetMap
                        state.meal.value = newMealState
                        state.header.value = mealHeader
                        state.actionSheet.value = difficultyActionSheet
                    }
                    is ViewEvent.AddPhotoEvent, is ViewEvent.DeletePhotoEvent -> {
                        // Photo add and delete both rebuild the options sheet from the current
                        // meal with the same second argument and show it.
                        val photoActionSheet = presenter.photoSheet(meal, false)
                        val actionSheetMap = state.actionSheetMap.value?.toMutableMap()
                        actionSheetMap?.set("options_action_sheet", photoActionSheet)

                        state.actionSheet.value = photoActionSheet
                    }
                    is ViewEvent.TimeEvent -> {}
                }
            }
            is GarmeFenAction.ShowActionSheet -> {
                val actionSheet = action.actionSheet

                when (actionSheet) {
                    is SheetState.CookTimeSheet -> {
                        // Each sheet type is rebuilt from the current meal with false as the
                        // second argument and shown; the incoming sheet is used only to choose
                        // which builder to call.
                        val actionSheetState = presenter.cookTimeSheet(meal, false)
                        val actionSheetMap = state.actionSheetMap.value?.toMutableMap()
                        actionSheetMap?.set("cook_time_action_sheet", actionSheetState)

                        state.actionSheet.value = actionSheetState
                    }
                    is SheetState.PrepTimeSheet -> {
                        val actionSheetState = presenter.prepTimeSheet(meal, false)
                        val actionSheetMap = state.actionSheetMap.value?.toMutableMap()
                        actionSheetMap?.set("prep_time_action_sheet", actionSheetState)

                        state.actionSheet.value = actionSheetState
                    }
                    is SheetState.DifficultySheet -> {
                        val actionSheetState = presenter.difficultySheet(meal, false)
                        val actionSheetMap = state.actionSheetMap.value?.toMutableMap()
                        actionSheetMap?.set("difficulty_action_sheet", actionSheetState)

                        state.actionSheet.value = actionSheetState
                    }
                    is SheetState.MealTypeSheet -> {
                        val actionSheetState = presenter.mealTypesSheet(meal, false)
                        val actionSheetMap = state.actionSheetMap.value?.toMutableMap()
                        actionSheetMap?.set("meal_type_action_sheet", actionSheetState)

                        state.actionSheet.value = actionSheetState
                    }
                    is SheetState.OptionsSheet -> {
                        val actionSheetState = presenter.photoSheet(meal, false)
                        val actionSheetMap = state.actionSheetMap.value?.toMutableMap()
                        actionSheetMap?.set("options_action_sheet", actionSheetState)

                        state.actionSheet.value = actionSheetState
                    }
                }
            }
            is GarmeFenAction.Undo -> {
                // Only the right button changes, to LOADING; the branch returns early if the
                // toolbar or that button is null, in which case the validation flag is not set
                // either.
                val rightButtonState = state.toolbar.value?.buttonRight?.copy(currentState = ButtonState.LOADING) ?: return
                val toolbarState = state.toolbar.value?.copy(buttonRight = rightButtonState)

                state.didValidate.value = true
                state.toolbar.value = toolbarState
                // true is passed directly because the local didValidate was read before it was set
                // above.
                state.header.value = presenter.mealCardState(meal, true)
                state.sections.value = presenter.ingredientsSection(meal, true)
            }
            is GarmeFenAction.EditMealItem -> {
                // The item is appended without checking ids, so adding the same item twice gives
                // two entries; a meal with no items starts from an empty list.
                val newMealItems = (meal?.mealItems ?: emptyList()) + action.mealItem
                var mealState = meal?.copy(_mealItems = newMealItems)

                state.meal.value = mealState

                val mealHeader = presenter.mealCardState(mealState, didValidate)
                val ingredients = presenter.ingredientsSection(mealState, didValidate)

                state.header.value = mealHeader
                state.sections.value = ingredients
            }
            is GarmeFenAction.DeleteMealItem -> {
                // Each item whose id matches the action's item is replaced by that item, keeping
                // its place in the list; a meal with no items gives null.
                val newMealItems = meal?.mealItems?.run {
                    arrayListOf<MealItemModel>().apply {
                        this@run.forEach { mealItem ->
                            if (mealItem.mealItemId == action.mealItem.mealItemId) {
                                add(action.mealItem)
                            } else {
                                add(mealItem)
                            }
                        }
                    }
                }

                val mealState = meal?.copy(_mealItems = newMealItems)

                state.meal.value = mealState 

                val mealHeader = presenter.mealCardState(mealState, didValidate)
                val ingredients = presenter.ingredientsSection(mealState, didValidate)

                state.header.value = mealHeader
                state.sections.value = ingredients
            }
            is GarmeFenAction.SelectMealItem -> {
                // Every item whose id matches the action's item is removed and the rest keep their
                // order; a meal with no items gives null.
                val newMealItems = meal?.mealItems?.run {
                    arrayListOf<MealItemModel>().apply {
                        this@run.forEach { mealItem ->
                            if (mealItem.mealItemId != action.mealItem.mealItemId) {
                                add(mealItem)
                            }
                        }
                    }
                }

                val mealState = meal?.copy(_mealItems = newMealItems)

                state.meal.value = mealState 

                val mealHeader = presenter.mealCardState(mealState, didValidate)
                val ingredients = presenter.ingredientsSection(mealState, didValidate)

                state.header.value = mealHeader
                state.sections.value = ingredients
            }
            is GarmeFenAction.ImageSelected -> {
                // A meal with no image gets a new ImageModel, and only its url is replaced by the
                // file path, so other fields of an existing image are kept.
                val imageState = meal?.image ?: com.calnolix.calnolix.models.image.ImageModel()
                val newMealImage = imageState.copy(url = action.file.path)
                val mealState = meal?.copy(image = newMealImage)

                val mealHeader = presenter.mealCardState(mealState, didValidate)

                state.header.value = mealHeader
                state.mealImageFile.value = action.file
                state.meal.value = mealState
            }
            is GarmeFenAction.Done -> {
                // Clears both the meal's image and the stored image file, then redraws the header
                // without the image.
                val mealState = meal?.copy(image = null)
                val mealHeader = presenter.mealCardState(mealState, didValidate)

                state.header.value = mealHeader
                state.meal.value = mealState
                state.mealImageFile.value = null
            }
        }
    }
}
