package com.calnolix.calnolix.models.courseModule

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField
import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import java.io.Serializable
import java.util.UUID

/**
 * Contentful entries of content type "courseModule": a course's group of lessons.
 */
@ContentfulEntryModel("courseModule")
data class CourseModuleModel(
    @field:ContentfulSystemField
    var id: String = UUID.randomUUID().toString(),

    @field:ContentfulField
    var lessons: List<CourseLessonModel>? = emptyList(),

    @field:ContentfulField
    var title: String? = null
) : Serializable
