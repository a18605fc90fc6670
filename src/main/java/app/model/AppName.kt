/*
 * A sealed, serializable wrapper for the app's display name, holding either the fixed default or a
 * custom string. Equality and hash rest on the name, but equality also requires the same subclass.
 */
package app.model

import java.io.Serializable
import java.util.Objects

sealed class AppName(val name: String) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requiring an exact class match means a DefaultAppName and a CustomAppName built with the
        // same string are not equal, even though their hash codes match.
        if (other?.javaClass != javaClass) return false
        return (other as? AppName)?.name == name
    }

    override fun hashCode(): Int {
        return Objects.hash(name)
    }

    class DefaultAppName : AppName("Nourishly") {
        companion object {
            /**
             * This is a shared instance. A deserialized DefaultAppName is a new object but still
             * equals it, because equality compares class and name.
             */
            val DEFAULT = DefaultAppName()
        }
    }

    class CustomAppName(name: String) : AppName(name)

    companion object
}
