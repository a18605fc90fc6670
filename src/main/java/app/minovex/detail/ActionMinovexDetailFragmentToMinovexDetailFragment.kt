/*
 * Builds the navigation action that reopens the minovex detail screen with a new Argument, and
 * packs that argument into the Bundle that the navigation component hands to the destination.
 */
package app.minovex.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailContracts.Argument
import java.io.Serializable

data class ActionMinovexDetailFragmentToMinovexDetailFragment(
    val argument: Argument,
) : NavDirections {
    /**
     * This action leads from the minovex detail screen back to itself.
     */
    override val actionId: Int = R.id.action_minovexDetailFragment_to_minovexDetailFragment

    /**
     * The Bundle is rebuilt on each read. It stores the Argument under the key "argument": as a
     * Parcelable when the class implements Parcelable, otherwise as a Serializable. If the class
     * is neither, every read throws. MinovexDetailFragmentArgs.fromBundle reads the same key.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Argument::class.java)) {
                result.putParcelable("argument", argument as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Argument::class.java)) {
                result.putSerializable("argument", argument as Serializable)
            } else {
                throw UnsupportedOperationException(Argument::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
