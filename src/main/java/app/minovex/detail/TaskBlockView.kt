/*
 * Contract for a task block view: show a message for a lesson and an optional minovex id, open a
 * task with a completion callback, show a hint, and unregister on ON_DESTROY.
 */
package app.minovex.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter
import app.progress.ProgressStatus
import app.status.CompletionStatus
import com.calnolix.calnolix.models.courseTask.CourseTaskModel

interface TaskBlockView : LifecyclePresenter {

    fun showMessage(lessonId: String, minovexId: String?)

    fun openTask(task: CourseTaskModel, callback: CompletionStatus)

    fun showTaskHint(minovexId: String, progressStatus: ProgressStatus)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
