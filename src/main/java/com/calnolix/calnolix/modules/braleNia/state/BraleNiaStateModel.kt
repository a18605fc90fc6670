package com.calnolix.calnolix.modules.braleNia.state

import androidx.annotation.Keep
import androidx.lifecycle.f0_2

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
 * Each screen value sits in its own f0_2, created empty by default, so callers set only the parts
 * they need. isPremium is taken by the constructor but not stored.
 */
class BraleNiaStateModel(
    val header: f0_2<ComponentModels.TitledButtonPair> = f0_2(),
    val sections: f0_2<List<PageSection>> = f0_2(),
    val isLoading: f0_2<Boolean> = f0_2(),
    // Accepted by the constructor but not kept as a property
    isPremium: f0_2<Boolean> = f0_2(),
    val didShowUpgrade: f0_2<Boolean> = f0_2(),
    val footer: f0_2<Footer> = f0_2(),
    val focusedPageItem: f0_2<ReportState> = f0_2(),

    val nutritionProtocol: f0_2<NutritionProtocolModel> = f0_2(),
    val user: f0_2<UserModel> = f0_2(),
    val logSections: f0_2<List<LogSectionModel>> = f0_2(),
    val course: f0_2<Pair<CourseModel, UserCourseModel>> = f0_2(),
    val store: f0_2<StoreModel> = f0_2(),

    val config: f0_2<Config> = f0_2()
) {
    @Keep
    enum class Config {
        CREATING, VIEWING, UPDATING, COURSE_TASK
    }
}
