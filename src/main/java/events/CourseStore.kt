/*
 * Holds the shared course list as LiveData, starting from an empty list rather than null.
 */
package events

import androidx.lifecycle.MutableLiveData
import com.calnolix.calnolix.models.course.CourseModel

object CourseStore {
    val courses = MutableLiveData<List<CourseModel>>(emptyList())
}
