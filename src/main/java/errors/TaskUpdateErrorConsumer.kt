package errors

import com.calnolix.calnolix.models.courseTask.CourseTaskModel
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor
import io.reactivex.rxjava3.functions.Consumer

/** Saving a task's progress failed: the lesson screen gets the error and the task. */
class TaskUpdateErrorConsumer(private val interactor: MinovexDetailInteractor, private val task: CourseTaskModel) :
    Consumer<Throwable> {
    override fun accept(error: Throwable) {
        interactor.presenter?.onTaskError(error, task)
    }
}
