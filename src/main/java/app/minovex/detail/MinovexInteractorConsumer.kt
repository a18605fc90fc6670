/*
 * Routes RxJava emissions to the interactor's presenter, with type choosing how each value is
 * read: 0 means a loaded lesson and user-lesson pair, 1 means a load error, and any other value
 * means a save error.
 */
package app.minovex.detail

import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor
import io.reactivex.rxjava3.functions.Consumer

class MinovexInteractorConsumer(
    private val interactor: MinovexDetailInteractor,
    private val type: Int,
) : Consumer<Any> {
    /**
     * The value is cast before the presenter is consulted, so its type must match the code. When
     * the interactor has no presenter, the value is dropped.
     */
    override fun accept(o: Any) {
        when (type) {
            0 -> {
                val (lesson, userLesson) = o as Pair<CourseLessonModel, UserCourseLessonModel>
                interactor.presenter?.onLessonLoaded(
                    lesson,
                    userLesson,
                )
            }

            1 -> {
                val t = o as Throwable
                interactor.presenter?.onLoadError(t)
            }

            else -> {
                val t = o as Throwable
                interactor.presenter?.onSaveError(t)
            }
        }
    }
}
