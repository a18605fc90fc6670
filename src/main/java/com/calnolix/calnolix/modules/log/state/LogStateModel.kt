/*
 * Keeps the log screen's observable state as LiveData holders. The raw models (log sections, food,
 * meal and exercise entries, meals, prompts, targets, user, course and selected date) sit beside
 * screen items such as the pager, focused page, section items, title and action sheets. No holder
 * has a starting value, so each reads as null until something posts to it, including isLoading.
 */
package com.calnolix.calnolix.modules.log.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import java.util.Date
import app.diary.items.FocusableList
import app.diary.items.ContentState
import app.diary.items.LogSectionItem
import app.diary.items.SheetItem

/**
 * mainActionSheet accepts only the SheetItem.MAIN type, while modalActionSheet takes any SheetItem
 * and modalActionSheetMap holds sheets by string key. course pairs a CourseModel with a
 * UserCourseModel that may be null, so a course can be held with no user course.
 */
class LogStateModel(
    val mainActionSheet: MutableLiveData<SheetItem.MAIN> = MutableLiveData(),
    val modalActionSheet: MutableLiveData<SheetItem> = MutableLiveData(),
    val modalActionSheetMap: MutableLiveData<Map<String, SheetItem>> = MutableLiveData(),
    val config: MutableLiveData<Config> = MutableLiveData(),
    val pager: MutableLiveData<FocusableList> = MutableLiveData(),
    val focusedPageItem: MutableLiveData<ContentState> = MutableLiveData(),
    val sections: MutableLiveData<List<LogSectionItem>> = MutableLiveData(),
    val title: MutableLiveData<String> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(),
    val isPremium: MutableLiveData<Boolean> = MutableLiveData(),
    val isInitialLoad: MutableLiveData<Boolean> = MutableLiveData(),
    val logSections: MutableLiveData<List<LogSectionModel>> = MutableLiveData(),
    val foodEntries: MutableLiveData<List<FoodEntryModel>> = MutableLiveData(),
    val meals: MutableLiveData<List<MealModel>> = MutableLiveData(),
    val mealEntries: MutableLiveData<List<MealEntryModel>> = MutableLiveData(),
    val exerciseEntries: MutableLiveData<List<ExerciseEntryModel>> = MutableLiveData(),
    val prompts: MutableLiveData<List<PromptModel>> = MutableLiveData(),
    val nutritionTarget: MutableLiveData<NutritionTargetModel> = MutableLiveData(),
    val nutritionProtocolConfig: MutableLiveData<NutritionProtocolConfigModel> = MutableLiveData(),
    val user: MutableLiveData<UserModel> = MutableLiveData(),
    val course: MutableLiveData<Pair<CourseModel, UserCourseModel?>> = MutableLiveData(),
    val selectedDate: MutableLiveData<Date> = MutableLiveData()
) {
    // Config separates an EMPTY screen from the STANDARD one, and @Keep stops code shrinking from
    // removing or renaming its constants.
    @Keep
    enum class Config { EMPTY, STANDARD }
}
