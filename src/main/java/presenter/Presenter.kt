/*
 * A presenter with a single callback, onAction, that takes no arguments.
 */
package presenter

interface Presenter {
    fun onAction()
}
