/*
 * Receives the result of a BraleNia load: either the loaded data, where the protocol, user, store
 * and course progress may each be null, or the error that stopped it.
 */
package app.bralenia

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel

interface BraleNiaInteractorCallback {
    /**
     * courseProgress pairs a course with the user's record of it.
     */
    fun onBraleNiaLoaded(
        nutritionProtocol: NutritionProtocolModel?,
        logSections: List<LogSectionModel>,
        user: UserModel?,
        isPremium: Boolean,
        store: StoreModel?,
        courseProgress: Pair<CourseModel, UserCourseModel>?
    )

    fun onLoadError(error: Throwable)
}
