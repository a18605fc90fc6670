/*
 * Holds one video entry's raw Contentful values and derives views of them: ISO timestamps parsed
 * in UTC, plus dimensions, a thumbnail and a video URL taken from the dark or light asset. The
 * choice of asset follows the night-mode bits captured when the instance is built. The annotations
 * let TransformQuery fill the constructor fields, while the getters recompute on every access and
 * keep no cache. Width and height prefer the thumbnail file's image details and fall back to the
 * stored values.
 */
package com.calnolix.calnolix.models.contentfulVideo

import android.content.res.Configuration
import com.contentful.java.cda.CDAAsset
import com.contentful.java.cda.TransformQuery
import com.contentful.java.cda.image.ImageOption
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.models.image.ImageModel
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

@TransformQuery.ContentfulEntryModel("video")
data class ContentfulVideoModel(
    @TransformQuery.ContentfulField("height") private val _height: Double? = null,
    @TransformQuery.ContentfulSystemField("createdAt") private val createdAtString: String? = null,
    @TransformQuery.ContentfulSystemField var id: String = UUID.randomUUID().toString(),
    @TransformQuery.ContentfulSystemField("locale") var localeCode: String? = null,
    @TransformQuery.ContentfulField var title: String? = null,
    @TransformQuery.ContentfulField("thumbnailDarkMode") private val thumbnailAssetDark: CDAAsset? = null,
    @TransformQuery.ContentfulField("thumbnail") private val thumbnailAssetLight: CDAAsset? = null,
    @TransformQuery.ContentfulSystemField("updatedAt") private val updatedAtString: String? = null,
    @TransformQuery.ContentfulField("videoDarkMode") private val videoAssetDark : CDAAsset? = null,
    @TransformQuery.ContentfulField("video") private val videoAssetLight : CDAAsset? = null,
    @TransformQuery.ContentfulField("width") private val _width : Double? = null,
    ) : Serializable {

    /**
     * Parsed anew on each read; a string that doesn't match the pattern with milliseconds and a
     * literal Z, such as one lacking the fraction, throws ParseException.
     */
    val createdAt: Date?
        @Throws(ParseException::class)
        get() {
            return if (createdAtString != null) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.ROOT
                ).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(createdAtString)
            } else {
                null
            }
        }

    // Night mode bits of the app configuration, read once at construction
    private val mode: Int =
        RootApp.shared.applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

    val height: Double?
        get() {

            // Only UI_MODE_NIGHT_YES selects the dark asset; night-no and undefined use the light
            // one, and a missing dark asset is not replaced by the light one.
            val thumbnailAsset = when (mode) {
                Configuration.UI_MODE_NIGHT_YES -> thumbnailAssetDark
                else -> thumbnailAssetLight
            }

            val fields: Map<*, *>?
            val details: Map<*, *>?
            val image: Map<*, *>?
            fields = thumbnailAsset?.getField("file") as Map<*, *>?
            details = fields?.get("details") as? Map<*, *>
            // Walks file, then details, then image; a missing level or a non-map value leaves
            // image null.
            image = details?.get("image") as? Map<*, *>

            // Uses the stored height when the thumbnail gives no Double height.
            return image?.get("height") as? Double ?: this._height
        }

    val thumbnailImage: ImageModel
        get() {

            val thumbnailAsset = when (mode) {
                Configuration.UI_MODE_NIGHT_YES -> thumbnailAssetDark
                else -> thumbnailAssetLight
            }

            val fields: Map<*, *>?
            val details: Map<*, *>?
            val image: Map<*, *>?

            val widthImage : Double?
            val heightImage : Double?

            fields = thumbnailAsset?.getField("file") as Map<*, *>?
            details = fields?.get("details") as? Map<*, *>
            image = details?.get("image") as? Map<*, *>
            widthImage = image?.get("width") as? Double
            heightImage = image?.get("height") as? Double

            // Dimensions are truncated to Int; the URL asks for the thumbnail's own width, or 1000
            // when that is unknown, and id and url are null when no thumbnail asset is chosen.
            return ImageModel(thumbnailAsset?.id(),heightImage?.toInt(),null,null,null,thumbnailAsset?.urlForImageWith(ImageOption.http(), ImageOption.widthOf(widthImage?.toInt() ?: 1000)),widthImage?.toInt())
        }

    val updatedAt: Date?
        @Throws(ParseException::class)
        get() {
            // Same pattern, UTC zone and ParseException behaviour as createdAt.
            return if (updatedAtString != null) {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(
                    updatedAtString
                )
            } else null
        }

    val videoUrl: String?
        get() {
            val videoAsset = when (mode) {
                Configuration.UI_MODE_NIGHT_YES -> videoAssetDark
                else -> videoAssetLight
            }

            val url = videoAsset?.url()

            return when {
                url == null -> null
                url.contains("https:") -> url
                else -> "https:$url"
            }
        }

    val width: Double?
        get(){

            val thumbnailAsset = when (mode) {
                Configuration.UI_MODE_NIGHT_YES -> thumbnailAssetDark
                else -> thumbnailAssetLight
            }

            val fields: Map<*, *>?
            val details: Map<*, *>?
            val image: Map<*, *>?
            fields = thumbnailAsset?.getField("file") as Map<*, *>?
            details = fields?.get("details") as? Map<*, *>
            image = details?.get("image") as? Map<*, *>

            // Mirrors height: the thumbnail's image width wins, else the stored width.
            return image?.get("width") as? Double ?: this._width

        }



}
