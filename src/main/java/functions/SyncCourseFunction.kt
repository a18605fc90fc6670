package functions

import app.enrollment.EnrollmentStatus
import progress.ProgressStatus
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import java.util.Date

/**
 * Marks the user's course completed once every lesson of it is completed and saves it; a course
 * without progress, with an open lesson or already completed is left as it is.
 */
class SyncCourseFunction(private val interactor: MinovexDetailInteractor) :
    Function<Pair<CourseModel, UserCourseModel?>, CompletableSource> {
    override fun apply(pair: Pair<CourseModel, UserCourseModel?>): CompletableSource {
        val userCourse = pair.second ?: return Completable.complete()
        val lessons = userCourse.allLessons
        if (userCourse.status == EnrollmentStatus.Completed || lessons.isEmpty() ||
            lessons.any { it.status != ProgressStatus.Completed }
        ) return Completable.complete()
        userCourse.status = EnrollmentStatus.Completed
        userCourse.updatedAt = Date()
        return interactor.courseService.saveUserCourse(userCourse)
    }
}
