/*
 * A content entry of type courseModule, read through Contentful's transform query: a system id, a
 * title and a list of lessons.
 */
package com.calnolix.calnolix.models.courseModule

import com.contentful.java.cda.TransformQuery
import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import java.io.Serializable
import java.util.UUID

/**
 * All parameters have defaults, so id is a fresh random UUID whenever none is supplied, and
 * lessons starts as an empty list.
 */
@TransformQuery.ContentfulEntryModel("courseModule")
data class CourseModuleModel(
    @field:TransformQuery.ContentfulSystemField
    var id: String = UUID.randomUUID().toString(),

    @field:TransformQuery.ContentfulField
    var lessons: List<CourseLessonModel>? = emptyList(),

    @field:TransformQuery.ContentfulField
    var title: String? = null
) : Serializable
