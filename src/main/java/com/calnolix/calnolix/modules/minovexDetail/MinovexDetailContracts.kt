/*
 * Defines the serializable navigation argument that carries a lesson id and an optional secondary
 * id.
 */
package com.calnolix.calnolix.modules.minovexDetail

import androidx.annotation.Keep

import java.io.Serializable

class MinovexDetailContracts {
    @Keep
    sealed class Argument : Serializable {
        data class LessonArgument(val lessonId: String, val secondaryId: String?) : Argument()
    }
}
