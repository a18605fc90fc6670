// Stands in for Kotlin's argument/state check helpers under a renamed name: j rejects a null
// value, l a false condition.
package kk

object n_2 {
    @JvmStatic
    fun j(value: Any?, name: String) {
        if (value == null) throw NullPointerException("$name must not be null")
    }

    @JvmStatic
    fun l(condition: Boolean, message: String) {
        if (!condition) throw IllegalStateException(message)
    }
}
