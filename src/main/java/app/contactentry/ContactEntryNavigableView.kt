/*
 * Navigation view for contact entry, re-annotating unregister so it runs on the owner's ON_DESTROY
 * event.
 */
package app.contactentry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.mvp.NavigableView

interface ContactEntryNavigableView: NavigableView {

    @OnLifecycleEvent((Lifecycle.Event.ON_DESTROY))
    override fun unregister()

}
