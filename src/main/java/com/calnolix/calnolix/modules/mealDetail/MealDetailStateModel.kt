/*
 * Holds the meal-detail screen state as observable LiveData fields. config starts at
 * CREATING_SEARCH_ENTRY, shouldRefresh at false and sections at an empty list, while header,
 * actionSheet and toolbar hold no value until first set.
 */
package com.calnolix.calnolix.modules.mealDetail

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import app.mvp.ComponentModels
import app.mealdetail.DetailSection
import app.mealdetail.MealDetailHeader
import app.mealdetail.ToolbarState

class MealDetailStateModel(
  var config: MutableLiveData<Config> = MutableLiveData<Config>(Config.CREATING_SEARCH_ENTRY),
  var shouldRefresh: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false),
  var header: MutableLiveData<MealDetailHeader> = MutableLiveData<MealDetailHeader>(),
  var sections: MutableLiveData<List<DetailSection>> = MutableLiveData<List<DetailSection>>(emptyList()),
  val actionSheet: MutableLiveData<ComponentModels.ActionSheet> = MutableLiveData<ComponentModels.ActionSheet>(),
  val toolbar: MutableLiveData<ToolbarState> = MutableLiveData<ToolbarState>()
) {
  /**
   * Keep stops code shrinking from removing or renaming these enum constants.
   */
  @Keep
  enum class Config {
    LOADING,
    CREATING_SEARCH_ENTRY,
    EDITING_SEARCH_ENTRY,
    EDITING_MEAL_ENTRY,
    EDITING_MEAL,
    GENERATING_MEAL
  }
}
