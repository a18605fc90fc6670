/*
 * Orders courses by sortNumber ascending, so the smaller number comes first in a sort.
 */
package app.course

import com.calnolix.calnolix.models.course.CourseModel
import java.util.Comparator

class CourseSortNumberAscComparator : Comparator<CourseModel> {

    override fun compare(other: CourseModel, value: CourseModel): Int =
        compareValues(other.sortNumber, value.sortNumber)
}
