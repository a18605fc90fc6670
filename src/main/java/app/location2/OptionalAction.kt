/*
 * Wraps a nullable callback so invoking it does nothing when null.
 */
package app.location2

class OptionalAction(val callback: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        callback?.invoke()
    }
}
