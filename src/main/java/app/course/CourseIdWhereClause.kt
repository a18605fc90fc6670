/*
 * Filters a Realm query by courseId, matching the held course's id, or null when it holds none.
 */
package app.course

import app.api.ValueHolder
import com.calnolix.calnolix.models.course.CourseModel
import io.realm.RealmQuery

class CourseIdWhereClause(
    val courseOptional: ValueHolder<CourseModel?>
) : (RealmQuery<*>) -> Unit {

    override fun invoke(query: RealmQuery<*>) {
        query.equalTo("courseId", courseOptional.value?.id)
    }
}
