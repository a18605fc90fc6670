// Stands in for AndroidX Navigation's NavDirections under its renamed name (a = the action id).
package d1

import androidx.navigation.NavDirections

interface y_2 : NavDirections {
    fun a(): Int

    override val actionId: Int get() = a()
}
