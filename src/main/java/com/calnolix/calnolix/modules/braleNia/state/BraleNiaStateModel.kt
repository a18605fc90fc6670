package com.calnolix.calnolix.modules.braleNia.state

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData

import app.nutrition.dashboard.Footer
import app.nutrition.dashboard.PageSection
import app.nutrition.dashboard.ReportState
import app.mvp.ComponentModels

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel

/**
 * Each screen value sits in its own MutableLiveData, created empty by default, so callers set only the parts
 * they need. isPremium is taken by the constructor but not stored.
 */
class BraleNiaStateModel(
    val header: MutableLiveData<ComponentModels.TitledButtonPair> = MutableLiveData(),
    val sections: MutableLiveData<List<PageSection>> = MutableLiveData(),
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(),
    // Accepted by the constructor but not kept as a property
    isPremium: MutableLiveData<Boolean> = MutableLiveData(),
    val didShowUpgrade: MutableLiveData<Boolean> = MutableLiveData(),
    val footer: MutableLiveData<Footer> = MutableLiveData(),
    val focusedPageItem: MutableLiveData<ReportState> = MutableLiveData(),

    val nutritionProtocol: MutableLiveData<NutritionProtocolModel> = MutableLiveData(),
    val user: MutableLiveData<UserModel> = MutableLiveData(),
    val logSections: MutableLiveData<List<LogSectionModel>> = MutableLiveData(),
    val course: MutableLiveData<Pair<CourseModel, UserCourseModel>> = MutableLiveData(),
    val store: MutableLiveData<StoreModel> = MutableLiveData(),

    val config: MutableLiveData<Config> = MutableLiveData()
) {
    @Keep
    enum class Config {
        CREATING, VIEWING, UPDATING, COURSE_TASK
    }
}
