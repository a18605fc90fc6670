/*
 * Turns a meal into the ordered list of detail-screen sections and builds the toolbar state for a
 * screen configuration. buildSections formats nutrient cards through buildNutrientRow and builds
 * the item, ingredient, direction, description and counter sections. It then returns only some of
 * them, chosen by the meal's source type and the selected title tab. Ingredient quantities are
 * scaled by servings over recipe yield, and each ingredient subtitle is split into unit-free left
 * text and quantity-with-unit right text. Every localized string comes from appContext, while
 * buildToolbar maps each Config value to button labels and icons on its own.
 */
package mealdetail.sections

import app.logsummary.NutrientLabels
import app.mealdetail.CounterButton
import app.mealdetail.CounterRow
import app.mealdetail.DescriptionRow
import app.mealdetail.DetailItem
import app.mealdetail.DetailSection
import app.mealdetail.DirectionRow
import app.mealdetail.IngredientRow
import app.mealdetail.MealItemRow
import app.mealdetail.NutrientCard
import app.mealdetail.NutrientsRow
import app.mealdetail.TitleItem
import app.mealdetail.ToolbarState
import app.model.events.EventType
import app.mvp.ComponentModels
import app.nutrition.Nutrient
import app.nutrition.servings.ServingCalculator
import app.product.source.ProductSource
import app.search.formatInt
import app.util.NullableMath
import app.util.roundToMultiple
import app.util.CommonUtils.toFractionString
import com.calnolix.calnolix.R
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.meal.BaseMeal
import com.calnolix.calnolix.models.meal.mealItems
import com.calnolix.calnolix.models.meal.nutrients
import com.calnolix.calnolix.modules.mealDetail.MealDetailStateModel
import java.util.Locale

class MealDetailSections {

    /**
     * Shared application instance, used for every localized string lookup in this class.
     */
    val appContext: RootApp = RootApp.shared

    /**
     * Formats one nutrient as a card: a null amount shows as 0, otherwise the amount goes through
     * roundToMultiple(1.0) and is then truncated by toInt. Calories use formatInt with no unit,
     * while every other nutrient appends nutrient.unit, so a missing protein value reads "0"
     * followed by the unit.
     */
    fun buildNutrientRow(nutrient: Nutrient, amount: Double?): NutrientCard {
        // Shadows the nullable parameter so the rest of the method works with a non-null Double.
        val amount = if (amount == null) 0.0 else amount.roundToMultiple(1.0)
        val stringAmount =
            when (nutrient) {
                Nutrient.CALORIES -> amount.toInt().formatInt()
                else -> "${amount.toInt()}${nutrient.unit}"
            }

        // The subtitle defaults to the full name uppercased in the default locale; callers may
        // overwrite it afterwards, as the carbohydrate card does.
        return NutrientCard(titleText = stringAmount, subtitleText = nutrient.fullName.uppercase(Locale.getDefault()))
    }

    fun buildSections(meal: BaseMeal, selection: ComponentModels.SelectionModel<TitleItem>): List<DetailSection> {

        val nutrients = meal.nutrients

        // let runs even when the lookup yields null, so a nutrient missing from the map still
        // produces a card reading 0.
        val calories = nutrients[Nutrient.CALORIES].let { buildNutrientRow(Nutrient.CALORIES, it) }
        val protein = nutrients[Nutrient.PROTEIN].let { buildNutrientRow(Nutrient.PROTEIN, it) }

        // The carbohydrate card replaces its default subtitle with the label from
        // NutrientLabels.upperLabel after the card is built.
        val carbs = nutrients[Nutrient.CARBOHYDRATE].let {
            buildNutrientRow(Nutrient.CARBOHYDRATE, it).apply {
                subtitleText = NutrientLabels.upperLabel(Nutrient.CARBOHYDRATE, "")
            }
        }

        val fat = nutrients[Nutrient.FAT].let { buildNutrientRow(Nutrient.FAT, it) }

        // One row holding the four cards in fixed order: calories, protein, carbs, fat.
        val nutrientsSection = DetailSection.NutrientsSection(
            items = listOf(
                DetailItem.NutrientsItem(
                    state = NutrientsRow(
                        listOf(calories, protein, carbs, fat)
                    ),
                    model = meal
                )
            )
        )

        // A null mealItems list becomes empty, and rows are sorted by title through
        // MealItemComparator. Each subtitle uses the item's own quantity unscaled, and the source
        // is generic or brand depending only on whether brandName is null.
        val itemsSection = meal.mealItems?.map {

            val mealItemRow = MealItemRow(
                titleText = it.foodName,
                subtitleText = ServingCalculator.describeComponents(
                    ServingCalculator.DescriptionComponents(
                        servingDescription = it.servingDescription,
                        measurementDescription = it.measurementDescription,
                        quantity = it.quantity,
                        calories = it.calories,
                        foodType = if (it.brandName == null) ProductSource.GenericSource else ProductSource.BrandSource
                    )
                )
            )

            DetailItem.MealItem2(
                state = mealItemRow,
                model = it
            )
        }.orEmpty().sortedWith(MealItemComparator())

        // The serving count may be null; it is formatted once as a fraction for both the section
        // subtitle and the counter title.
        val servingSection =
            meal.numberOfServings.let {
                DetailSection.ServingSection(
                    items = itemsSection,
                    title = appContext.getString(R.string.meal_detail_section_title_your_portion),
                    subtitle = appContext.getString(
                        R.string.meal_detail_section_subtitle_your_portion,
                        it?.toFractionString()
                    ),
                    counterTitleText = it?.toFractionString(),
                    counterSubtitleText = appContext.getString(
                        R.string.meal_detail_counter_subtitle_servings
                    ),
                    incrementButton = CounterButton.IncrementButton(
                        icon = R.drawable.common_icon_plus
                    ),
                    decrementButton = CounterButton.DecrementButton(icon = R.drawable.common_icon_minus)
                )
            }

        // Stays null when the meal has no items; orEmpty turns it into an empty list when the
        // ingredient section is built.
        val ingredientItems: List<DetailItem.IngredientItem>? = meal.mealItems
            ?.map {

                // An item without a quantity counts as one unit.
                val mealItemYield = it.quantity ?: 1.0
                // Scaled quantity is item quantity × numberOfServings ÷ recipe servingYield,
                // computed through NullableMath with nullable operands; for example 2 × 3 ÷ 4
                // gives 1.5.
                val scale1 = NullableMath.multiply(mealItemYield, meal.numberOfServings)
                val scale2 = NullableMath.divide(scale1, meal.recipe?.servingYield)

                val subtitle = ServingCalculator.DescriptionComponents(
                    servingDescription = it.servingDescription,
                    measurementDescription = it.measurementDescription,
                    quantity = scale2,
                    calories = it.calories,
                    foodType = if (it.brandName == null) ProductSource.GenericSource else ProductSource.BrandSource
                )

                // The serving description is preferred over the measurement description as the
                // text to split.
                val dateChunks = subtitle.servingDescription ?: subtitle.measurementDescription
                var subtitleStringLeft = ""
                var subtitleStringRight = ""

                when {
                    // Left text stays empty when there is no description text, no food type or no
                    // measurement description.
                    dateChunks == null || subtitle.foodType == null || subtitle.measurementDescription == null -> subtitleStringLeft = ""
                    else -> {
                        // Splits on single whitespace characters, so consecutive spaces leave
                        // empty chunks.
                        val chunks = dateChunks.split("\\s".toRegex()).toMutableList()
                        // If parseQuantity accepts the first token, that token is dropped, so only
                        // the descriptive words remain.
                        val quantity = ServingCalculator.parseQuantity(chunks.firstOrNull()?.trim())

                        when (quantity) {
                            null -> Unit // Skip
                            else -> chunks.removeAt(0) // The first chunk was a quantity - remove it
                        }

                        // Brand, created and quick-add sources use the rejoined remaining chunks;
                        // any other source uses the whole measurement description.
                        subtitleStringLeft = when (subtitle.foodType) {
                            ProductSource.BrandSource, ProductSource.CreatedSource, ProductSource.QuickAddSource -> chunks.joinToString(" ")
                            else -> subtitle.measurementDescription.orEmpty()
                        }

                        // When parseUnit yields a label, the label is stripped in its "label, ",
                        // "label " and bare forms, and then everything from the first "(" is cut.
                        // For example, "slice, thin (20 g)" with label "slice" becomes "thin ".
                        // Without a label, only the cut at "(" applies.
                        val parsedUnit = ServingCalculator.parseUnit(subtitle)
                        val label = parsedUnit?.label

                        subtitleStringLeft = when {
                            parsedUnit == null || label == null -> subtitleStringLeft.split("(").firstOrNull() ?: subtitleStringLeft
                            else -> subtitleStringLeft
                                .replace("$label, ", "")
                                .replace("$label ", "")
                                .replace("$label", "")
                                .let { replaced -> replaced.split("(").firstOrNull() ?: replaced }
                        }
                    }
                }

                // Right text is built only when description text, a scaled quantity and a food
                // type are all present; otherwise it stays empty.
                when (val description = (subtitle.servingDescription ?: subtitle.measurementDescription)) {
                    null -> Unit // Skip
                    else -> when (subtitle.quantity) {
                        null -> Unit // Skip
                        else -> when (subtitle.foodType) {
                            null -> Unit // Skip
                            else -> {
                                // subtitle.quantity is non-null on this path, so the 0.0 fallback
                                // only satisfies the type.
                                var quantity: Double = subtitle.quantity ?: 0.0

                                // A leading number in the description multiplies the scaled
                                // quantity, so "2 slices" with a scaled quantity of 1.5 gives 3.0.
                                ServingCalculator.parseQuantity(
                                    description
                                        .split("\\s".toRegex())
                                        .toMutableList()
                                        .firstOrNull()
                                        ?.trim()
                                )
                                    ?.run {
                                        quantity *= this.toDouble() // Multiplies quantity if description has multiplier
                                    }

                                val unit = ServingCalculator.parseUnit(subtitle)

                                // Shows the quantity as a fraction, followed by the unit label
                                // when parseUnit finds a unit.
                                subtitleStringRight = when (unit) {
                                    null -> quantity.toFractionString()
                                    else -> "${quantity.toFractionString()} ${unit.label}"
                                }
                            }
                        }
                    }
                }

                // The row pairs the food name with the unit-free left text as its subtitle and the
                // quantity text on the right.
                val ingredientRow = IngredientRow(
                    titleText = it.foodName,
                    subtitleText = subtitleStringLeft,
                    quantityText = subtitleStringRight
                )

                DetailItem.IngredientItem(
                    state = ingredientRow,
                    model = it
                )
            }
            ?.sortedWith(IngredientComparator())

        // The recipe yield is formatted once and shared by the subtitle and counter title. Because
        // let is called without a safe call, the section is built even when there is no recipe or
        // yield, with that text null.
        val ingredientSection =
            meal.recipe
                ?.servingYield?.toFractionString()
                .let {
                    DetailSection.IngredientSection(
                        items = ingredientItems.orEmpty(),
                        title = appContext.getString(R.string.meal_detail_section_title_ingredients),
                        subtitle = appContext.getString(
                            R.string.meal_detail_section_subtitle_ingredients,
                            it
                        ),
                        counterTitleText = it,
                        counterSubtitleText = appContext.getString(
                            R.string.meal_detail_counter_subtitle_yield
                        ),
                        incrementButton = CounterButton.IncrementButton(
                            icon = R.drawable.common_icon_plus
                        ),
                        decrementButton = CounterButton.DecrementButton(
                            icon = R.drawable.common_icon_minus
                        )
                    )
                }

        // Directions keep their source order and are not sorted; the number text comes from
        // directionNumber.
        val directionItems = meal.recipe?.directions
            ?.map {
                DetailItem.DirectionItem(
                    state = DirectionRow(
                        text = it.directionDescription,
                        numberText = it.directionNumber?.formatInt()
                    ),
                    model = it
                )
            }
            .orEmpty()

        // The subtitle format receives cook time first and preparation time second, and either may
        // be null.
        val directionSection = DetailSection.DirectionSection(
            items = directionItems,
            title = appContext.getString(R.string.meal_detail_section_title_directions),
            subtitle = appContext.getString(
                R.string.meal_detail_section_subtitle_directions,
                meal.recipe?.cookTimeMin?.formatInt(),
                meal.recipe?.preparationTimeMin?.formatInt()
            )
        )

        // Produces null when the meal has no description, and the delivered branch then drops it
        // with filterNotNull.
        val descriptionSection = meal.description?.let {
            DetailSection.DescriptionSection(
                items = listOf(
                    DetailItem.DescriptionItem(
                        state = DescriptionRow(
                            text = it,
                        )
                    )
                ),
                title = appContext.getString(R.string.meal_detail_section_title_whats_inside)
            )
        }

        // A plain serving counter with no section title, used only for delivered meals.
        val counterSection = DetailSection.CounterSection(
            items = listOf(
                DetailItem.CounterItem(
                    state = CounterRow(
                        titleText = meal.numberOfServings?.toFractionString(),
                        subtitleText = appContext.getString(R.string.meal_detail_counter_subtitle_servings),
                        incrementButton = CounterButton.IncrementButton(icon = R.drawable.common_icon_plus),
                        decrementButton = CounterButton.DecrementButton(icon = R.drawable.common_icon_minus),
                    )
                )
            )
        )

        // Delivered meals ignore the selection and show nutrients, the description if present, and
        // the counter. Otherwise the recipe tab shows ingredients and directions, while the
        // serving tab or any other selection shows nutrients and servings. Every section is built
        // above before this choice is made, whichever ones end up returned.
        val sections = when (meal.sourceType) {
            EventType.Delivered -> listOf(
                nutrientsSection,
                descriptionSection,
                counterSection
            ).filterNotNull()

            else -> when (selection.selectedItem) {
                is TitleItem.ServingItem -> listOf(
                    nutrientsSection,
                    servingSection
                )

                is TitleItem.RecipeItem -> listOf(
                    ingredientSection,
                    directionSection
                )

                else -> listOf(
                    nutrientsSection,
                    servingSection
                )
            }
        }

        return sections
    }

    /**
     * Each when below is an expression over Config, so every Config value must be handled in all
     * three. Editing or generating a meal gives swap and log, editing a meal entry gives delete
     * with a trash icon and update, and editing a search entry gives update only. Creating a
     * search entry gives add only, and loading gives no labels. The right icon is always the
     * checkmark, even when its label is null.
     */
    fun buildToolbar(config: MealDetailStateModel.Config): ToolbarState {

        val leftTitle = when (config) {
            MealDetailStateModel.Config.EDITING_MEAL,
            MealDetailStateModel.Config.GENERATING_MEAL -> appContext.getString(R.string.meal_detail_toolbar_title_swap)

            MealDetailStateModel.Config.EDITING_MEAL_ENTRY -> appContext.getString(R.string.meal_detail_toolbar_title_delete)
            MealDetailStateModel.Config.LOADING -> null
            MealDetailStateModel.Config.CREATING_SEARCH_ENTRY -> null
            MealDetailStateModel.Config.EDITING_SEARCH_ENTRY -> null
        }

        val rightTitle = when (config) {
            MealDetailStateModel.Config.EDITING_MEAL,
            MealDetailStateModel.Config.GENERATING_MEAL -> appContext.getString(R.string.meal_detail_toolbar_title_log)

            MealDetailStateModel.Config.EDITING_MEAL_ENTRY,
            MealDetailStateModel.Config.EDITING_SEARCH_ENTRY -> appContext.getString(R.string.meal_detail_toolbar_title_update)

            MealDetailStateModel.Config.CREATING_SEARCH_ENTRY -> appContext.getString(R.string.meal_detail_toolbar_title_add)
            MealDetailStateModel.Config.LOADING -> null
        }

        val leftIcon = when (config) {
            MealDetailStateModel.Config.EDITING_MEAL,
            MealDetailStateModel.Config.GENERATING_MEAL -> R.drawable.common_icon_swap

            MealDetailStateModel.Config.EDITING_MEAL_ENTRY -> R.drawable.common_icon_trash
            MealDetailStateModel.Config.LOADING -> null
            MealDetailStateModel.Config.CREATING_SEARCH_ENTRY -> null
            MealDetailStateModel.Config.EDITING_SEARCH_ENTRY -> null
        }

        val rightIcon = R.drawable.common_icon_checkmark

        return ToolbarState(
            buttonLeft = ComponentModels.ButtonModel(
                label = leftTitle,
                icon = leftIcon
            ),
            buttonRight = ComponentModels.ButtonModel(
                label = rightTitle,
                icon = rightIcon
            ),
            viewConfig = config
        )
    }
}
