/*
 * Receives the outcome of a profile load: the user, the image URL, weight entries, courses and
 * sales orders, each of which may be null, or else an error. showError accepts a null error, while
 * showLoadError requires one.
 */
package app.profile

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel

interface ProfileDataCallback {
  /**
   * In each course pair, the course comes first and the user's record for that course second.
   */
  fun showProfileData(
      user: UserModel?,
      profileImageUrl: String?,
      weightEntries: List<WeightEntryModel>?,
      userCourses: List<Pair<CourseModel, UserCourseModel>>?,
      salesOrders: List<SalesOrderModel>?
  )

  fun showError(error: Throwable?)
  fun showLoadError(error: Throwable)
}
