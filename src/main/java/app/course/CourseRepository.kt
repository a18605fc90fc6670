/*
 * Declares the course data operations. Reads return RxJava Singles that pair content models with
 * the user's progress model, and that progress model may be null. Writes return Completables that
 * signal only success or failure.
 */
package app.course

import app.api.ValueHolder
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexModel
import com.calnolix.calnolix.models.userCourseTask.UserCourseTaskModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface CourseRepository {

    fun observeCurrentCourse(): Single<ValueHolder<Pair<CourseModel, UserCourseModel?>>>

    fun observeCourseProgress(): Single<ValueHolder<Pair<CourseModel, UserCourseModel?>>>

    fun observeAllCourses(): Single<List<Pair<CourseModel, UserCourseModel?>>>

    /**
     * Looks up one course by id, with its progress as the nullable second element of the pair.
     */
    fun getCourseWithProgress(courseId: String): Single<Pair<CourseModel, UserCourseModel?>>

    fun observeUserTask(userCourseTaskId: String): Single<ValueHolder<UserCourseTaskModel>>

    fun observeUserMinovex(userCourseMinovexId: String): Single<ValueHolder<UserCourseMinovexModel>>

    fun observeLessonWithProgress(lessonId: String): Single<Pair<CourseLessonModel, UserCourseLessonModel?>>


    /**
     * Persists a user course; callers chain any further work after this Completable completes.
     */
    fun saveUserCourse(userCourse: UserCourseModel): Completable

    fun saveUserTask(userCourseTask: UserCourseTaskModel): Completable

    fun saveUserMinovex(userCourseMinovex: UserCourseMinovexModel): Completable

}
