/*
 * Serializable course detail arguments: either a course id alone, or a deep link that adds
 * optional lesson and current Minovex ids.
 */
package com.calnolix.calnolix.modules.courseDetail

import androidx.annotation.Keep
import java.io.Serializable

class CourseDetailContracts {

    @Keep
    sealed class Argument : Serializable {
        data class Standard(val courseId: String) : Argument()
        data class DeepLink(val lessonId: String?, val courseId: String, val currentMinovexId: String?) :
            Argument()
    }
}
