package app.lifecycle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.groupie.viewholder.DeprecatedGroupieItem
import app.groupie.viewholder.KotlinExtensionsViewHolder

abstract class LifecycleAdapter() : DeprecatedGroupieItem(), LifecycleOwner {

    lateinit var lifecycleRegistry: LifecycleRegistry
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun bind(viewHolder: KotlinExtensionsViewHolder, position: Int) {
        // A new registry is created on every bind, so each binding starts from INITIALIZED and
        // observers of a previous binding are not carried over.
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun unbind(viewHolder: KotlinExtensionsViewHolder) {
        // Observers see ON_DESTROY before the superclass handling of unbind runs.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.unbind(viewHolder)
    }
}
