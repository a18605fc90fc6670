/*
 * Navigation contract: receives directions for result handling and unregisters on ON_DESTROY.
 */
package app.minovex.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface TaskPresenter : NavigableView {

    fun setResultListener(args: MinovexDetailDirections)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun unregister()
}
