package app.realm.store

/**
 * The close action a query starts with, before its looper task sets the one that removes its
 * listener: it does nothing.
 */
object Emission : Runnable {
    override fun run() = Unit
}
