/*
 * A navigation contract whose unregister is tied to the lifecycle ON_DESTROY event by the
 * annotation.
 */
package app.pelnetec

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface RouterUnregisterable : NavigableView {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
