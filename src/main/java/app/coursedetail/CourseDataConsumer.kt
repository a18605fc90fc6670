/*
 * Adapts one Rx Consumer to three course-loading outcomes, chosen by the mode fixed at
 * construction: mode 0 logs course progress, mode 1 hands the pair to the presenter, and any other
 * mode treats the value as an error.
 */
package app.coursedetail

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.modules.courseDetail.CourseDetailInteractor
import io.reactivex.rxjava3.functions.Consumer

class CourseDataConsumer(val interactor: CourseDetailInteractor, val mode: Int) :
    Consumer<Any> {
    /**
     * A value that is not a Pair in modes 0 and 1, or not a Throwable otherwise, fails with a
     * ClassCastException; with a null presenter, modes other than 0 do nothing.
     */
    override fun accept(dataPair: Any) {
        when (mode) {
            // Report the loaded course
            0 -> interactor.eventLogger.setCourseProgress(
                (dataPair as Pair<CourseModel, UserCourseModel>).first,
                dataPair.second)
            // Pass the loaded course on
            1 -> {
                val pair: Pair<CourseModel, UserCourseModel> =
                    dataPair as Pair<CourseModel, UserCourseModel>
                interactor.presenter?.onCourseLoaded(pair.first, pair.second)
            }
            // Pass the loading error on
            else -> interactor.presenter?.onError(dataPair as Throwable)
        }
    }
}
