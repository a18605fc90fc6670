package actions

import com.calnolix.calnolix.models.courseTask.CourseTaskModel
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor
import io.reactivex.rxjava3.functions.Action

/** The lesson's last microlesson was saved as done: the lesson screen is told it is finished. */
class MicrolessonUpdatedAction(private val interactor: MinovexDetailInteractor) : Action {
    override fun run() {
        interactor.presenter?.onLessonFinished()
    }
}

/** A task's progress was saved: the lesson screen is told which task was completed. */
class TaskUpdatedAction(private val interactor: MinovexDetailInteractor, private val task: CourseTaskModel) : Action {
    override fun run() {
        interactor.presenter?.onTaskCompleted(task)
    }
}
