/*
 * Turns a food model and the selected tab into the screen's view models: a toolbar, a two-tab
 * selector, and ordered entry sections of text fields and unit buttons. buildSections reads a
 * single serving of the food, so every value it shows comes from that serving or from the food's
 * names. A null model yields empty fields throughout. The quick-add tab shrinks the form to the
 * name and a few nutrients, and locks rows for non-premium users.
 */
package app.zenvodex.reducer

import android.content.Context
import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.SelectionModel
import app.mvp.ComponentModels.TextFieldModel
import app.mvp.ComponentModels.TitledButtonPair
import app.nutrition.Nutrient
import app.nutrition.servings.ServingCalculator
import app.search.formatDouble
import app.search.formatInt
import app.util.ListUtils
import app.util.roundToMultiple
import app.util.fromVolumeUnitString
import app.zenvodex.reducer.EntryItem.*
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.modules.zenvoDex.state.ZenvoDexStateModel

class ZenvoDexSectionBuilder(
        val context: Context
) {

    /**
     * The quick-add tab takes priority over config for the title, so quick add while editing still
     * shows the quick-add title. Otherwise creating gives the create title and any other config
     * gives the edit title.
     */
    fun buildToolbar(selectedTabBarItem: ActionItem, config: ZenvoDexStateModel.Config): TitledButtonPair {
        val leadingButton = ButtonModel(context.getString(R.string.common_save).toUpperCase())
        val trailingButton = ButtonModel(icon = R.drawable.common_arrow_back_extended)

        return TitledButtonPair(
                title = context.getString(
                        when {
                            selectedTabBarItem is ActionItem.QuickAddAction
                            -> R.string.food_creator_title_quick_add
                            config == ZenvoDexStateModel.Config.CREATING
                            -> R.string.food_creator_title_create_food
                            else
                            -> R.string.food_creator_title_edit_food
                        }
                ),
                leadingButton = leadingButton,
                trailingButton = trailingButton
        )
    }

    /**
     * Builds name, serving-size and nutrient sections in that order, dropping serving size on the
     * quick-add tab. A default serving whose metric-unit flag is null counts as eligible. With no
     * servings or no model, every text starts empty.
     */
    fun buildSections(model: FoodModel?, selectedTabBarItem: ActionItem, isPremium: Boolean): List<EntrySection> {
        // Firstly, get a reference to the default serving (or failing that, the first serving), and load up properties.
        val serving = model?.servings?.firstOrNull { it.isDefault == true && it.isCalnoLixUnitMetricServing != true }
                ?: model?.servings?.firstOrNull()

        val foodName = model?.foodName
        val brandName = model?.brandName
        val isQuickAdd = (selectedTabBarItem is ActionItem.QuickAddAction)
        // Only the food-name hint changes with the tab: it is optional in quick add and required
        // otherwise. The brand hint is always optional.
        val placeholder = if (isQuickAdd)
            context.getString(R.string.food_creator_placeholder_optional)
        else
            context.getString(R.string.food_creator_placeholder_required)

        //MARK: - Food Name Items

        val foodNameField = TextFieldModel(
                text = foodName,
                hint = placeholder,
                returnKeyType = TextFieldModel.ReturnKeyType.ReturnKeyNext,
                inputType = TextFieldModel.InputType.TextSentencesInputType,
                id = foodName ?: "foodNameEditText"
        )

        // As with the food-name field, the id is the current text when present and a fixed key
        // otherwise, so it changes with the loaded value.
        val brandNameField = TextFieldModel(
                text = brandName,
                hint = context.getString(R.string.food_creator_placeholder_optional),
                returnKeyType = TextFieldModel.ReturnKeyType.ReturnKeyNext,
                inputType = TextFieldModel.InputType.TextSentencesInputType,
                id = brandName ?: "brandNameEditText"
        )

        val foodNameRow = Row(context.getString(R.string.food_creator_row_title_food_name), foodNameField, isLocked = false)
        val brandNameRow = Row(context.getString(R.string.food_creator_row_title_brand_name), brandNameField, isLocked = false)

        val nameItems = if (isQuickAdd) {
            listOf(FoodNameItem(foodNameRow))
        } else {
            listOf(FoodNameItem(foodNameRow), BrandNameItem(brandNameRow))
        }
        val nameSection = EntrySection.NAME(nameItems, context.getString(R.string.food_creator_section_title_food_name))

        // MARK: - Serving Size Items

        // Determine unit
        val servingUnit = ServingCalculator.ServingUnit.fromVolumeUnitString(serving?.metricServingUnit) ?: ServingCalculator.ServingUnit.Gram

        // Instantiate textfield models
        val servingDescription = serving?.servingDescription
        val metricServingAmount: Double? = serving?.metricServingAmount

        val servingSizeField = TextFieldModel(
                text = servingDescription,
                hint = context.getString(R.string.food_creator_placeholder_serving_size),
                returnKeyType = TextFieldModel.ReturnKeyType.ReturnKeyNext,
                inputType = TextFieldModel.InputType.TextInputType,
                id = servingDescription ?: "servingSizeEditText"
        )

        // The shown amount is rounded with roundToMultiple(0.1) before formatting. The id uses the
        // unrounded amount's toString, or the unit's label when there is no amount.
        val metricAmountField = TextFieldModel(
                text = metricServingAmount?.let { it.roundToMultiple(0.1).formatDouble() },
                hint = context.getString(R.string.food_creator_placeholder_optional),
                returnKeyType = TextFieldModel.ReturnKeyType.ReturnKeyNext,
                inputType = TextFieldModel.InputType.NumberDecimalInputType,
                id = metricServingAmount?.toString() ?: servingUnit.label
        )

        // Unit button
        val unitButton = UnitButton(
                title = servingUnit.abbreviation(),
                defaultState = ButtonModel.ButtonState.STANDARD
        )

        // Row models
        val servingSizeRow = Row(context.getString(R.string.food_creator_row_title_serving_size), servingSizeField, isLocked = false)
        // The unit defaults to grams when parsing the serving's unit string gives null. The title
        // shows the abbreviation for milliliters and the capitalized plural name for any other
        // unit, while the button always shows the abbreviation.
        val metricAmountRow = Row(
                titleText = if (servingUnit == ServingCalculator.ServingUnit.Milliliter)
                    context.getString(R.string.food_creator_row_title_metric_serving_unit, servingUnit.abbreviation())
                else
                    context.getString(R.string.food_creator_row_title_metric_serving_unit, servingUnit.pluralName().capitalize()),
                editText = metricAmountField,
                button = unitButton,
                isLocked = false
        )

        val servingSizeSection = EntrySection.SERVING_SIZE(
                listOf(ServingSizeItem(servingSizeRow), MetricAmountItem(metricAmountRow)),
                context.getString(R.string.food_creator_section_title_serving_size)
        )

        // MARK: - Nutrient Items

        val nutrientModels: Map<Nutrient, Double> = serving?.nutrients ?: emptyMap()
        // Quick add lists protein, carbohydrate, fat and calories, with calories last. The full
        // form lists seventeen nutrients with calories first.
        val nutrients = if (isQuickAdd) {
            listOf(Nutrient.PROTEIN, Nutrient.CARBOHYDRATE, Nutrient.FAT, Nutrient.CALORIES)
        } else listOf(
                Nutrient.CALORIES,
                Nutrient.PROTEIN,
                Nutrient.CARBOHYDRATE,
                Nutrient.FAT,
                Nutrient.SATURATED_FAT,
                Nutrient.POLYUNSATURATED_FAT,
                Nutrient.MONOUNSATURATED_FAT,
                Nutrient.TRANS_FAT,
                Nutrient.CHOLESTEROL,
                Nutrient.SODIUM,
                Nutrient.POTASSIUM,
                Nutrient.FIBER,
                Nutrient.SUGAR,
                Nutrient.VITAMIN_A,
                Nutrient.VITAMIN_C,
                Nutrient.CALCIUM,
                Nutrient.IRON
        )

        // Nutrients are matched by ordinal: calories, protein, carbohydrate and fat get the
        // required hint, and all others get the optional one.
        val nutrientItems = nutrients.map { nutrient ->
            val isRequired = when (nutrient.ordinal) {
                Nutrient.CALORIES.ordinal,
                Nutrient.PROTEIN.ordinal,
                Nutrient.CARBOHYDRATE.ordinal,
                Nutrient.FAT.ordinal
                -> true
                else
                -> false
            }

            // A free user in quick add gets protein, carbohydrate and fat locked, with calories
            // editable. Premium users and the create-food tab have nothing locked.
            val lockButton = !(nutrient == Nutrient.CALORIES) && !isPremium && isQuickAdd

            // The id joins the enum name with the raw value's toString, which is "null" when the
            // value is absent. Protein at 12.5 gives PROTEIN12.5, and an empty protein gives
            // PROTEINnull.
            val fieldViewIdentifier = nutrient.name + nutrientModels[nutrient].toString()
            val nutrientValue = nutrientModels[nutrient]?.run {
                // Whole numbers drop the decimal via toInt, so 200.0 goes through formatInt(200).
                // Fractional values such as 12.34 go through roundToMultiple(0.1) and
                // formatDouble.
                if ((this % 1.0) == 0.0)
                    this.toInt().formatInt()
                else
                    this.roundToMultiple(0.1).formatDouble()
            }

            val field = TextFieldModel(
                    text = nutrientValue,
                    hint = if (isRequired) context.getString(R.string.food_creator_placeholder_required)
                    else context.getString(R.string.food_creator_placeholder_optional),
                    returnKeyType = TextFieldModel.ReturnKeyType.ReturnKeyNext,
                    inputType = TextFieldModel.InputType.NumberDecimalInputType,
                    id = fieldViewIdentifier
            )

            // Nutrient unit buttons only display the unit and start disabled, unlike the serving
            // unit button's standard state.
            val nutrientUnitButton = UnitButton(
                    title = nutrient.unit,
                    defaultState = ButtonModel.ButtonState.DISABLED
            )

            val title = nutrient.fullName.capitalize() + ":"

            val row = Row(
                    titleText = title,
                    editText = field,
                    button = nutrientUnitButton,
                    isLocked = lockButton
            )

            NutrientItem(row, nutrient)
        }

        // Every field is built with Next, then the last row's model is mutated to Done. That row
        // is calories in quick add and iron in the full form, and on an empty list the
        // null-checked calls do nothing.
        nutrientItems.lastOrNull()?.viewModel?.editText?.returnKeyType = TextFieldModel.ReturnKeyType.ReturnKeyDone

        val nutrientSection = EntrySection.NUTRIENTS(nutrientItems, context.getString(R.string.food_creator_section_title_nutrients))

        return if (isQuickAdd)
            listOf(nameSection, nutrientSection)
        else
            listOf(nameSection, servingSizeSection, nutrientSection)
    }

    /**
     * Always offers quick add then create food, and editing hides the selector. The selection
     * keeps whichever tab's className matches the active item, else the config's default.
     */
    fun buildTabs(config: ZenvoDexStateModel.Config, activeTabBarItem: ActionItem?): SelectionModel<ActionItem> {
        val quickAdd = ActionItem.QuickAddAction(context.getString(R.string.food_creator_title_quick_add))
        val createFood = ActionItem.CreateFoodAction(context.getString(R.string.food_creator_title_create_food))

        val newItems = listOf(quickAdd, createFood)

        // Both whens list each Config value without else, so a new Config value must be handled
        // here. With no matching tab, creating selects index 0 and editing selects index 1.
        val defaultIndex = when (config) {
            ZenvoDexStateModel.Config.CREATING -> 0 // quick add item
            ZenvoDexStateModel.Config.EDITING -> 1  // create food item
        }

        val viewState = when (config) {
            ZenvoDexStateModel.Config.CREATING -> SelectionModel.SelectionState.STANDARD
            ZenvoDexStateModel.Config.EDITING -> SelectionModel.SelectionState.HIDDEN
        }

        val newSelectedIndex = ListUtils.indexOfFirstOrNull(newItems) {
            it.className == activeTabBarItem?.className
        } ?: defaultIndex

        return SelectionModel(newItems, newSelectedIndex, viewState)
    }
}
