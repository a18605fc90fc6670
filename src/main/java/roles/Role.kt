/*
 * Defines a fixed set of five roles, each a singleton that carries a string name. Equality
 * requires the same runtime class and the same name, and the hash is built from the name.
 */
package roles

import java.util.Objects

sealed class Role(val name: String) {
    object Admin : Role("admin")
    object User : Role("user")
    object Coach : Role("coach")
    object Vendor : Role("vendor")
    object Affiliate : Role("affiliate")

    companion object {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Every role is its own object class, so two different roles are never equal, even if
        // their names matched.
        if (other?.javaClass != javaClass) return false
        return if (other is Role) name == other.name else super.equals(other)
    }

    override fun hashCode(): Int {
        return Objects.hash(name)
    }

}
