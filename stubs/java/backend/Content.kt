// Stands in for the Contentful Delivery API (courses and lessons), the blog post feed and the image files they point at.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.time.Instant
import javax.imageio.ImageIO

internal fun BackendServer.contentRoutes() {
    val cf = data.obj("contentful") ?: JsonObject()
    val space = cf.str("space") ?: "space"
    val env = cf.str("environment") ?: "master"
    val locale = cf.str("locale") ?: "en-US"
    val created = cf.str("created_at") ?: stamp()
    fun link(type: String, id: String) = jo("sys" to jo("type" to "Link", "linkType" to type, "id" to id))
    fun sys(type: String, id: String) = jo("space" to link("Space", space), "environment" to link("Environment", env), "id" to id, "type" to type,
        "createdAt" to created, "updatedAt" to created, "revision" to 1, "locale" to locale)

    // Field kinds are written "Symbol", "Link:Asset" or "Array:Entry"; entry values name linked ids, expanded here to links.
    val kinds = cf.objs("content_types").associate { ct -> ct.id() to ct.obj("fields")!!.entrySet().associate { (k, v) -> k to v.asString } }
    val types = cf.objs("content_types").map { ct ->
        jo("sys" to sys("ContentType", ct.id()).apply { remove("locale") }, "name" to ct.str("name"), "displayField" to ct.str("display"), "description" to "",
            "fields" to kinds.getValue(ct.id()).map { (id, kind) ->
                val (t, target) = kind.split(':').let { it[0] to it.getOrNull(1) }
                jo("id" to id, "name" to id, "type" to t, "localized" to false, "required" to false, "disabled" to false, "omitted" to false,
                    "linkType" to target?.takeIf { t == "Link" }, "items" to target?.takeIf { t == "Array" }?.let { jo("type" to "Link", "linkType" to it, "validations" to emptyList<Any>()) })
            })
    }
    val assets = cf.objs("assets").map { a ->
        val file = a.need("file")
        jo("sys" to sys("Asset", a.id()), "fields" to jo("title" to a.str("title"), "description" to "", "file" to jo(
            "url" to "//127.0.0.1:$port/files/$file", "fileName" to file, "contentType" to (a.str("type") ?: "image/png"),
            "details" to jo("size" to 1024, "image" to a.num("w")?.let { jo("width" to it, "height" to a.num("h")) }))))
    }
    val entries = cf.objs("entries").map { e ->
        val kind = kinds[e.need("type")] ?: error("entry ${e.id()} has unknown content type")
        jo("sys" to sys("Entry", e.id()).apply { add("contentType", link("ContentType", e.need("type"))) },
            "fields" to JsonObject().apply {
                e.obj("fields")!!.entrySet().forEach { (k, v) ->
                    val parts = kind[k]?.split(':') ?: error("entry ${e.id()} has unknown field $k")
                    add(k, when (parts[0]) {
                        "Link" -> link(parts[1], v.asString)
                        "Array" -> je(v.asJsonArray.map { link(parts[1], it.asString) })
                        else -> v
                    })
                }
            })
    }
    val all = (entries + assets).associateBy { it.obj("sys")!!.str("id")!! }

    fun guard(r: Req) {
        fun halt(status: Int, id: String, msg: String): Nothing =
            throw Halt(Reply(status, BackendServer.GSON.toJson(jo("sys" to jo("type" to "Error", "id" to id), "message" to msg))))
        // Only the Authorization header is read here, so a token sent as Contentful's access_token
        // query parameter gets 401 from this stub.
        if (r.ex.requestHeaders.getFirst("Authorization") != "Bearer ${cf.str("token")}") halt(401, "AccessTokenInvalid", "The access token you sent could not be found or is invalid.")
        if (r.param("space") != space || r.params["env"]?.let { it != env } == true) halt(404, "NotFound", "The resource could not be found.")
    }
    fun matches(res: JsonObject, q: Map<String, String>): Boolean {
        val s = res.obj("sys")!!
        return q.all { (k, v) ->
            when {
                k == "content_type" -> s.obj("contentType")?.obj("sys")?.str("id") == v
                k == "sys.id" -> s.str("id") == v
                k == "sys.id[in]" -> s.str("id") in v.split(',')
                // Field filters with an operator such as [ne] or [in], and keys such as order or
                // select, match every resource here instead of filtering or sorting as Contentful
                // does; field filters also pass without a content_type, which Contentful refuses.
                k.startsWith("fields.") && '[' !in k -> res.obj("fields")?.get(k.removePrefix("fields."))?.takeIf { it.isJsonPrimitive }?.asString == v
                else -> true
            }
        }
    }
    fun links(e: JsonElement, out: MutableSet<String>) {
        when {
            e.isJsonArray -> e.asJsonArray.forEach { links(it, out) }
            e.isJsonObject -> {
                val o = e.asJsonObject
                o.obj("sys")?.takeIf { it.str("type") == "Link" && it.str("linkType") in setOf("Entry", "Asset") }?.let { out += it.str("id")!! }
                o.entrySet().forEach { (k, v) -> if (k != "sys") links(v, out) }
            }
        }
    }
    fun array(pool: List<JsonObject>, r: Req, withIncludes: Boolean): JsonObject {
        val hits = pool.filter { matches(it, r.query) }
        val skip = r.query["skip"]?.toIntOrNull() ?: 0
        // The limit has no cap here; Contentful refuses limits above 1000.
        val limit = r.query["limit"]?.toIntOrNull() ?: 100
        val page = hits.drop(skip).take(limit)
        val result = jo("sys" to jo("type" to "Array"), "total" to hits.size, "skip" to skip, "limit" to limit, "items" to page)
        if (withIncludes) {
            val seen = page.map { it.obj("sys")!!.str("id")!! }.toMutableSet()
            val included = mutableListOf<JsonObject>()
            var frontier = page
            repeat((r.query["include"]?.toIntOrNull() ?: 1).coerceIn(0, 10)) {
                val ids = mutableSetOf<String>().also { out -> frontier.forEach { links(it.obj("fields")!!, out) } }
                // Links to ids that do not exist are dropped silently; Contentful lists them under
                // errors as notResolvable.
                frontier = ids.filter { seen.add(it) }.mapNotNull { all[it] }
                included += frontier
            }
            result.add("includes", jo("Entry" to included.filter { it.obj("sys")!!.str("type") == "Entry" },
                "Asset" to included.filter { it.obj("sys")!!.str("type") == "Asset" }))
        }
        return result
    }

    route("GET", "/spaces/{space}", auth = false) { r ->
        guard(r)
        jo("sys" to jo("type" to "Space", "id" to space), "name" to space, "locales" to listOf(jo("code" to locale, "name" to locale, "default" to true)))
    }
    route("GET", "/spaces/{space}/environments/{env}/{type}", auth = false) { r ->
        guard(r)
        when (r.param("type")) {
            "locales" -> jo("sys" to jo("type" to "Array"), "total" to 1, "skip" to 0, "limit" to 1000, "items" to listOf(
                jo("sys" to jo("id" to locale, "type" to "Locale", "version" to 1), "code" to locale, "name" to locale, "default" to true, "fallbackCode" to null)))
            "content_types" -> array(types, r, false)
            "entries" -> array(entries, r, true)
            "assets" -> array(assets, r, false)
            else -> throw Halt(Reply(404, BackendServer.GSON.toJson(jo("sys" to jo("type" to "Error", "id" to "NotFound"), "message" to "The resource could not be found."))))
        }
    }

    route("GET", "/blog/{slug}", auth = false) { r ->
        val post = data.objs("blog_posts").firstOrNull { it.str("slug") == r.param("slug") } ?: throw notFound("Post ${r.param("slug")}")
        val author = post.str("author") ?: "Editor"
        val creator = "author-" + sha256(author).take(8)
        jo("success" to true, "payload" to jo(
            "value" to jo("id" to "post-${post.str("slug")}", "title" to post.str("title"), "creatorId" to creator, "displayAuthor" to author,
                "createdAt" to (parseStamp(post.str("created_at")) ?: Instant.now()).toEpochMilli(), "canonicalUrl" to "$baseUrl/blog/${post.str("slug")}",
                "virtuals" to jo("readingTime" to post.num("reading_time"), "tags" to post.strs("tags").map { jo("slug" to it, "name" to it) }),
                "content" to jo("subtitle" to post.str("subtitle"), "bodyModel" to jo(
                    "paragraphs" to post.list("paragraphs").mapIndexed { i, p -> jo("name" to "p$i", "type" to p.asJsonArray[0].asInt, "text" to p.asJsonArray[1].asString, "markups" to emptyList<Any>()) },
                    "sections" to listOf(jo("name" to "s0", "startIndex" to 0))))),
            "references" to jo("User" to jo(creator to jo("userId" to creator, "name" to author)))))
    }

    route("GET", "/files/{name}", auth = false) { r ->
        val name = r.param("name")
        if (!name.endsWith(".png")) throw notFound("File $name")
        // Every PNG name gets a plain 96 by 64 image coloured from the name's hash, whatever the
        // asset says; image query parameters such as w, h or fm, which Contentful applies, are
        // ignored.
        val img = BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color.getHSBColor((name.hashCode() and 0xff) / 255f, 0.35f, 0.85f); fillRect(0, 0, 96, 64); dispose() }
        Reply(200, ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray(), "image/png")
    }
}
