/*
 * Gives each Groupie item its own lifecycle, started on bind and destroyed on unbind, so observers
 * tied to the item stop when its view is released. bind must run before lifecycle or unbind is
 * used, because bind is where the registry is created.
 */
package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

abstract class LifecycleAdapter() : Item(), LifecycleOwner {

    lateinit var lifecycleRegistry: LifecycleRegistry
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // A new registry is created on every bind, so no observers carry over from an earlier
        // binding.
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        // Observers see ON_DESTROY before the superclass handling of unbind runs.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.unbind(viewHolder)
    }
}
