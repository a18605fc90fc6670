// Stands in for Dagger's Preconditions under a renamed name.
package lq

object a_2 {
    /** checkBuilderRequirement: a component builder's required module must be set. */
    @JvmStatic
    fun <T> d(requirement: T?, type: Class<T>): T =
        requirement ?: throw IllegalStateException(type.canonicalName + " must be set")
}
