/*
 * Serializable, mutable exercise record whose fields are all nullable and default to null; the
 * overridden toString lists every property in declaration order, in the same form a data class
 * generates.
 */
package com.calnolix.calnolix.models.exercise

import java.io.Serializable

data class ExerciseModel (
    var category: String? = null,
    var exerciseDescription: String? = null,
    var exerciseId: String? = null,
    var exerciseName: String? = null,
    var exerciseType: String? = null,
    var MET: Double? = null,
    var tags: List<String>? = null,
) : Serializable{
    override fun toString(): String {
        return "ExerciseModel(category=$category, exerciseDescription=$exerciseDescription, exerciseId=$exerciseId, exerciseName=$exerciseName, exerciseType=$exerciseType, MET=$MET, tags=$tags)"
    }

}
