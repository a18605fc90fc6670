/*
 * Turns a raw JSON string for a blog post into a MediumBlogPostModel whose body is a single
 * markdown string. JsonAdapter.fromJson reads metadata from payload.value, collects section
 * background images, and converts each paragraph to a Map with the shared Moshi instance. It lifts
 * a leading image into the header and drops paragraphs that repeat the title or subtitle. Each
 * remaining paragraph goes through processParagraphs, which uses createMarkupsArray and the escape
 * helpers to splice bold, italic, link and code marks into its text. Section images are then
 * inserted and all pieces are joined with newlines.
 */
package com.calnolix.calnolix.models.mediumBlogPost

import com.squareup.moshi.FromJson
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.common.CommonUtils.runSafely
import org.json.JSONObject
import app.screen.ScreenUtils
import java.util.Date
import java.util.LinkedHashMap

object MediumBlogPostMapper {

    /**
     * Shared by every Map round trip in this object; KotlinJsonAdapterFactory adds
     * reflection-based adapters for Kotlin classes.
     */
    internal val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    class JsonAdapter {
        // Builds the model in one pass: metadata, section images, paragraph maps, header
        // extraction and filtering, per-paragraph markdown, then section image insertion. Most
        // fields become null when payload.value is absent rather than failing.
        @FromJson
        fun fromJson(data: Any): MediumBlogPostModel? {
            val jsonString = data as? String
            // When runSafely yields null for the parse, the whole result is null. Later reads use
            // opt getters, so missing keys give null or defaults instead of throwing.
            val json = runSafely { JSONObject(jsonString) } ?: return null

            val value = json
                .optJSONObject("payload")
                ?.optJSONObject("value")

            val id = value?.optString("id")
            // Null when virtuals is missing, and 0.0 when virtuals exists without readingTime.
            val readingTime = value?.optJSONObject("virtuals")?.optDouble("readingTime", 0.0)

            val creatorId = value?.optString("creatorId", null)

            var creatorName = value?.optString("displayAuthor", null)
            // The references lookup runs only when displayAuthor is present but empty; a missing
            // displayAuthor stays null.
            if (creatorName?.isEmpty() == true) {
                creatorName = json
                    .optJSONObject("payload")
                    ?.optJSONObject("references")
                    ?.optJSONObject("User")
                    ?.optJSONObject(creatorId ?: "")
                    ?.optString("name")
            }

            // Reads the same references.User entry as the name fallback, keyed by creatorId; an
            // empty key is used when creatorId is null.
            val creatorImageId = json
                .optJSONObject("payload")
                ?.optJSONObject("references")
                ?.optJSONObject("User")
                ?.optJSONObject(creatorId ?: "")
                ?.optString("imageId")

            val creatorImageUrl = creatorImageId
                ?.let { "https://cdn-images-1.medium.com/max" + "/500/" + it }

            // optLong defaults to 0, so a value object without createdAt gives Date(0).
            val createdAt =
                value?.optLong("createdAt")?.let { Date(it) }

            val title = value?.optString("title")
                ?.replace("/:/g", "&#58;")

            val subTitle = value
                ?.optJSONObject("content")?.optString("subtitle")
                ?.replace("/:/g", "&#58;")

            val url = value?.optString("canonicalUrl")

            val tagsJsonArray = value
                ?.optJSONObject("virtuals")
                ?.optJSONArray("tags")

            // Collects each tag object's slug in array order; entries that aren't objects yield
            // null and are dropped.
            val tags = runSafely {
                (0 until (tagsJsonArray?.length() ?: 0)).map { tagsJsonArray?.optJSONObject(it)?.optString("slug") }
                    .filterNotNull()
            }

            val imageUrl = value
                ?.optJSONObject("virtuals")
                ?.optJSONObject("previewImage")?.optString("imageId")

            // sections
            val sectionsJsonArray = value
                ?.optJSONObject("content")
                ?.optJSONObject("bodyModel")
                ?.optJSONArray("sections")

            val paragraphsJsonArray = value
                ?.optJSONObject("content")
                ?.optJSONObject("bodyModel")
                ?.optJSONArray("paragraphs")

            // Holds (startIndex, markdown image line) pairs, which are later inserted into the
            // rendered paragraph list at that index.
            val sectionImages = runSafely {
                val list = mutableListOf<Pair<Int, String>>()
                val count = sectionsJsonArray?.length() ?: 0
                for (index in 0 until count) {
                    val obj = sectionsJsonArray?.optJSONObject(index) ?: continue

                    val screenWidth = ScreenUtils.screenWidthPx
                    val startIndex = obj.optInt("startIndex", -1)

                    // The stored width is scaled by screen density before capping. For
                    // originalWidth 400 and density 2.5 this gives 1000, and with screenWidthPx
                    // 1080 defaultWidth stays 1000; an originalWidth of 600 gives 1500, which is
                    // capped to 1080.
                    val originalWidth = obj.optJSONObject("metadata")
                        ?.optInt("originalWidth", screenWidth)
                        ?.times(ScreenUtils.density)
                        ?.toInt()

                    val defaultWidth = minOf(originalWidth ?: screenWidth, screenWidth)
                    // Sections that lack a backgroundImage object or a startIndex add no image.
                    val imageId = obj.optJSONObject("backgroundImage")?.optString("id"); if (imageId == null || startIndex == -1) continue

                    val imageUrl =
                        "https://cdn-images-1.medium.com/max" + "/$defaultWidth/$imageId"

                    list.add(startIndex to "\n![]($imageUrl)")
                }
                list.toList()
            }

            val lastParagraph = LinkedHashMap<String, Any>()

            // Each paragraph that has a text key is reparsed by Moshi into a Map. Moshi decodes
            // JSON numbers in such maps as Double, so type fields here and below are read as Int
            // first and then as Double.
            val paragraphs = runSafely {
                val list = mutableListOf<Map<String, Any>>()
                val count = paragraphsJsonArray?.length() ?: 0
                for (index in 0 until count) {
                    val paragraph = paragraphsJsonArray?.optJSONObject(index) ?: continue

                    // optInt gives -1 when type is missing or not numeric, and only then is
                    // optDouble tried.
                    val paragraphType = paragraph.optInt("type", -1)
                        .takeUnless { it == -1 }
                        ?: paragraph.optDouble("type").toInt()

                    // Paragraphs without text are left out of the list entirely.
                    val partialText = paragraph.optString("text", null); if (partialText == null) continue

                    val lastParagraphType =
                        lastParagraph["type"] as? Int
                            ?: (lastParagraph["type"] as? Double)?.toInt()

                    val lastParagraphText = lastParagraph["text"] as? String ?: ""

                    val json = moshi
                        .adapter<Map<String, Any>>(
                            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                        )
                        .fromJson(paragraph.toString())
                        ?: continue

                    if (paragraphType == 8 && lastParagraphType == 8) {
                        lastParagraph["text"] =
                            "$lastParagraphText\n\n$partialText"
                        list.add(json)
                    } else {
                        list += json
                    }
                }
                list.toList()
            }

            // Set only by a type 4 paragraph at position 0 or 1; when both positions hold images,
            // the second one's values win.
            var headerImage: String? = null
            var correctRatio: Double? = null

            val filteredParagraph = mutableListOf<Map<String, Any>>()
            paragraphs?.forEachIndexed { i, paragraph ->
                val paragraphType = paragraph["type"] as? Int
                    ?: (paragraph["type"] as? Double)?.toInt()

                // Only the first two positions are checked, so an image further down stays in the
                // body.
                val shouldExtract = (i == 0 && paragraphType == 4) || (i == 1 && paragraphType == 4)

                // An extracted image is never added to filteredParagraph, so it appears neither in
                // the body nor in imageUrls.
                if (shouldExtract) {
                    val json = moshi
                        .adapter<Map<String, Any>>(
                            Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                        )
                        .toJson(paragraph)

                    val jsonObject = JSONObject(json)

                    val screenWidth = ScreenUtils.screenWidthPx

                    val metaData = jsonObject.optJSONObject("metadata")
                    // Unlike section and body images, the header width is not scaled by density.
                    val originalWidth = metaData?.optInt("originalWidth", screenWidth) ?: screenWidth
                    // A metadata object without originalHeight falls back to screenWidth. With no
                    // metadata at all, both values fall back to screen sizes, e.g. 1080 and 360,
                    // giving a ratio of 3.0.
                    val originalHeight = metaData?.optInt("originalHeight", screenWidth)
                        ?: (screenWidth / 3.0).toInt()

                    // For a 1600 by 900 image the ratio is about 1.78.
                    correctRatio = originalWidth.toDouble() / originalHeight
                    val imageId = metaData?.optString("id")

                    headerImage = imageId?.let {
                        val defaultWidth = minOf(originalWidth, screenWidth)
                        "https://cdn-images-1.medium.com/max" + "/$defaultWidth/$it"
                    }
                } else {
                    // Only the first three positions are compared against the title and subtitle,
                    // after runs of whitespace are collapsed to single spaces on both sides.
                    val isTitle = (i == 0 || i == 1 || i == 2)
                    if (isTitle) {
                        val paragraphText = (paragraph["text"] as? String)?.replace("\\s+".toRegex(), " ")
                        val normalizedTitle = title?.replace("\\s+".toRegex(), " ")
                        val normalizedSubTitle = subTitle?.replace("\\s+".toRegex(), " ")

                        // Skip leading paragraphs that repeat the post's title or subtitle
                        val isParagraphTitle = paragraphType == 3 && paragraphText == normalizedTitle
                        val isParagraphSubTitle = paragraphType == 13 && paragraphText == normalizedSubTitle

                        if (!isParagraphTitle && !isParagraphSubTitle) {
                            filteredParagraph.add(paragraph)
                        }
                    } else {
                        filteredParagraph.add(paragraph)
                    }
                }
            }

            // Filled by processParagraphs for each body image paragraph, in body order, and handed
            // to the model.
            val imageUrls = ArrayList<String>()

            // Paragraphs without text render as null and are dropped, so list indexes count
            // rendered entries only.
            val fullBlogWithImages = filteredParagraph.toList().mapNotNull { paragraph ->
                processParagraphs(paragraph, imageUrls)
            }.toMutableList()

            // Insert section background images at their paragraph positions
            sectionImages?.forEach {
                // Each insertion shifts later entries by one. A startIndex past the list size at
                // that moment appends at the end.
                fullBlogWithImages.add(minOf(it.first, fullBlogWithImages.size), it.second)
            }

            return MediumBlogPostModel(
                readingTime,
                creatorId,
                id,
                correctRatio,
                headerImage,
                creatorName,
                creatorImageUrl,
                imageUrl,
                createdAt,
                title,
                subTitle,
                url,
                tags,
                fullBlogWithImages.joinToString("\n"),
                creatorImageId,
                imageUrls
            )
        }
    }

    /**
     * A span of source-text indexes, with the text to insert before startIndex and the text to
     * insert at endIndex.
     */
    data class Markup(
        var startIndex: Int, var endIndex: Int, var startText: String, var endText: String
    )

    /**
     * Maps each raw markup to a Markup and keeps the input order. Entries missing start or end,
     * links without href, and types other than 1, 2, 3 and 10 are left out.
     */
    private fun createMarkupsArray(
        markups: List<Map<String, Any>>,
        paragraphType: Int?,
    ): List<Markup> {
        val array = mutableListOf<Markup?>()

        markups.forEach { markup ->
            val type = markup["type"] as? Int
                ?: (markup["type"] as? Double)?.toInt()

            val startIndex = markup["start"] as? Int ?: (markup["start"] as? Double)?.toInt() ?: return@forEach
            val endIndex = markup["end"] as? Int ?: (markup["end"] as? Double)?.toInt() ?: return@forEach

            val objMarkup: Markup? = when (type) {
                1 -> Markup(startIndex, endIndex, "**", "**")
                2 -> Markup(startIndex, endIndex, "*", "*")
                3 -> {
                    val linkUrl = markup["href"] as? String ?: return@forEach

                    // Links in image paragraphs, whose text becomes the caption, are written as
                    // HTML anchors; links elsewhere become markdown links.
                    if (paragraphType != null && paragraphType == 4) {
                        Markup(startIndex, endIndex, "<a href=\"${escapeHtmlAttribute(linkUrl)}\">", "</a>")
                    } else {
                        Markup(startIndex, endIndex, "[", "](${escapeMarkdownLinkUrl(linkUrl)})")
                    }
                }

                10 -> Markup(startIndex, endIndex, "`", "`")
                else -> null
            }

            array.add(objMarkup)
        }

        return array.filterNotNull().toList()
    }

    /**
     * Escapes one character at a time, so processParagraphs can record how long each source
     * character becomes.
     */
    private fun escapeHtmlText(c: Char): String = when (c) {
        '<' -> "&lt;"
        '>' -> "&gt;"
        else -> c.toString()
    }

    /**
     * The ampersand is replaced first; if it came later, the entities added by the other
     * replacements would be escaped a second time.
     */
    private fun escapeHtmlAttribute(value: String): String = value
        .replace("&", "&amp;")
        .replace("\"", "&quot;")
        .replace("<", "&lt;")
        .replace(">", "&gt;")

    /**
     * Percent-encodes spaces, parentheses and angle brackets so the URL can't end or break the
     * markdown link target early.
     */
    private fun escapeMarkdownLinkUrl(value: String): String = value
        .replace(" ", "%20")
        .replace("(", "%28")
        .replace(")", "%29")
        .replace("<", "%3C")
        .replace(">", "%3E")

    // Converts a paragraph into markdown; image URLs found along the way are added to imageUrls
    private fun processParagraphs(
        paragraph: Map<String, Any>,
        imageUrls: MutableList<String>,
    ): String? {
        val type = paragraph["type"] as? Int ?: (paragraph["type"] as? Double)?.toInt()

        val markups = (paragraph["markups"] as? List<*>)?.filterIsInstance<Map<String, Any>>()
        val allMarkups = createMarkupsArray(markups ?: emptyList(), type)

        val staticPartialText = paragraph["text"] as? String ?: return null

        // Types 8 and 10 keep their characters unchanged; every other type gets its angle brackets
        // escaped.
        val escapeText = type != 8 && type != 10 // small fixes
        val escapedParts = staticPartialText.map { if (escapeText) escapeHtmlText(it) else it.toString() }
        // offsets[i] is the position in the escaped text of source character i. For "a<b" the
        // escaped text is "a&lt;b" and offsets is [0, 1, 5, 6], so a markup starting at index 2
        // lands at 5.
        val offsets = escapedParts.runningFold(0) { acc, part -> acc + part.length }

        var text = escapedParts.joinToString("")
        val insertedMarkers = mutableListOf<Pair<Int, Int>>()

        // Every inserted start or end text shifts positions after it by its length; insertedMarkers
        // keeps each insertion's position and length. Positions stay aligned when markups come in ascending order.
        // An index past the offsets table is used as is.
        allMarkups.forEach { markup ->
            val start = offsets.getOrElse(markup.startIndex) { it }
            // At a start position, insertions already made at that same position count, so a new
            // start text lands after them. Example: for "ab cd" with bold 0..2 then italic 3..5,
            // bold gives "**ab** cd" and records (0,2) and (2,2); italic start 3 adds both lengths
            // to reach 7, giving "**ab** *cd".
            val correctStart = start + insertedMarkers.filter { it.first <= start }.sumOf { it.second }
            text = StringBuilder(text).insert(correctStart, markup.startText).toString()

            val end = offsets.getOrElse(markup.endIndex) { it }
            // At the end, insertions exactly at that position are not counted, but the start text
            // just inserted is added. In the example, italic end 5 plus 4 plus 1 gives 10,
            // producing "**ab** *cd*".
            val correctEnd = end + insertedMarkers.filter { it.first < end }.sumOf { it.second } + markup.startText.length
            text = StringBuilder(text).insert(correctEnd, markup.endText).toString()
            // Markers store escaped-text positions from before any insertion, which is what the
            // sums above compare against.
            insertedMarkers.add(start to markup.startText.length)
            insertedMarkers.add(end to markup.endText.length)
        }

        var prefix = ""
        when (type) {
            1 -> prefix = "\n"
            // Each line of a multi-line heading gets its own heading marker.
            2 -> text = "\n# ${text.replace("\n", "\n# ")}"
            3 -> text = "\n## ${text.replace("\n", "\n## ")}"
            // Image paragraphs become an image line, linked when href is set, followed by the
            // paragraph text as a caption. With no metadata id, the text is left unchanged.
            4 -> {
                val json = moshi
                    .adapter<Map<String, Any>>(
                        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
                    )
                    .toJson(paragraph)

                val jsonObject = JSONObject(json)

                val screenWidth = ScreenUtils.screenWidthPx

                // Uses the same density scaling and screen-width cap as section images.
                val originalWidth =
                    jsonObject.optJSONObject("metadata")?.optInt("originalWidth", screenWidth)
                        ?.times(ScreenUtils.density)?.toInt()
                val defaultWidth = minOf(originalWidth ?: screenWidth, screenWidth)

                val imageId = jsonObject.optJSONObject("metadata")?.optString("id")
                if (imageId != null) {
                    val imageUrl =
                        "https://cdn-images-1.medium.com/max" + "/$defaultWidth/$imageId"
                    imageUrls.add(imageUrl)

                    var jsonImage = "\n![](${imageUrl})"

                    // optString returns an empty string for a missing href, so the image is linked
                    // only when a non-empty href exists.
                    val href = jsonObject.optString("href")

                    if (!href.isNullOrEmpty()) {
                        jsonImage = "\n<a href=\"${escapeHtmlAttribute(href)}\">![](${imageUrl})</a>"
                    }

                    text = "\n$jsonImage\n" + "#### <caption>$text</caption>\n"
                }
            }

            6 -> prefix = "> "
            7 -> text = "> ## ${text.replace("\n", "\n> ##")}"
            // Code blocks are fenced with triple backticks, and their text was never escaped.
            8 -> text = "\n```\n" + text + "\n```\n"
            9 -> prefix = "\n* "
            10 -> prefix = "\n1. "
            13 -> prefix = "\n### "
            15 -> text = "*${text}*"
        }

        // prefix is set only for types that prepend a marker; other types rewrote text directly,
        // and unknown types return the marked-up text unchanged.
        return prefix + text
    }
}
