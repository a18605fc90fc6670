/*
 * A content entry of type courseTask, read through Contentful's transform query: a system id, a
 * title, a button title and a link URL.
 */
package com.calnolix.calnolix.models.courseTask

import com.contentful.java.cda.TransformQuery
import java.io.Serializable
import java.util.UUID

/**
 * id defaults to a fresh random UUID when none is given; the other fields default to null.
 */
@TransformQuery.ContentfulEntryModel("courseTask")
data class CourseTaskModel(
    @field:TransformQuery.ContentfulField
    var buttonTitle: String? = null,

    @field:TransformQuery.ContentfulSystemField
    var id: String = UUID.randomUUID().toString(),

    @field:TransformQuery.ContentfulField
    var linkUrl: String? = null,

    @field:TransformQuery.ContentfulField
    var title: String? = null
) : Serializable
