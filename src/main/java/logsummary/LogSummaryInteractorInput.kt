/*
 * Presenter contract for the log summary: it offers back navigation and unregisters on ON_DESTROY.
 */
package logsummary

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.LifecyclePresenter

interface LogSummaryInteractorInput : LifecyclePresenter {
  fun navigateBack()
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) override fun unregister()
}
