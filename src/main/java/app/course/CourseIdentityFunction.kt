/*
 * Casts a value to a nullable CourseModel; one shared instance is exposed as a Java static field.
 */
package app.course

import com.calnolix.calnolix.models.course.CourseModel

class CourseIdentityFunction : (Any?) -> CourseModel? {

    override fun invoke(it: Any?): CourseModel? {
        return it as CourseModel?
    }

    companion object {
        @JvmField
        val identity = CourseIdentityFunction()
    }
}
