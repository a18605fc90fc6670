/*
 * Compares courses by sortNumber in ascending order, the same ordering as the ascending
 * comparator.
 */
package app.course

import com.calnolix.calnolix.models.course.CourseModel
import java.util.Comparator

class CourseSortNumberComparator : Comparator<CourseModel> {

    override fun compare(other: CourseModel, value: CourseModel): Int =
        compareValues(other.sortNumber, value.sortNumber)
}
