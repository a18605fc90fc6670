// Stands in for java.util.Optional's factory under a renamed name: a wraps a value that may be null.
package bn

import java.util.Optional

object d_2 {
    @JvmStatic
    fun <T : Any> a(value: T?): Optional<T> = Optional.ofNullable(value)
}
