/*
 * Restricts a Realm query to rows whose courseId equals the held course's id.
 */
package app.course

import com.calnolix.calnolix.models.course.CourseModel
import io.realm.RealmQuery

class CourseIdQuery(
    val course: CourseModel
) : (RealmQuery<*>) -> Unit {

    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("courseId", course.id)
    }
}
