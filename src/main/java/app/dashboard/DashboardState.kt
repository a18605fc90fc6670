/*
 * Models the dashboard as one of three states: loading, empty, or loaded with user, course pairs,
 * weight entries, title and orders.
 */
package app.dashboard

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel

sealed class DashboardState {
    /**
     * Loaded is a plain class, not a data class, so two instances compare by identity.
     */
    class Loaded(
        val user: UserModel?,
        val courses: List<Pair<CourseModel, UserCourseModel>>,
        val weightEntries: List<WeightEntryModel>,
        val title: String?,
        val orders: List<SalesOrderModel>
    ) : DashboardState()

    object Loading : DashboardState()

    object Empty : DashboardState()
}
