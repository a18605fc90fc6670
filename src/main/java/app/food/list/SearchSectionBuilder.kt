/*
 * Turns search-screen model data into display structures: header buttons, tab selection, toolbar
 * title, footer, and the ordered list of list sections for whichever tab is selected.
 * buildSections does most of the work. It branches on the selected NamedListItem and builds
 * optional sections, each null when its source list is empty. It then drops the nulls in a fixed
 * order and swaps in an empty-state section when nothing remains, the query is empty and nothing
 * is loading. buildSearchEntriesSection and buildMealRow are helpers shared by those branches, and
 * the same image-URL resolution is repeated inline for every meal-like row.
 */
package app.food.list

import android.content.Context
import app.dateselect.DateFormatter
import app.dates.DateUtils
import app.logsummary.NutrientLabels
import app.mvp.ComponentModels
import app.nutrition.Nutrient
import app.nutrition.servings.ServingCalculator
import app.search.formatInt
import app.ui.CloudinaryUrls
import app.util.CommonUtils
import app.util.CommonUtils.toFractionString
import app.util.indexOfMatch
import com.cloudinary.android.MediaManager
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.nutrients
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import com.calnolix.calnolix.models.product.ProductModel
import com.calnolix.calnolix.modules.search.state.SearchStateModel
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Keeps only the Context, used for string lookups; apart from the MediaManager singleton read when
 * building image URLs, each build method depends solely on its arguments, so the methods can be
 * called in any order and repeatedly.
 */
internal class SearchSectionBuilder(private val appContext: Context) {

    /**
     * Always returns a Footer, even when it should not show: it is visible only on the FOOD tab
     * and only when there is at least one food search result. On the MEAL or ORDER tab, or with an
     * empty result list, isVisible is false.
     */
    fun buildPoweredBy(
        foodSearchResults: List<FoodSearchResultModel>,
        selectedItem: NamedListItem,
        ): Footer {
        val isVisible = selectedItem is NamedListItem.FOOD &&
                foodSearchResults.isNotEmpty()

        return Footer(
            graphic = R.drawable.common_graphic_powered_by_fat_secret,
            isVisible = isVisible,
            )
    }

    /**
     * Builds the header with a single back button on the left. The right side has the barcode
     * button, plus the add button for every config except CREATING. Example: CREATING gives
     * rightButtons [BARCODE]; LOGGING gives [BARCODE, ADD].
     */
    fun buildHeaderActions(
        selectedItem: NamedListItem?,
        config: SearchStateModel.Config,
        ): Header {
        val defaultState = ComponentModels.ButtonModel.ButtonState.STANDARD

        val leftActions = listOf(
            IconButton.BACK(
                icon = R.drawable.common_arrow_back_extended,
                ),
            )

        val barcodeButton = IconButton.BARCODE(
            icon = R.drawable.common_icon_barcode,
            )

        val addButton = IconButton.ADD(
            icon = R.drawable.search_icon_plus,
            )

        // For any selected tab the add button is put in the STANDARD state; when selectedItem is
        // null its state is left as IconButton.ADD sets it.
        if (selectedItem is NamedListItem.FOOD ||
            selectedItem is NamedListItem.MEAL) {
            addButton.currentState = defaultState
        } else if (selectedItem is NamedListItem.ORDER) {
            addButton.currentState = defaultState
        }

        // Because of the else branch, any config other than CREATING gets the add button,
        // including configs added later.
        val rightActions = when (config) {
            SearchStateModel.Config.CREATING -> listOf(barcodeButton)
            else -> listOf(barcodeButton, addButton)
        }

        return Header(
            leftButtons = leftActions,
            rightButtons = rightActions,
            )
    }

    /**
     * Builds a meal row from a meal search result. The subtitle comes from ServingCalculator using
     * the serving count and nutrients. Unlike the meal rows in buildSearchEntriesSection, no
     * quantityText is set. Used by the search-results, created and favorited sections of the MEAL
     * tab.
     */
    fun buildMealRow(mealSearchResult: MealSearchResultModel, query: String?): MealRow {
        val servings = mealSearchResult.numberOfServings
        val subtitle = ServingCalculator.describeServings(
            quantity = servings,
            nutrients = mealSearchResult.nutrients)

        val image = mealSearchResult.image
        // Resolves the image URL in order of preference: a URL built from publicId, else one built
        // from originalFileName, else the image's stored url. The whole value is null when the
        // result has no image.
        val imageUrl = image?.let { img ->
            val publicId = img.publicId ?: img.originalFileName
            val transformedUrl = publicId?.let {
                CloudinaryUrls.buildUrl(
                    "auto:eco",
                    MediaManager.get().url(),
                    it,
                    )
            }
            // transformedUrl is null at least when both publicId and originalFileName are null;
            // only then does the stored url take over.
            transformedUrl ?: img.url
        }
        // modifications are passed along whatever URL was chosen; with no image both url and
        // modifications are null.
        val imageSource = ComponentModels.ImageSource(
            url = imageUrl,
            modifications = image?.modifications,
            )

        return MealRow(
            titleText = mealSearchResult.mealName,
            queryText = query,
            subtitleText = subtitle,
            image = imageSource
        )
    }

    /**
     * Builds the section of entries already added, with one row per food and meal search entry,
     * each showing its quantity. The title shows calorie totals. buildSections calls this on every
     * tab, but only when at least one of the two entry lists is non-empty, so items is never empty
     * when reached from there.
     */
    fun buildSearchEntriesSection(
        query: String?,
        foodSearchEntries: List<FoodSearchEntryModel>,
        mealSearchEntries: List<MealSearchEntryModel>,
        totalSearchEntryNutrients: Map<Nutrient, Double>,
        filteredSearchEntryNutrients: Map<Nutrient, Double>,
    ): ListSection.SEARCH_ENTRIES {

        // Food entry rows show quantity as a fraction string; a null quantity leaves quantityText
        // null rather than showing zero.
        val foodRows: MutableList<SearchState2.FOOD_SEARCH_ENTRY> = foodSearchEntries.map { x ->
            SearchState2.FOOD_SEARCH_ENTRY(
                state = FoodRow(
                    titleText = x.foodEntryName,
                    queryText = query,
                    subtitleText = x.foodEntryDescription,
                    quantityText = x.quantity?.let { it.toFractionString() },
                ),
                model = x
            )
        }.toMutableList()

        // Meal entry rows mirror buildMealRow (same subtitle and image resolution) but also show
        // numberOfServings as a fraction string in quantityText.
        val mealRows: MutableList<SearchState2.MEAL_SEARCH_ENTRY> = mealSearchEntries.map { x ->
            val numServings = x.numberOfServings
            val subtitle = ServingCalculator.describeServings(
                numServings, x.nutrients)
            val image = x.image
            val imageUrl = image?.let {
                val publicId = image.publicId ?:
                        image.originalFileName
                val transformedUrl = publicId?.let {
                    CloudinaryUrls.buildUrl(
                        "auto:eco",
                        MediaManager.get().url(),
                        it,
                        )
                }
                transformedUrl ?: image.url
            }
            SearchState2.MEAL_SEARCH_ENTRY(
                state = MealRow(
                    titleText = x.mealName,
                    queryText = query,
                    subtitleText = subtitle,
                    quantityText = numServings?.let { it.toFractionString() },
                    image = ComponentModels.ImageSource(
                        url = imageUrl,
                        modifications = image?.modifications,
                        ),
                ),
                model = x
            )
        }.toMutableList()

        // A missing CALORIES key gives null, and the null string is passed straight into the title
        // format. roundToInt rounds half up, so 1234.5 becomes 1235 before formatInt; a NaN value
        // makes roundToInt throw.
        val totalSearchEntryCalories = totalSearchEntryNutrients[Nutrient.CALORIES]
        val totalSearchEntryCaloriesStr = totalSearchEntryCalories?.roundToInt()?.let{ number ->
            formatInt(number)
        }

        // The filtered total is computed every time but only appears in the title when the query
        // is non-empty.
        val filteredSearchEntryCalories = filteredSearchEntryNutrients[Nutrient.CALORIES]
        val filteredSearchEntryCaloriesStr = filteredSearchEntryCalories?.roundToInt()?.let{ number ->
            formatInt(number)
        }

        // Meal rows always come before food rows, whatever order the caller uses; each group keeps
        // its input order.
        val searchEntries = mealRows + foodRows
        // A non-null, non-empty query picks the filtered title, passing the filtered calories
        // before the total. A null or empty query picks the total-only title. Example: query
        // "egg", filtered 200.4 and total 1499.6 pass the formatted values of 200 and 1500.
        val title =
            if (query?.isNotEmpty() == true)
                appContext.getString(
                    R.string.search_section_title_added_filtered,
                    filteredSearchEntryCaloriesStr,
                    totalSearchEntryCaloriesStr,
                    NutrientLabels.upperLabel(Nutrient.CALORIES, "this as java.lang.String).toUpperCase()")
                )
            else
                appContext.getString(
                    R.string.search_section_title_added,
                    totalSearchEntryCaloriesStr,
                    NutrientLabels.upperLabel(Nutrient.CALORIES, "this as java.lang.String).toUpperCase()")
                )

        return ListSection.SEARCH_ENTRIES(
            items = searchEntries,
            title = title,
        )
    }

    /**
     * Builds the list sections for the selected tab. FOOD and MEAL share one pattern: an
     * already-added section, then recent, then created or favorited, then search results. ORDER
     * groups ordered products by shipping day. Each branch returns either its non-null sections or
     * a single EMPTY_STATE section, never both.
     */
    fun buildSections(
        isLoading: Boolean,
        foodEntries: List<FoodEntryModel>,
        foodSearchResults: List<FoodSearchResultModel>,
        createdFoods: List<FoodModel>,
        mealSearchResults: List<MealSearchResultModel>,
        createdMealSearchResults: List<MealSearchResultModel>,
        favoritedMealSearchResults: List<MealSearchResultModel>,
        orderedProducts: List<ProductModel>,
        filteredFoodSearchEntries: List<FoodSearchEntryModel>,
        filteredMealSearchEntries: List<MealSearchEntryModel>,
        totalSearchEntryNutrients: Map<Nutrient, Double>,
        filteredSearchEntryNutrients: Map<Nutrient, Double>,
        selectedItem: NamedListItem,
        mealEntries: List<MealEntryModel>,
        query: String?,
        ): List<ListSection> {
        // The when is an expression over NamedListItem, so each branch's last expression is the
        // returned list.
        return when (selectedItem) {
            is NamedListItem.FOOD -> {

                // The already-added section is shown on the FOOD tab even when only meal entries
                // exist, since both filtered lists are combined to test for emptiness.
                val searchEntriesItems = filteredFoodSearchEntries + filteredMealSearchEntries
                val searchEntriesSection = if (searchEntriesItems.isEmpty()) null else {
                    buildSearchEntriesSection(
                        query,
                        filteredFoodSearchEntries,
                        filteredMealSearchEntries,
                        totalSearchEntryNutrients,
                        filteredSearchEntryNutrients,
                        )
                }

                // Recent food rows reuse the food entry's name and description but, unlike search
                // entries, show no quantity.
                val recentSection = if (foodEntries.isEmpty()) null else {
                    ListSection.RECENT(
                        items = foodEntries.map { x ->
                            SearchState2.FOOD_ENTRY(
                                state = FoodRow(
                                    titleText = x.foodEntryName,
                                    queryText = query,
                                    subtitleText = x.foodEntryDescription,
                                ),
                                model = x
                            )
                        },
                        title = appContext.getString(R.string.search_section_title_recent),
                        )
                }

                // The subtitle of a created food describes its default serving. If
                // findDefaultServing returns null, every serving field is passed as null and only
                // foodType describes the food.
                val createdSection = if (createdFoods.isEmpty()) null else {
                    ListSection.CREATED_FOODS(
                        items = createdFoods.map { x ->
                            val defaultServing = ServingCalculator.findDefaultServing(x)
                            val subtitle = ServingCalculator.describeComponents(
                                ServingCalculator.DescriptionComponents(
                                    servingDescription = defaultServing?.servingDescription,
                                    measurementDescription = defaultServing?.measurementDescription,
                                    quantity = defaultServing?.numberOfUnits,
                                    calories = defaultServing?.calories,
                                    foodType = x.foodType,
                                    ))
                            SearchState2.FOOD(
                                state = FoodRow(
                                    titleText = x.foodName,
                                    queryText = query,
                                    subtitleText = subtitle,
                                ),
                                model = x
                            )
                        },
                        title = appContext.getString(R.string.search_section_title_created),
                        )
                }

                // Three outcomes: null when the query is null or empty and there are no results; a
                // single no-results row when the query is non-empty, results are empty and nothing
                // is loading; otherwise rows for the results. Example: query "kale", no results,
                // isLoading true gives a FOOD_SEARCH_RESULTS section with zero items while
                // loading.
                val resultsSection = if (  // search results has no items when searching
                    // foods is an empty query
                    query.isNullOrEmpty() && foodSearchResults.isEmpty()) null else {
                    if (  // search results has a special item if the query didn't match any foods
                        !query.isNullOrEmpty() &&
                        foodSearchResults.isEmpty() &&
                        !isLoading) {
                        ListSection.FOOD_SEARCH_RESULTS(
                            listOf(
                                SearchState2.NO_RESULTS(InfoRow(
                                    appContext.getString(R.string.search_row_title_no_results, query),
                                    R.drawable.common_icon_search
                                ))
                            ),
                            appContext.getString(R.string.search_section_title_foods),
                        )
                    } else {  // otherwise search results will be search results for foods
                        // This branch also covers an empty query with results present, so results
                        // stay visible after the query is cleared.
                        ListSection.FOOD_SEARCH_RESULTS(
                            items = foodSearchResults.map { x ->
                                SearchState2.FOOD_SEARCH_RESULT(
                                    state = FoodRow(
                                        titleText = x.foodName,
                                        queryText = query,
                                        subtitleText = x.foodDescription,
                                        ),
                                    model = x
                                )
                            },
                            title = appContext.getString(R.string.search_section_title_foods),
                            )
                    }
                }

                // Section order on the FOOD tab is fixed: added entries, recent, created, then
                // search results.
                val itemsList = listOfNotNull(searchEntriesSection, recentSection, createdSection,
                    resultsSection)

                // The empty state is reachable only with an empty query, because a non-empty query
                // always yields a results section. While loading with nothing to show, an empty
                // list is returned instead of the empty state.
                if (itemsList.isEmpty() && query.isNullOrEmpty() && !isLoading)
                    listOf(ListSection.EMPTY_STATE(
                        listOf(SearchState2.FOOD_EMPTY_STATE(
                            state = EmptyStateRow(
                                titleText = appContext.getString(
                                    R.string.search_empty_state_title_food),
                                subtitleText = appContext.getString(
                                    R.string.search_empty_state_subtitle_food),
                                graphic = R.drawable.common_icon_avocado_color,
                                button = ComponentModels.ButtonModel(
                                    label = appContext.getString(
                                        R.string.search_empty_state_button_title_food),
                                    ),
                                ))
                    )))
                else itemsList
            }

            is NamedListItem.MEAL -> {  // Meals

                // Same already-added section as the FOOD tab, built from both filtered entry
                // lists.
                val searchEntriesItems = filteredFoodSearchEntries + filteredMealSearchEntries
                val searchEntriesSection = if (searchEntriesItems.isEmpty()) null else {
                    buildSearchEntriesSection(
                        query,
                        filteredFoodSearchEntries,
                        filteredMealSearchEntries,
                        totalSearchEntryNutrients,
                        filteredSearchEntryNutrients,
                        )
                }

                // Recent meals come from mealEntries (not meal search results) and are built like
                // buildMealRow, but inline from the entry model.
                val recentSection = if (mealEntries.isEmpty()) null else {
                    ListSection.RECENT(
                        items = mealEntries.map { x ->
                            val numServings = x.numberOfServings
                            val subtitle = ServingCalculator.describeServings(
                                numServings, x.nutrients)
                            val image = x.image
                            val imageUrl = image?.let {
                                val publicId = image.publicId ?:
                                image.originalFileName
                                val transformedUrl = publicId?.let {
                                    CloudinaryUrls.buildUrl(
                                        "auto:eco",
                                        MediaManager.get().url(),
                                        it,
                                        )
                                }
                                transformedUrl ?: image.url
                            }
                            SearchState2.MEAL_ENTRY(
                                state = MealRow(
                                    titleText = x.mealName,
                                    queryText = query,
                                    subtitleText = subtitle,
                                    image = ComponentModels.ImageSource(
                                        url = imageUrl,
                                        modifications = image?.modifications,
                                        ),
                                ),
                                model = x
                            )
                        },
                        title = appContext.getString(R.string.search_section_title_recent),
                        )
                }

                // Follows the FOOD tab's rules: no section for an empty query with no results, a
                // no-results row for a non-empty query once loading has finished, otherwise result
                // rows, possibly none while loading.
                val resultsSection = if (  // an empty query without results shows no section
                    query.isNullOrEmpty() && mealSearchResults.isEmpty()) null else {
                    if (// if the query didn't match any meals we show an item
                        !query.isNullOrEmpty() &&
                        mealSearchResults.isEmpty() &&
                        !isLoading) {
                        ListSection.MEALS(
                            listOf(SearchState2.NO_RESULTS(InfoRow(
                                appContext.getString(R.string.search_row_title_no_results, query),
                                R.drawable.common_icon_search))),
                            appContext.getString(R.string.search_section_title_meals),
                        )
                    } else {
                        ListSection.MEALS(
                            items = mealSearchResults.map { x ->
                                SearchState2.MEAL_SEARCH_RESULT(
                                    state = buildMealRow(x, query),
                                    model = x
                                )
                            },
                            title = appContext.getString(R.string.search_section_title_meals),
                            )
                    }
                }

                // Created and favorited meals use the same MEAL_SEARCH_RESULT row type as search
                // results; only the enclosing section and title differ.
                val createdMealsSection = if (createdMealSearchResults.isEmpty()) null else {
                    ListSection.CREATED_MEALS(
                        items = createdMealSearchResults.map{
                                x -> SearchState2.MEAL_SEARCH_RESULT(
                            state = buildMealRow(x, query),
                            model = x
                        )
                        },
                        title = appContext.getString(R.string.search_section_title_created))
                }

                val favoritedMealsSection = if (favoritedMealSearchResults.isEmpty()) null else {
                    ListSection.FAVORITED_MEALS(
                        items = favoritedMealSearchResults.map { x ->
                            SearchState2.MEAL_SEARCH_RESULT(
                                state = buildMealRow(x, query),
                                model = x
                            )
                        },
                        title = appContext.getString(R.string.search_section_title_favorites))
                }

                // Section order on the MEAL tab is added entries, recent, created, favorited, then
                // search results last.
                val itemsList = listOfNotNull(
                    searchEntriesSection,
                    recentSection,
                    createdMealsSection,
                    favoritedMealsSection,
                    resultsSection)

                // Same empty-state rule as the FOOD tab, with meal-specific strings and graphic.
                if (itemsList.isEmpty() && query.isNullOrEmpty() && !isLoading)
                    listOf(ListSection.EMPTY_STATE(
                        listOf(SearchState2.MEAL_EMPTY_STATE(
                            state = EmptyStateRow(
                                titleText = appContext.getString(
                                    R.string.search_empty_state_title_meals),
                                subtitleText = appContext.getString(
                                    R.string.search_empty_state_subtitle_meals),
                                graphic = R.drawable.common_icon_paella_color,
                                button = ComponentModels.ButtonModel(
                                    label = appContext.getString(
                                        R.string.search_empty_state_button_title_meals),
                                    ),
                                ))
                        )))
                else itemsList
            }

            is NamedListItem.ORDER -> {

                // The ORDER tab has no recent or no-results sections; the query is passed to rows
                // for display only and does not filter orderedProducts here.
                val searchEntriesItems = filteredFoodSearchEntries + filteredMealSearchEntries
                val searchEntriesSection = if (searchEntriesItems.isEmpty()) null else
                    buildSearchEntriesSection(
                        query,
                        filteredFoodSearchEntries,
                        filteredMealSearchEntries,
                        totalSearchEntryNutrients,
                        filteredSearchEntryNutrients,
                        )

                // Each product's row is drawn from the delivered meal of its selected SKU. If
                // selectedSku or deliveredMeal is null, the title and serving count are null and
                // the nutrients map is empty, but the row is still built with the product's own
                // image.
                val data = orderedProducts.map { x ->
                    val deliveredMeal = x.selectedSku?.deliveredMeal
                    val servings = deliveredMeal?.numberOfServings
                    val nutrients = deliveredMeal?.let { it.nutrients } ?: mapOf()
                    val subtitle = ServingCalculator.describeServings(
                        servings, nutrients)
                    val image = x.image
                    val imageUrl = image?.let {
                        val publicId = image.publicId ?:
                        image.originalFileName
                        val transformedUrl = publicId?.let {
                            CloudinaryUrls.buildUrl(
                                "auto:eco",
                                MediaManager.get().url(),
                                it,
                                )
                        }
                        transformedUrl ?: image.url
                    }
                    SearchState2.ORDER_SEARCH_RESULT(
                        state = MealRow(
                            titleText = deliveredMeal?.mealName,
                            queryText = query,
                            subtitleText = subtitle,
                            image = ComponentModels.ImageSource(
                                url = imageUrl,
                                modifications = image?.modifications,
                                ),
                        ),
                        model = x,
                    )
                }

                // Construct one section for each different estimated distribution date.
                val sections = data.groupBy { x ->
                    val shipDate = x.model.estimatedDistributionDate
                    // Truncating to the start of the day puts products shipping on the same day at
                    // different times into one section. Products without a date all fall into a
                    // single group keyed by null. groupBy keeps keys in order of first appearance,
                    // so sections follow product order, not date order.
                    val date = if (shipDate != null) {
                        DateUtils.startOfDay(shipDate)
                    } else null

                    date
                }.map { (date, grouped) ->
                    val formattedDate = DateFormatter.format(date, relative = true)
                    // The formatted date may come from a null key, because DateFormatter.format
                    // receives the group key unchanged. The title is uppercased in the device's
                    // default locale, and the day itself is stored on the section as
                    // distributionDate.
                    ListSection.ORDERS(
                        items = grouped,
                        title = appContext.getString(
                            R.string.search_section_title_ships, formattedDate
                        ).uppercase(Locale.getDefault()),
                        distributionDate = date
                    )
                }

                // The already-added section is inserted at index 0 so it precedes every
                // shipping-date section, then nulls are dropped. Example: two date groups with
                // entries present give [entries, day1, day2]; without entries, [day1, day2].
                val resultsItems =
                    (sections.toMutableList<ListSection?>().apply { add(0, searchEntriesSection)})
                        .filterNotNull()

                // The empty state needs no products, no search entries, an empty query and no load
                // in progress. A non-empty query with no products returns an empty list, not a
                // no-results row.
                if (resultsItems.isEmpty() && query.isNullOrEmpty() && !isLoading)
                    listOf(ListSection.EMPTY_STATE(
                        listOf(SearchState2.ORDER_EMPTY_STATE(
                            state = EmptyStateRow(
                                titleText = appContext.getString(
                                    R.string.search_empty_state_title_orders),
                                subtitleText = appContext.getString(
                                    R.string.search_empty_state_subtitle_orders),
                                graphic = R.drawable.common_icon_grocery_color,
                                button = ComponentModels.ButtonModel(
                                    label = appContext.getString(
                                        R.string.search_empty_state_button_title_orders),
                                ),
                            ))
                        )))
                else resultsItems
            }
        }

    }

    /**
     * Always offers the three tabs in the order FOOD, MEAL, ORDER. The whole control is hidden in
     * CREATING config and standard otherwise.
     */
    fun buildTabs(
        selectedItem: NamedListItem?,
        config: SearchStateModel.Config,
    ): ComponentModels.SelectionModel<NamedListItem> {
        val items = listOf(
            NamedListItem.FOOD(appContext.getString(R.string.search_tab_bar_item_title_food)),
            NamedListItem.MEAL(appContext.getString(R.string.search_tab_bar_item_title_meals)),
            NamedListItem.ORDER(appContext.getString(R.string.search_tab_bar_item_title_orders)),
        )

        val state = when (config) {
            SearchStateModel.Config.CREATING ->
                ComponentModels.SelectionModel.SelectionState.HIDDEN

            else ->
                ComponentModels.SelectionModel.SelectionState.STANDARD
        }

        // Tabs are matched by title string, not by type. When no title matches, including when
        // selectedItem is null, the elvis falls back to index 0, the FOOD tab.
        val selectedIndex =
            items.indexOfMatch { x -> x.title == selectedItem?.title } ?: 0

        return ComponentModels.SelectionModel(
            items = items,
            selectedIndex = selectedIndex,
            state = state,
            )
    }

    /**
     * Builds the toolbar, whose title counts every food and meal search entry. The toolbar is
     * hidden while that count is zero.
     */
    fun buildToolbar(
        config: SearchStateModel.Config,
        foodSearchEntries: List<FoodSearchEntryModel>,
        mealSearchEntries: List<MealSearchEntryModel>,
        logSection: LogSectionModel,
        ): ComponentModels.ConfigurableItem {

        val totalCount = foodSearchEntries.count() + mealSearchEntries.count()
        // A null sectionTitle stays null and is passed as is into the LOGGING title format.
        val logSectionTitle = logSection.sectionTitle?.uppercase(Locale.getDefault())

        // The when has no else and lists only CREATING and LOGGING, so as an expression it must
        // cover every Config value; adding a new value requires a branch here.
        val title = when (config) {
            SearchStateModel.Config.CREATING ->
                appContext.getString(
                    R.string.search_toolbar_title_add,
                    formatInt(totalCount),
                    )

            SearchStateModel.Config.LOGGING ->
                appContext.getString(
                    R.string.search_toolbar_title_log,
                    formatInt(totalCount),
                    logSectionTitle,
                )
        }

        // Example: two food entries and one meal entry give totalCount 3, a STANDARD toolbar and a
        // title built with formatInt(3); with no entries the toolbar is HIDDEN, though its title
        // is still built.
        val state = when {
            totalCount > 0 -> ComponentModels.ConfigurableItem.ItemState.STANDARD
            else -> ComponentModels.ConfigurableItem.ItemState.HIDDEN
        }

        return ComponentModels.ConfigurableItem(
            title = title,
            config = state,
        )
    }
}
