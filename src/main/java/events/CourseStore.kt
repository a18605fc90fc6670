package events

import androidx.lifecycle.f0_2
import com.calnolix.calnolix.models.course.CourseModel

object CourseStore {
    /**
     * Starts with an empty list rather than with no value.
     */
    val courses = f0_2<List<CourseModel>>(emptyList())
}
