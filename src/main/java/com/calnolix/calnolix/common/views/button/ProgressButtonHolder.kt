/*
 * Registers a handler, which does nothing, for a lifecycle's destroy event once added as an
 * observer.
 */
package com.calnolix.calnolix.common.views.button

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

private class ProgressButtonHolder : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {}
}
