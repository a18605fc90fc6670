package logging

import app.api.ValueHolder
import app.progress.ProgressStatus
import com.calnolix.calnolix.models.userCourseMinovex.UserCourseMinovexModel
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import java.util.Date

/** Saves the user's microlesson with the new status; fails when the user has no such microlesson. */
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
        return interactor.courseService.saveUserMinovex(minovex)
    }
}
