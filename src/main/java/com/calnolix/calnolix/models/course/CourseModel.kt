/*
 * Maps a Contentful "course" entry onto a serializable data class through TransformQuery
 * annotations, then derives ready-to-use values in computed properties. Raw inputs such as the
 * cover asset and timestamp strings stay private, and getters turn them into a flattened lesson
 * list, an ImageModel and UTC dates. Each getter recomputes on every read, so nothing is cached.
 */
package com.calnolix.calnolix.models.course

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.TransformQuery
import com.contentful.java.cda.image.ImageOption
import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.courseModule.CourseModuleModel
import com.calnolix.calnolix.models.image.ImageModel
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Fields marked ContentfulSystemField are read from the entry's system metadata and the rest from
 * its content fields, using the given name where one is supplied.
 */
@TransformQuery.ContentfulEntryModel("course")
data class CourseModel(
    @field:TransformQuery.ContentfulField("coverImage")
    private var coverImageAsset: CDAAsset? = null,

    @field:TransformQuery.ContentfulSystemField("createdAt")
    private var createdAtString: String? = null,

    @field:TransformQuery.ContentfulField
    var description: String? = null,

    @field:TransformQuery.ContentfulSystemField
    var id: String = UUID.randomUUID().toString(),

    @field:TransformQuery.ContentfulField
    var isAvailable: Boolean = false,

    @field:TransformQuery.ContentfulField
    var isIntroCourse: Boolean? = null,

    @field:TransformQuery.ContentfulSystemField("locale")
    var localeCode: String? = null,

    @field:TransformQuery.ContentfulField
    var maxCourseLengthMin: Double? = null,

    @field:TransformQuery.ContentfulField
    var minCourseLengthMin: Double? = null,

    @field:TransformQuery.ContentfulField
    var minAndroidVersion: Double? = null,

    @field:TransformQuery.ContentfulField
    var modules: List<CourseModuleModel>? = emptyList(),

    @field:TransformQuery.ContentfulField("androidProductIdentifier")
    var productIdentifier: String? = null,

    @field:TransformQuery.ContentfulField
    var sortNumber: Double? = null,

    @field:TransformQuery.ContentfulField
    var title: String? = null,

    @field:TransformQuery.ContentfulSystemField("updatedAt")
    private var updatedAtString: String? = null

) : Serializable {
    /**
     * Modules with null lessons are skipped, and null modules give an empty list; lessons keep
     * module order, then lesson order.
     */
    val allLessons: List<CourseLessonModel>
        get() = modules?.mapNotNull { it.lessons }?.flatten() ?: listOf()

    val coverImage: ImageModel
        get() {
            // Walks file, then details, then image; a missing level or a non-map value yields null
            // through the safe casts.
            val fields = coverImageAsset?.getField<Map<*, *>>("file")
            val details = fields?.get("details") as? Map<*, *>
            val image = details?.get("image") as? Map<*, *>
            // Width and height are kept only if stored as Double; any other type gives null.
            val width = image?.get("width") as? Double
            val height = image?.get("height") as? Double

            // The 1000 fallback applies only to the URL request, so widthPx stays null; width
            // 1200.0 gives widthOf(1200) and widthPx 1200.
            return ImageModel(
                imageId = coverImageAsset?.id(),
                heightPx = height?.toInt(),
                url = coverImageAsset?.urlForImageWith(ImageOption.http(), ImageOption.widthOf(width?.toInt() ?: 1000)),
                widthPx = width?.toInt()
            )
        }

    /**
     * The quoted 'Z' is matched literally and the time is read as UTC; input
     * without milliseconds throws ParseException. A new formatter per read avoids sharing one
     * SimpleDateFormat.
     */
    val createdAt: Date?
        get() = createdAtString?.let { date ->
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
        }

    /**
     * Same format and UTC handling as createdAt: null stays null, malformed text throws.
     */
    val updatedAt: Date?
        get() = updatedAtString?.let { date ->
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date)
        }
}
