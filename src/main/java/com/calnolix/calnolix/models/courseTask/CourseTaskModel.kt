package com.calnolix.calnolix.models.courseTask

import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField
import java.io.Serializable
import java.util.UUID

/**
 * Contentful entries of content type "courseTask": a task of a minovex that opens a link.
 */
@ContentfulEntryModel("courseTask")
data class CourseTaskModel(
    @field:ContentfulSystemField
    var id: String = UUID.randomUUID().toString(),

    @field:ContentfulField
    var linkUrl: String? = null,

    @field:ContentfulField
    var title: String? = null
) : Serializable
