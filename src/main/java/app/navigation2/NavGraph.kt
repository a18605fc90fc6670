/*
 * Top navigation graphs, each mapped to a graph resource id. Equality by class and name lets
 * deserialized copies still match their singletons.
 */
package app.navigation2

import com.calnolix.calnolix.R
import java.io.Serializable
import java.util.Objects

sealed class NavGraph(val name: String) : Serializable {
    object Store : NavGraph("store")
    object Log : NavGraph("log")
    object Profile : NavGraph("profile")

    /**
     * The when branches compare with the overridden equals, so a deserialized copy still maps to
     * its resource id. A new subclass needs its own branch here.
     */
    val navGraphId: Int
        get() = when(this) {
            Store -> R.id.store_nav_graph
            Log -> R.id.log_nav_graph
            Profile -> R.id.profile_nav_graph
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != this.javaClass) return false
        return if (other is NavGraph) {
            name == other.name
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return Objects.hash(name)
    }

    companion object
}
