/*
 * View-side contract that receives course detail actions; unregister is annotated to run on
 * ON_DESTROY of the observed lifecycle.
 */
package app.coursedetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface MinovexListener : NavigableView {
    fun onAction(action: CourseDetailAction)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
