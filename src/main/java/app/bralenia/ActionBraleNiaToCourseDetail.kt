/*
 * Navigation from the BraleNia screen to course detail. It carries the argument as a Serializable
 * in a bundle under "argument", and each read of arguments builds a new bundle.
 */
package app.bralenia

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.courseDetail.CourseDetailContracts
import java.io.Serializable

data class ActionBraleNiaToCourseDetail(val argument: CourseDetailContracts.Argument) : NavDirections {
    override val actionId: Int get() = R.id.action_braleNiaFragment_to_courseDetailFragment

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("argument", argument as Serializable) }
}
