/*
 * Models four alternative states as a sealed hierarchy, so a when over BraleNiaState can cover
 * every case without an else: full loaded data, one wrapped ReportState, a config alone, or
 * nothing.
 */
package app.nutrition.dashboard

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel

sealed class BraleNiaState {

    /**
     * Not a data class, so equality is by reference; courseProgress is either null as a whole or
     * holds both a course and its user record.
     */
    class LoadedState(
        val config: BraleNiaStateModel.Config,
        val nutritionProtocol: NutritionProtocolModel?,
        val user: UserModel?,
        val logSections: List<LogSectionModel>,
        val store: StoreModel?,
        val courseProgress: Pair<CourseModel, UserCourseModel>?,
    ) : BraleNiaState()

    class ItemState(val item: ReportState) : BraleNiaState()

    class ConfigState(val config: BraleNiaStateModel.Config) : BraleNiaState()

    object EmptyState : BraleNiaState()
}
