/*
 * Maps a Contentful "courseLesson" entry onto a serializable object whose annotated fields the
 * transform query fills, including nested microlesson entries. System timestamps stay as raw
 * strings and become dates only when read. The cover image is rebuilt on every access from the
 * asset's nested file metadata.
 */
package com.calnolix.calnolix.models.courseLesson

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.TransformQuery.ContentfulEntryModel
import com.contentful.java.cda.TransformQuery.ContentfulField
import com.contentful.java.cda.TransformQuery.ContentfulSystemField
import com.contentful.java.cda.image.ImageOption
import com.calnolix.calnolix.models.courseMinovex.CourseMinovexModel
import com.calnolix.calnolix.models.image.ImageModel
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * The id defaults to a random UUID, which remains when no system id is filled in.
 */
@ContentfulEntryModel("courseLesson")
data class CourseLessonModel(
    @field:ContentfulField("coverImage")
    var coverImageAsset: CDAAsset? = null,

    @field:ContentfulSystemField("createdAt")
    private var createdAtString: String? = null,

    @field:ContentfulField
    var description: String? = null,

    @field:ContentfulSystemField
    var id: String = UUID.randomUUID().toString(),

    @field:ContentfulSystemField("locale")
    var localeCode: String? = null,

    @field:ContentfulField
    var maxLessonLengthMin: Double? = null,

    @field:ContentfulField
    var microlessons: List<CourseMinovexModel>? = listOf(),

    @field:ContentfulField
    var minLessonLengthMin: Double? = null,

    @field:ContentfulField
    var title: String? = null,

    @field:ContentfulSystemField("updatedAt")
    private var updatedAtString: String? = null

) : Serializable {
    // Built from the asset's file details; width falls back to 1000 px for the image URL.
    val coverImage: ImageModel
        get() {
            // Each safe cast yields null if a level is missing or holds another type, so a missing
            // width gives widthPx null while the URL still asks for width 1000; width 2400.0 gives
            // widthPx 2400 and a URL width of 2400.
            val file = coverImageAsset?.getField<Map<*, *>>("file")
            val details = file?.get("details") as? Map<*, *>
            val image = details?.get("image") as? Map<*, *>
            val width = image?.get("width") as? Double
            val height = image?.get("height") as? Double
            return ImageModel(
                coverImageAsset?.id(),
                heightPx = height?.toInt(),
                url = coverImageAsset?.urlForImageWith(ImageOption.http(), ImageOption.widthOf(width?.toInt() ?: 1000)),
                widthPx = width?.toInt()
            )
        }

    /**
     * A new UTC formatter is built on each read. The pattern needs milliseconds, so
     * "2021-03-04T10:00:00Z" throws ParseException.
     */
    val createdAt: Date?
        get() = createdAtString?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it) }

    /**
     * Same parsing rules as createdAt; a null string gives a null date.
     */
    val updatedAt: Date?
        get() = updatedAtString?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(it) }
}
