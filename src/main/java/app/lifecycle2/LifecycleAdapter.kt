package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.groupie.viewholder.a_2
import app.groupie.viewholder.b_2

abstract class LifecycleAdapter() : b_2(), LifecycleOwner {

    lateinit var lifecycleRegistry: LifecycleRegistry
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun bind(viewHolder: a_2, position: Int) {
        // A new registry is created on every bind, so each binding starts from INITIALIZED and
        // observers of a previous binding are not carried over.
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun unbind(viewHolder: a_2) {
        // Observers see ON_DESTROY before the superclass handling of k runs.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.unbind(viewHolder)
    }
}
