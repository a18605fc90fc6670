/*
 * Maps a Contentful "courseMinovex" entry onto a serializable model. TransformQuery fills the
 * annotated fields and uses the source name wherever the annotation gives one. Private raw strings
 * and the cover asset sit behind computed getters, which recompute on every access and cache
 * nothing.
 */
package com.calnolix.calnolix.models.courseMinovex

import app.content.ContentType

import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.TransformQuery
import com.contentful.java.cda.image.ImageOption
import com.contentful.java.cda.rich.CDARichDocument
import com.calnolix.calnolix.models.courseTask.CourseTaskModel
import com.calnolix.calnolix.models.image.ImageModel

import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

@TransformQuery.ContentfulEntryModel("courseMinovex")
data class CourseMinovexModel constructor(

    @field:TransformQuery.ContentfulField
    var buttonTitle: String? = null,

    @field:TransformQuery.ContentfulField("coverImage")
    private var coverImageAsset: CDAAsset? = null,

    @field:TransformQuery.ContentfulSystemField("createdAt")
    private var createdAtString: String? = null,

    @field:TransformQuery.ContentfulSystemField
    var id: String = UUID.randomUUID().toString(),

    @field:TransformQuery.ContentfulSystemField("locale")
    var localeCode: String? = null,

    @field:TransformQuery.ContentfulField
    var markdownText: String? = null,

    @field:TransformQuery.ContentfulField("blogUrl")
    var mediumUrl: String? = null,

    @field:TransformQuery.ContentfulField
    var richText: CDARichDocument? = null,

    @field:TransformQuery.ContentfulField
    var title: String? = null,

    @field:TransformQuery.ContentfulField
    var tasks: List<CourseTaskModel>? = emptyList(),

    @field:TransformQuery.ContentfulField("type")
    private var typeString: String? = null,

    @field:TransformQuery.ContentfulSystemField("updatedAt")
    private var updatedAtString: String? = null

) : Serializable {
    // Image dimensions come from the asset's "file" -> "details" -> "image" entry.
    val coverImage: ImageModel
        get() {
            // Any missing link in the chain, such as no asset, no file map or a different shape,
            // yields null instead of throwing, so imageId and the dimensions can all be null.
            val fileDetail = coverImageAsset?.getField<Map<String, Any>>("file")
            val details = fileDetail?.get("details")
            val imageDetail = details as? Map<String, Any>
            val info = imageDetail?.get("image") as? Map<String, Any>
            // A dimension is kept only when stored as a Double; any other type casts to null.
            val width = info?.get("width") as? Double
            val height = info?.get("height") as? Double
            // With an unknown width the URL requests a 1000-pixel-wide image, while widthPx stays
            // null.
            return ImageModel(
                imageId = coverImageAsset?.id(),
                heightPx = height?.toInt(),
                url = coverImageAsset?.urlForImageWith(ImageOption.http(), ImageOption.widthOf(width?.toInt() ?: 1000)),
                widthPx = width?.toInt()
            )
        }

    val createdAt: Date?
        @Throws(ParseException::class)
        get() {
            val createdAtString = createdAtString ?: return null
            // The pattern requires milliseconds and a literal Z, so a timestamp without the
            // fractional part throws ParseException.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            // Because Z is matched literally, the zone must be set to UTC here or the device's
            // default zone would be applied.
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return dateFormat.parse(createdAtString)
        }

    val type: ContentType?
        get() {
            // Matching is exact and case-sensitive, so "Blog", null or any other value maps to
            // null.
            return when(typeString) {
                "blog" -> ContentType.Blog
                "video" -> ContentType.Video
                else -> null
            }
        }

    val updatedAt: Date?
        @Throws(ParseException::class)
        get() {
            val updatedAtString = updatedAtString ?: return null

            // Parses the same way as createdAt.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return dateFormat.parse(updatedAtString)
        }
}
