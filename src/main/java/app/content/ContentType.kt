/*
 * Serializable content kinds, each a singleton object, compared by exact class and name.
 */
package app.content

import java.io.Serializable
import java.util.Objects

sealed class ContentType(val name: String) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Deserializing a Kotlin object can create a second instance, so identity alone would not
        // make such copies equal.
        if (other?.javaClass != javaClass) return false
        return if (other is ContentType) name == other.name else super.equals(other)
    }

    override fun hashCode(): Int = Objects.hash(name)

    object Blog: ContentType("blog")
    object Video: ContentType("video")

    companion object
}
