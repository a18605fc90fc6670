/*
 * Extends NavigableView and marks unregister to run on ON_DESTROY once the implementer is
 * registered as a lifecycle observer.
 */
package app.exercise

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

import app.mvp.NavigableView

interface ExerciseEntryLifecycleListener : NavigableView {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
