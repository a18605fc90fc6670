/*
 * Holds the search screen's state as observable LiveData holders, each created empty, so its value
 * reads null until something sets it. The UI pieces sit next to the raw lists they can be built
 * from, such as entries, search results, created and favorited meals, and ordered menu items. The
 * UI pieces are the tab bar, search bar, header, sections, footer, toolbar, action sheet, and the
 * loading and back flags. Food and meal search entries and their nutrient maps come in total and
 * filtered pairs. Two nested enums give the values for config and refreshStyle.
 */
package com.calnolix.calnolix.modules.search.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import app.food.list.Footer
import app.food.list.Header
import app.food.list.ListSection
import app.food.list.NamedListItem
import app.food.list.SearchBar
import app.mvp.ComponentModels
import app.nutrition.Nutrient
import com.calnolix.calnolix.models.food.FoodModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.foodSearchEntry.FoodSearchEntryModel
import com.calnolix.calnolix.models.foodSearchResult.FoodSearchResultModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.mealSearchEntry.MealSearchEntryModel
import com.calnolix.calnolix.models.mealSearchResult.MealSearchResultModel
import com.calnolix.calnolix.models.product.ProductModel

/**
 * Each parameter defaults to a new, empty MutableLiveData, so SearchStateModel() with no arguments
 * yields a complete model. The references are fixed vals, but their values can be written by any
 * code holding the model.
 */
class SearchStateModel(
    val config: MutableLiveData<Config> = MutableLiveData(),
    val refreshStyle: MutableLiveData<RefreshStyle> = MutableLiveData(),
    val tabBar: MutableLiveData<ComponentModels.SelectionModel<NamedListItem>> = MutableLiveData(),
    val searchBar: MutableLiveData<SearchBar> = MutableLiveData(),
    val header: MutableLiveData<Header> = MutableLiveData(),
    val sections: MutableLiveData<List<ListSection>> = MutableLiveData(),
    val actionSheet: MutableLiveData<ComponentModels.ActionSheet> = MutableLiveData(),
    val toolbar: MutableLiveData<ComponentModels.ConfigurableItem> = MutableLiveData(),
    val footer: MutableLiveData<Footer> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(),
    val didGoBack: MutableLiveData<Boolean> = MutableLiveData(),
    val goBackAction: MutableLiveData<() -> Unit> = MutableLiveData(),
    val query: MutableLiveData<String> = MutableLiveData(),
    val logSection: MutableLiveData<LogSectionModel> = MutableLiveData(),
    val isPremiumUser: MutableLiveData<Boolean> = MutableLiveData(),
    val createdFoods: MutableLiveData<List<FoodModel>> = MutableLiveData(),
    val foodEntries: MutableLiveData<List<FoodEntryModel>> = MutableLiveData(),
    val foodSearchResults: MutableLiveData<List<FoodSearchResultModel>> = MutableLiveData(),
    val mealEntries: MutableLiveData<List<MealEntryModel>> = MutableLiveData(),
    val mealSearchResults: MutableLiveData<List<MealSearchResultModel>> = MutableLiveData(),
    val createdMealSearchResults: MutableLiveData<List<MealSearchResultModel>> = MutableLiveData(),
    val favoritedMealSearchResults: MutableLiveData<List<MealSearchResultModel>> = MutableLiveData(),
    val orderedMenuItems: MutableLiveData<List<ProductModel>> = MutableLiveData(),
    val totalFoodSearchEntries: MutableLiveData<List<FoodSearchEntryModel>> = MutableLiveData(),
    val totalMealSearchEntries: MutableLiveData<List<MealSearchEntryModel>> = MutableLiveData(),
    val filteredFoodSearchEntries: MutableLiveData<List<FoodSearchEntryModel>> = MutableLiveData(),
    val filteredMealSearchEntries: MutableLiveData<List<MealSearchEntryModel>> = MutableLiveData(),
    val totalSearchEntryNutrients: MutableLiveData<Map<Nutrient, Double>> = MutableLiveData(),
    val filteredSearchEntryNutrients: MutableLiveData<Map<Nutrient, Double>> = MutableLiveData()
) {

    // @Keep stops code shrinking from removing or renaming this enum, so its constant names
    // survive in release builds.
    @Keep
    enum class Config {
        /**
         * Config has exactly these two values; the config holder stays null until one is set.
         */
        CREATING,
        LOGGING
    }

     // Also kept from shrinking; the refreshStyle holder likewise reads null until a value is set.
     @Keep
    enum class RefreshStyle {
        /**
         * NONE and DIFF are the only constants; the trailing comma after DIFF adds none.
         */
        NONE,
        DIFF,
    }
}
