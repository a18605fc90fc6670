package logging

import app.api.ValueHolder
import app.progress.ProgressStatus
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexModel
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import java.util.Date

/** Saves the user's microlesson with the new status and its lesson's status; fails when the user has no such microlesson. */
class UpdateMicrolessonStatusFunction(
    private val status: ProgressStatus,
    private val interactor: MinovexDetailInteractor,
    private val minovexId: String,
) : Function<ValueHolder<UserCourseMinovexModel>, CompletableSource> {
    override fun apply(holder: ValueHolder<UserCourseMinovexModel>): CompletableSource {
        val minovex = holder.value
            ?: return Completable.error(NoSuchElementException("No user microlesson $minovexId"))
        minovex.status = status
        minovex.updatedAt = Date()
        // Its lesson is done once every microlesson of it is, and started before that.
        val lessons = minovex.parentLessons.onEach { lesson ->
            lesson.microlessons = lesson.microlessons.map { if (it.minovexId == minovexId) minovex.copy(parentLessons = emptyList()) else it }
            lesson.status = if (lesson.microlessons.all { it.status == ProgressStatus.CompletedStatus }) progress.ProgressStatus.Completed else progress.ProgressStatus.InProgress
        }
        val realmStore = (interactor.courseService as app.course.ContentfulCourseRepository).realmStore
        return Completable.concat(listOf<CompletableSource>(interactor.courseService.saveUserMinovex(minovex)) + lessons.map { realmStore.saveModel(it) })
    }
}
