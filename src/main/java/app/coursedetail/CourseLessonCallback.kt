/*
 * Presenter contract for selecting a lesson by id; unregister is annotated to run when the
 * observed lifecycle reaches ON_DESTROY.
 */
package app.coursedetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter

interface CourseLessonCallback : LifecyclePresenter {
    fun selectLesson(lessonId: String)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
